/*
 * Wraps the item_cashiers layout, exposing its single TextView tvCashier as a final field. A
 * holder comes from inflate, for a new view, or from bind, for an existing one. Each overload
 * without a component adds DataBindingUtil's default and forwards to a deprecated overload, which
 * calls ViewDataBinding with the item_cashiers resource.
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

public abstract class ItemCashiersBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCashier;

  /**
   * tvCashier is stored once; the binding keeps no other view of its own.
   */
  protected ItemCashiersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCashier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCashier = tvCashier;
  }

  @NonNull
  public static ItemCashiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root given and attachToRoot false, the row gets the parent's layout params but is not
    // added to it, which lets a list container add it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCashiersBinding>inflateInternal(inflater, R.layout.item_cashiers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCashiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is returned detached with no parent layout params.
    return ViewDataBinding.<ItemCashiersBinding>inflateInternal(inflater, R.layout.item_cashiers, null, false, component);
  }

  public static ItemCashiersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashiersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_cashiers.
    return (ItemCashiersBinding)bind(component, view, R.layout.item_cashiers);
  }
}
