/*
 * Holds the five TextViews of the popup_sale_conflict layout: cancel, content, ok, tips and title.
 * Static inflate methods create a binding by inflating the layout, while bind methods attach one
 * to a view that is already inflated. The shorter overloads add DataBindingUtil's default
 * component and pass it to the deprecated overloads, which call ViewDataBinding with
 * R.layout.popup_sale_conflict.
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

@SuppressWarnings("unchecked")
public abstract class PopupSaleConflictBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  protected PopupSaleConflictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvOk, TextView tvTips, TextView tvTitle) {
    // The local field count goes to the base class, and the five views are then stored in the
    // order of the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSaleConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so behaviour matches the deprecated form with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSaleConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to the given parent, while false only uses the
    // parent for layout parameters.
    return ViewDataBinding.<PopupSaleConflictBinding>inflateInternal(inflater, R.layout.popup_sale_conflict, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSaleConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSaleConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view stays detached until the caller adds it.
    return ViewDataBinding.<PopupSaleConflictBinding>inflateInternal(inflater, R.layout.popup_sale_conflict, null, false, component);
  }

  public static PopupSaleConflictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSaleConflictBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from popup_sale_conflict.
    return (PopupSaleConflictBinding)bind(component, view, R.layout.popup_sale_conflict);
  }
}
