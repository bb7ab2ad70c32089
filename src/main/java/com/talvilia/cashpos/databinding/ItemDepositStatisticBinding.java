/*
 * Wraps the item_deposit_statistic layout with typed references to its three text views and static
 * factories that inflate the layout or attach to an existing view of it. Each overload without a
 * component argument supplies DataBindingUtil's default component and forwards. The inflate paths
 * end in ViewDataBinding.inflateInternal and the bind path in ViewDataBinding.bind, all with
 * R.layout.item_deposit_statistic.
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

public abstract class ItemDepositStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * The three text views arrive by position in amount, count, name order; a subclass passing them
   * in a different order would still compile.
   */
  protected ItemDepositStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDepositStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepositStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDepositStatisticBinding>inflateInternal(inflater, R.layout.item_deposit_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDepositStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepositStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemDepositStatisticBinding>inflateInternal(inflater, R.layout.item_deposit_statistic, null, false, component);
  }

  public static ItemDepositStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDepositStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDepositStatisticBinding)bind(component, view, R.layout.item_deposit_statistic);
  }
}
