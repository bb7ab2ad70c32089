/*
 * Binds the popup_common_choose layout's two buttons, cancel and confirm, and its title and
 * content text views, and supplies static ways to build the binding. Inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads through the base bind call, both with
 * R.layout.popup_common_choose; those lacking a component use DataBindingUtil's default.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupCommonChooseBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected PopupCommonChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, TextView tvContent, TextView tvTitle) {
    // All four views are TextView instances assigned in parameter order after the base constructor
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupCommonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCommonChooseBinding>inflateInternal(inflater, R.layout.popup_common_choose, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCommonChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent view: the two-argument overload fixes the parent to null and
    // attachment to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCommonChooseBinding>inflateInternal(inflater, R.layout.popup_common_choose, null, false, component);
  }

  public static PopupCommonChooseBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, passing the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCommonChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupCommonChooseBinding)bind(component, view, R.layout.popup_common_choose);
  }
}
