/*
 * Gives typed access to the thirteen views of the popup_give_dish_opt layout and supplies the
 * inflate and bind factories. The views include two app views, the number keypad and the label
 * view. Inflate overloads funnel into ViewDataBinding.inflateInternal with the layout id, and bind
 * overloads into the framework's bind call. The concrete subclass then fills every field through
 * the protected constructor. flRoot is the layout's own root view, so one object exposes both the
 * outer container and its children.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.LabelView;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupGiveDishOptBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGiveCount;

  @NonNull
  public final EditText etReason;

  /**
   * Root container of the layout; the subclass passes slot 0 of its bindings array here rather
   * than keeping a separate root field.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final LabelView labelViewReason;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDishCount;

  @NonNull
  public final TextView tvEditCount;

  @NonNull
  public final TextView tvEditLimitCount;

  @NonNull
  public final TextView tvEtTitle;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, which the subclass must match position by position
   * when casting its slots; swapping two TextView arguments would still compile but bind each
   * field to the other view.
   */
  protected PopupGiveDishOptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGiveCount, EditText etReason, FrameLayout flRoot, ImageView ivClose,
      NumKeypadView keypadView, LabelView labelViewReason, TextView tvConfirm, TextView tvDishCount,
      TextView tvEditCount, TextView tvEditLimitCount, TextView tvEtTitle, TextView tvReason,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGiveCount = etGiveCount;
    this.etReason = etReason;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.labelViewReason = labelViewReason;
    this.tvConfirm = tvConfirm;
    this.tvDishCount = tvDishCount;
    this.tvEditCount = tvEditCount;
    this.tvEditLimitCount = tvEditLimitCount;
    this.tvEtTitle = tvEtTitle;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupGiveDishOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGiveDishOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated tree and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<PopupGiveDishOptBinding>inflateInternal(inflater, R.layout.popup_give_dish_opt, root, attachToRoot, component);
  }

  @NonNull
  public static PopupGiveDishOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGiveDishOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved against a container;
    // the caller attaches the view later.
    return ViewDataBinding.<PopupGiveDishOptBinding>inflateInternal(inflater, R.layout.popup_give_dish_opt, null, false, component);
  }

  public static PopupGiveDishOptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGiveDishOptBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an already inflated popup_give_dish_opt view tree and casts it to this
    // type.
    return (PopupGiveDishOptBinding)bind(component, view, R.layout.popup_give_dish_opt);
  }
}
