/*
 * Entry point for the item_amount_statistic layout. The binding has no view fields, so code
 * reaches the layout's views through the root the base class keeps. The overloads without a
 * component take DataBindingUtil's default, and all of them pass the item_amount_statistic
 * resource to ViewDataBinding to inflate or to bind.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemAmountStatisticBinding extends ViewDataBinding {
  /**
   * No view arguments: only the component, root and local field count are handed to the base
   * class.
   */
  protected ItemAmountStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAmountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_amount_statistic into root when attachToRoot is true,
    // otherwise it only uses root for layout params.
    return ViewDataBinding.<ItemAmountStatisticBinding>inflateInternal(inflater, R.layout.item_amount_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmountStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAmountStatisticBinding>inflateInternal(inflater, R.layout.item_amount_statistic, null, false, component);
  }

  public static ItemAmountStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmountStatisticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view whose layout is item_amount_statistic.
    return (ItemAmountStatisticBinding)bind(component, view, R.layout.item_amount_statistic);
  }
}
