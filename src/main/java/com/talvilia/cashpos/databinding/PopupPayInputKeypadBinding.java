/*
 * Binds the popup_pay_input_keypad layout. It exposes an EditText, a close icon, a NumKeypadView
 * and a title label as final fields. Static inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call deprecated overloads. Those pass the
 * popup_pay_input_keypad layout id to ViewDataBinding and cast the result to this type.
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
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupPayInputKeypadBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  /**
   * keypadView is typed as the app's NumKeypadView, so its own methods are reachable here without
   * a cast.
   */
  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four views are stored in the order given, which is the alphabetical order of the field
   * names. A subclass passing them positionally must match that order.
   */
  protected PopupPayInputKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivClose, NumKeypadView keypadView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupPayInputKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends only layout parameters, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPayInputKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPayInputKeypadBinding>inflateInternal(inflater, R.layout.popup_pay_input_keypad, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPayInputKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPayInputKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view has no layout parameters until it is placed in a
    // container.
    return ViewDataBinding.<PopupPayInputKeypadBinding>inflateInternal(inflater, R.layout.popup_pay_input_keypad, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from popup_pay_input_keypad, because the lookup uses
   * that layout id.
   */
  public static PopupPayInputKeypadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPayInputKeypadBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPayInputKeypadBinding)bind(component, view, R.layout.popup_pay_input_keypad);
  }
}
