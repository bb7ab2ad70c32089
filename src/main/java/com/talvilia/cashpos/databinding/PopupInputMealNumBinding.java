/*
 * Gives typed access to the views of popup_input_meal_num: a text input, a numeric keypad view, a
 * warning text, cancel and OK labels, and a close container. Instances come either from the
 * inflate overloads, which build the layout, or from bind, which wraps an existing view. All of
 * these route through ViewDataBinding with R.layout.popup_input_meal_num. A subclass passes the
 * found views to the protected constructor, which stores them once in final fields.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupInputMealNumBinding extends ViewDataBinding {
  @NonNull
  public final EditText editInput;

  /**
   * Declared as a RelativeLayout, so callers attach click handling to a container here, not to an
   * image view.
   */
  @NonNull
  public final RelativeLayout ivClose;

  /**
   * A NumKeypadView from the app's own views package.
   */
  @NonNull
  public final NumKeypadView numView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvWarnTip;

  /**
   * A subclass must pass the view parameters in alphabetical field order. tvCancel, tvOk and
   * tvWarnTip are all TextViews, so swapping two of them would compile but wire the wrong views.
   */
  protected PopupInputMealNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInput, RelativeLayout ivClose, NumKeypadView numView, TextView tvCancel,
      TextView tvOk, TextView tvWarnTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.ivClose = ivClose;
    this.numView = numView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvWarnTip = tvWarnTip;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static PopupInputMealNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInputMealNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupInputMealNumBinding>inflateInternal(inflater, R.layout.popup_input_meal_num, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated root has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static PopupInputMealNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInputMealNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupInputMealNumBinding>inflateInternal(inflater, R.layout.popup_input_meal_num, null, false, component);
  }

  /**
   * Expects the root view of a popup_input_meal_num inflation, because the lookup uses that layout
   * id.
   */
  public static PopupInputMealNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupInputMealNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that bind returns.
    return (PopupInputMealNumBinding)bind(component, view, R.layout.popup_input_meal_num);
  }
}
