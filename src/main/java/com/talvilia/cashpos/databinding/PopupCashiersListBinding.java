/*
 * Binds the popup_cashiers_list layout, whose only referenced view is the rvCashiers RecyclerView.
 * Static inflate and bind overloads create the binding through ViewDataBinding with this layout
 * id, and the ones that take no component fall back to DataBindingUtil's default.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class PopupCashiersListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvCashiers;

  protected PopupCashiersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCashiers) {
    // rvCashiers is final and set once here, after the base class has taken the component, root
    // and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCashiers = rvCashiers;
  }

  @NonNull
  public static PopupCashiersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCashiersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<PopupCashiersListBinding>inflateInternal(inflater, R.layout.popup_cashiers_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCashiersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCashiersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCashiersListBinding>inflateInternal(inflater, R.layout.popup_cashiers_list, null, false, component);
  }

  public static PopupCashiersListBinding bind(@NonNull View view) {
    // Works on a view tree that already exists, so no inflation takes place; only the default
    // component is added.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCashiersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupCashiersListBinding)bind(component, view, R.layout.popup_cashiers_list);
  }
}
