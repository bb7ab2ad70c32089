/*
 * Holds the title, content and single confirm button of the popup_common_confirm layout, all
 * TextView instances, with static methods to inflate the layout or bind an existing view to it.
 * All overloads converge on ViewDataBinding with R.layout.popup_common_confirm, and those without
 * a component use DataBindingUtil.getDefaultComponent().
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

public abstract class PopupCommonConfirmBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected PopupCommonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView tvContent, TextView tvTitle) {
    // The base class is set up with the component, root and local field count before the three
    // final views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the two-argument one call inflateInternal; the others reach them
    // through delegation.
    return ViewDataBinding.<PopupCommonConfirmBinding>inflateInternal(inflater, R.layout.popup_common_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCommonConfirmBinding>inflateInternal(inflater, R.layout.popup_common_confirm, null, false, component);
  }

  public static PopupCommonConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCommonConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which the layout id ties to popup_common_confirm.
    return (PopupCommonConfirmBinding)bind(component, view, R.layout.popup_common_confirm);
  }
}
