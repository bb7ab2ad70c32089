/*
 * Exposes the item_order_statistic layout's three TextViews, tvAmount, tvCount and tvName, as
 * final fields, with inflate and bind entry points for R.layout.item_order_statistic. The plain
 * overloads add DataBindingUtil's default component and delegate to the deprecated forms. Those
 * forms call ViewDataBinding's inflateInternal to build a new tree or bind to wrap an existing
 * one.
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

@SuppressWarnings("deprecation")
public abstract class ItemOrderStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemOrderStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderStatisticBinding>inflateInternal(inflater, R.layout.item_order_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the returned root is unattached and
    // the resource's layout parameters for it are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderStatisticBinding>inflateInternal(inflater, R.layout.item_order_statistic, null, false, component);
  }

  public static ItemOrderStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderStatisticBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOrderStatisticBinding)bind(component, view, R.layout.item_order_statistic);
  }

  /**
   * The three views arrive in alphabetical order of field name and are stored once, while the
   * local field count goes to ViewDataBinding unchanged.
   */
  protected ItemOrderStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }
}
