/*
 * Holds final references to the five views of the popup_scan_pay_fail layout and offers static
 * factories to obtain them. Overloads without a component argument forward to the deprecated ones
 * using DataBindingUtil.getDefaultComponent(). Those then call inflateInternal or bind with
 * R.layout.popup_scan_pay_fail, so the library creates the concrete subclass that supplies the
 * views. The fields are set once in the protected constructor and never change afterwards.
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

/**
 * Abstract, so instances come only through the inflate and bind methods, which return the
 * library's concrete subclass under this type.
 */
public abstract class PopupScanPayFailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUrlCode;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final TextView tvMsgTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The _localFieldCount value is passed straight to ViewDataBinding, which uses it to size its
   * list of observed objects.
   */
  protected PopupScanPayFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivUrlCode, TextView tvCodeTip, TextView tvMsgTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivUrlCode = ivUrlCode;
    this.tvCodeTip = tvCodeTip;
    this.tvMsgTip = tvMsgTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupScanPayFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view to a container
    // before it can show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupScanPayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupScanPayFailBinding>inflateInternal(inflater, R.layout.popup_scan_pay_fail, null, false, bindingComponent);
  }

  @NonNull
  public static PopupScanPayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is supplied and attachToRoot is false, the root's layout parameters are applied
    // but the view is not added; when attachToRoot is true, it is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupScanPayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupScanPayFailBinding>inflateInternal(inflater, R.layout.popup_scan_pay_fail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupScanPayFailBinding bind(@NonNull View view) {
    // Use this when the view already exists, for example after it was inflated by other means,
    // instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static PopupScanPayFailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding the library constructs for the view, and the returned
    // value is cast to this type.
    return (PopupScanPayFailBinding)bind(bindingComponent, view, R.layout.popup_scan_pay_fail);
  }
}
