/*
 * Exposes the popup_backup_cash layout's amount field, close icon, numeric keypad and title as
 * public final fields. The static inflate overloads build the hierarchy, and bind wraps an
 * existing one. Both route R.layout.popup_backup_cash through ViewDataBinding, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class PopupBackupCashBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument type differs here, so a misordered call fails to compile instead of binding the
   * wrong view. The concrete binding still passes them by position.
   */
  protected PopupBackupCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivClose, NumKeypadView keypadView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupBackupCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBackupCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the cash popup's views are also placed under root.
    return ViewDataBinding.<PopupBackupCashBinding>inflateInternal(inflater, R.layout.popup_backup_cash, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBackupCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBackupCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller is responsible for adding the
    // root view.
    return ViewDataBinding.<PopupBackupCashBinding>inflateInternal(inflater, R.layout.popup_backup_cash, null, false, component);
  }

  public static PopupBackupCashBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBackupCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast is valid only for a view built from popup_backup_cash.
    return (PopupBackupCashBinding)bind(component, view, R.layout.popup_backup_cash);
  }
}
