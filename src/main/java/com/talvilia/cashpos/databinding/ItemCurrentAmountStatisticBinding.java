/*
 * Gives typed access to the seven TextViews of the item_current_amount_statistic layout:
 * tvBusinessIncome, tvCount, tvDeposit, tvMode, tvPayOnAccount, tvRechargeIncome and tvSubTotal.
 * Code gets the holder either by inflating the layout or by binding a view inflated elsewhere,
 * then writes text to the fields directly. Overloads without a component fill in DataBindingUtil's
 * default and forward to the deprecated overloads. Those call ViewDataBinding with the
 * item_current_amount_statistic resource.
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

public abstract class ItemCurrentAmountStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBusinessIncome;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPayOnAccount;

  @NonNull
  public final TextView tvRechargeIncome;

  @NonNull
  public final TextView tvSubTotal;

  /**
   * The seven views are stored in final fields once. Their order here is the order the runtime
   * must supply them in, so a change to the layout's views must keep these parameters in step.
   */
  protected ItemCurrentAmountStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBusinessIncome, TextView tvCount, TextView tvDeposit,
      TextView tvMode, TextView tvPayOnAccount, TextView tvRechargeIncome, TextView tvSubTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBusinessIncome = tvBusinessIncome;
    this.tvCount = tvCount;
    this.tvDeposit = tvDeposit;
    this.tvMode = tvMode;
    this.tvPayOnAccount = tvPayOnAccount;
    this.tvRechargeIncome = tvRechargeIncome;
    this.tvSubTotal = tvSubTotal;
  }

  @NonNull
  public static ItemCurrentAmountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root at once. With false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentAmountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCurrentAmountStatisticBinding>inflateInternal(inflater, R.layout.item_current_amount_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrentAmountStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentAmountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root without parent layout params.
    return ViewDataBinding.<ItemCurrentAmountStatisticBinding>inflateInternal(inflater, R.layout.item_current_amount_statistic, null, false, component);
  }

  public static ItemCurrentAmountStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrentAmountStatisticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an item_current_amount_statistic layout.
    return (ItemCurrentAmountStatisticBinding)bind(component, view, R.layout.item_current_amount_statistic);
  }
}
