/*
 * Holds typed references to the views of the popup_dish_type_setting layout and supplies static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * factory without a component argument fetches DataBindingUtil's default component and delegates
 * to the overload that takes one. Every path therefore ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.popup_dish_type_setting. PopupDishTypeSettingBindingImpl finds the view
 * instances and passes them through the protected constructor, and callers then read them from the
 * public final fields.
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

public abstract class PopupDishTypeSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCtrlInfo;

  @NonNull
  public final TextView tvCtrlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCtrlBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTipBg;

  /**
   * Stores each view exactly as supplied; _localFieldCount goes to ViewDataBinding, and
   * PopupDishTypeSettingBindingImpl passes 0 because it observes no fields.
   */
  protected PopupDishTypeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivTip, TextView tvCancel, TextView tvConfirm,
      TextView tvCtrlInfo, TextView tvCtrlTitle, TextView tvTitle, View viewCtrlBg, View viewLine,
      View viewTipBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivTip = ivTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCtrlInfo = tvCtrlInfo;
    this.tvCtrlTitle = tvCtrlTitle;
    this.tvTitle = tvTitle;
    this.viewCtrlBg = viewCtrlBg;
    this.viewLine = viewLine;
    this.viewTipBg = viewTipBg;
  }

  @NonNull
  public static PopupDishTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // and null if none was set; it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDishTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only lends its
    // layout params and may be null.
    return ViewDataBinding.<PopupDishTypeSettingBinding>inflateInternal(inflater, R.layout.popup_dish_type_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDishTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDishTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // container itself.
    return ViewDataBinding.<PopupDishTypeSettingBinding>inflateInternal(inflater, R.layout.popup_dish_type_setting, null, false, component);
  }

  public static PopupDishTypeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDishTypeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the data binding mapper for this layout id, and the cast
    // assumes the mapper returns this type for R.layout.popup_dish_type_setting.
    return (PopupDishTypeSettingBinding)bind(component, view, R.layout.popup_dish_type_setting);
  }
}
