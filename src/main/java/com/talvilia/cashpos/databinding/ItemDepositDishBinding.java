/*
 * Holds typed references to the four text views of the item_deposit_dish layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards it to the
 * overload that takes one. Every path therefore ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.item_deposit_dish. The view fields are set once in the constructor and never
 * change.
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

public abstract class ItemDepositDishBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only subclasses construct this; the four views arrive already located, and _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected ItemDepositDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount, TextView tvDelete, TextView tvName, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ItemDepositDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepositDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDepositDishBinding>inflateInternal(inflater, R.layout.item_deposit_dish, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDepositDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new view is left unattached and layout attributes that need a
    // parent are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepositDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDepositDishBinding>inflateInternal(inflater, R.layout.item_deposit_dish, null, false, component);
  }

  public static ItemDepositDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDepositDishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDepositDishBinding)bind(component, view, R.layout.item_deposit_dish);
  }
}
