/*
 * Exposes the popup_app_online_customer layout's close button, code image, tip text and title as
 * public final fields. The static inflate factories create the views, and the bind factories wrap
 * views that already exist. Each path forwards R.layout.popup_app_online_customer to
 * ViewDataBinding, and the overloads without a component first fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupAppOnlineCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUrlCode;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two ImageView arguments and the two TextView arguments can be swapped without a compile
   * error. The positional order is what ties each view to its field.
   */
  protected PopupAppOnlineCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivUrlCode, TextView tvCodeTip,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivUrlCode = ivUrlCode;
    this.tvCodeTip = tvCodeTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupAppOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the new hierarchy to root only when attachToRoot is true, and returns the binding
    // either way.
    return ViewDataBinding.<PopupAppOnlineCustomerBinding>inflateInternal(inflater, R.layout.popup_app_online_customer, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAppOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and the caller must add the root view
    // itself.
    return ViewDataBinding.<PopupAppOnlineCustomerBinding>inflateInternal(inflater, R.layout.popup_app_online_customer, null, false, component);
  }

  public static PopupAppOnlineCustomerBinding bind(@NonNull View view) {
    // Uses the default component so that binding agrees with the inflate paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAppOnlineCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when the view's root came from popup_app_online_customer.
    return (PopupAppOnlineCustomerBinding)bind(component, view, R.layout.popup_app_online_customer);
  }
}
