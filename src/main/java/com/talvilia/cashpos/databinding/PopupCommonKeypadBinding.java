/*
 * Provides typed fields for the popup_common_keypad layout: an input field with a unit label, a
 * NumKeypadView, a close icon and a title, together with static factories. The inflate overloads
 * end in ViewDataBinding.inflateInternal and the bind overloads in the base bind, both using
 * R.layout.popup_common_keypad, with DataBindingUtil's default component filled in where the
 * caller passes none.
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

public abstract class PopupCommonKeypadBinding extends ViewDataBinding {

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  protected PopupCommonKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivClose, NumKeypadView keypadView, TextView tvTitle,
      TextView tvUnit) {
    // The subclass passes the five views in this order; each is stored once in a final field after
    // super runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static PopupCommonKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommonKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCommonKeypadBinding>inflateInternal(inflater, R.layout.popup_common_keypad, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCommonKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommonKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachment false are fixed, so this path never attaches the inflated view.
    return ViewDataBinding.<PopupCommonKeypadBinding>inflateInternal(inflater, R.layout.popup_common_keypad, null, false, component);
  }

  public static PopupCommonKeypadBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new inflation takes place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCommonKeypadBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupCommonKeypadBinding)bind(component, view, R.layout.popup_common_keypad);
  }
}
