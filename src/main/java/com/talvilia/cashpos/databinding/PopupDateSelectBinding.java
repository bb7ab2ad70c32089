/*
 * Binds the popup_date_select layout's views for a date selection popup. These are a close icon, a
 * confirm text view, a LinearLayout named pickerTimeGroup, start and end text views, and text
 * views named for month counts 1, 3, 6 and 12. Instances come from inflate, which loads the layout
 * through ViewDataBinding.inflateInternal, or from bind on an existing view. Overloads without a
 * component use DataBindingUtil's default.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout pickerTimeGroup;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMonth1;

  @NonNull
  public final TextView tvMonth12;

  @NonNull
  public final TextView tvMonth3;

  @NonNull
  public final TextView tvMonth6;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, so tvMonth12 comes before tvMonth3 and tvMonth6.
   * Passing the month views in numeric order would cross-wire them with no compile error, since
   * all are TextView.
   */
  protected PopupDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ImageView ivClose, LinearLayout pickerTimeGroup, TextView tv2,
      TextView tvEnd, TextView tvMonth1, TextView tvMonth12, TextView tvMonth3, TextView tvMonth6,
      TextView tvStart, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.pickerTimeGroup = pickerTimeGroup;
    this.tv2 = tv2;
    this.tvEnd = tvEnd;
    this.tvMonth1 = tvMonth1;
    this.tvMonth12 = tvMonth12;
    this.tvMonth3 = tvMonth3;
    this.tvMonth6 = tvMonth6;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before delegating to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDateSelectBinding>inflateInternal(inflater, R.layout.popup_date_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, which leaves attachment to the caller.
    return ViewDataBinding.<PopupDateSelectBinding>inflateInternal(inflater, R.layout.popup_date_select, null, false, component);
  }

  public static PopupDateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from popup_date_select and casts the binding found for it.
    return (PopupDateSelectBinding)bind(component, view, R.layout.popup_date_select);
  }
}
