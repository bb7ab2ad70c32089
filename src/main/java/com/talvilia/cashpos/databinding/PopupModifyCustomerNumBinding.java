/*
 * Binds the popup_modify_customer_num layout to eight final view fields. Among them are the
 * etHumanCount EditText, a TableNumKeypadView and an InterceptConstraintLayout, all custom or
 * platform views referenced by type. Callers create it with the inflate overloads or attach it to
 * an existing view with bind. The component-less overloads pass the default component to their
 * siblings, so all paths reach ViewDataBinding with the same layout id.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.InterceptConstraintLayout;
import com.talvilia.cashpos.ui.views.TableNumKeypadView;

public abstract class PopupModifyCustomerNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final EditText etHumanCount;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared with the app's InterceptConstraintLayout type, so the view with this id in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final InterceptConstraintLayout layoutCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountStar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as TableNumKeypadView, not the NumKeypadView used by other popups; code using this field
   * sees only the TableNumKeypadView API.
   */
  @NonNull
  public final TableNumKeypadView viewKeypad;

  /**
   * All eight views are handed in already resolved, and the final fields keep these references for
   * the binding's life.
   */
  protected PopupModifyCustomerNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOpen, EditText etHumanCount, ImageView ivClose,
      InterceptConstraintLayout layoutCount, TextView tvCount, TextView tvCountStar,
      TextView tvTitle, TableNumKeypadView viewKeypad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.etHumanCount = etHumanCount;
    this.ivClose = ivClose;
    this.layoutCount = layoutCount;
    this.tvCount = tvCount;
    this.tvCountStar = tvCountStar;
    this.tvTitle = tvTitle;
    this.viewKeypad = viewKeypad;
  }

  @NonNull
  public static PopupModifyCustomerNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupModifyCustomerNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupModifyCustomerNumBinding>inflateInternal(inflater, R.layout.popup_modify_customer_num, root, attachToRoot, component);
  }

  @NonNull
  public static PopupModifyCustomerNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupModifyCustomerNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<PopupModifyCustomerNumBinding>inflateInternal(inflater, R.layout.popup_modify_customer_num, null, false, component);
  }

  public static PopupModifyCustomerNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupModifyCustomerNumBinding bind(@NonNull View view, @Nullable Object component) {
    // bind inflates nothing, so the given view must already be the root of
    // popup_modify_customer_num.
    return (PopupModifyCustomerNumBinding)bind(component, view, R.layout.popup_modify_customer_num);
  }
}
