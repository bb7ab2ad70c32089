/*
 * Exposes the views of the popup_deposit_choose layout to the code that runs the deposit choice
 * popup: an amount EditText, the app's NumKeypadView, a Guideline, a close icon and several text
 * views. Each inflate overload resolves the layout id through ViewDataBinding.inflateInternal, and
 * bind wraps an existing view. Overloads without a component argument pass DataBindingUtil's
 * default.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupDepositChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etAmmount;

  /**
   * A Guideline only positions constraints. Through this field, code can move it at runtime, for
   * example by changing its percent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWhole;

  protected PopupDepositChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, EditText etAmmount, Guideline guideline, ImageView ivClose,
      NumKeypadView keypadView, TextView tvName, TextView tvOpen, TextView tvTip, TextView tvWhole) {
    // Parameters arrive in alphabetical field order, so the five TextView parameters could be
    // swapped without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etAmmount = etAmmount;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvTip = tvTip;
    this.tvWhole = tvWhole;
  }

  @NonNull
  public static PopupDepositChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDepositChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDepositChooseBinding>inflateInternal(inflater, R.layout.popup_deposit_choose, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDepositChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDepositChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<PopupDepositChooseBinding>inflateInternal(inflater, R.layout.popup_deposit_choose, null, false, component);
  }

  public static PopupDepositChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDepositChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from popup_deposit_choose.
    return (PopupDepositChooseBinding)bind(component, view, R.layout.popup_deposit_choose);
  }
}
