/*
 * Holds the ten text views of the turn log item layout as final fields, so a caller can fill each
 * row without id lookups. An instance comes from inflating that layout, optionally into a parent,
 * or from binding a view already built from it. The overloads without a component argument take
 * DataBindingUtil's default component and forward to the overloads that accept one, which call
 * ViewDataBinding with the fixed layout id.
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

public abstract class ItemTurnLogBinding extends ViewDataBinding {
  public final TextView tvCurrentAmount;

  public final TextView tvItemTurnUser;

  public final TextView tvOperation;

  public final TextView tvPrintReport;

  public final TextView tvSpanLogo;

  public final TextView tvTradeOdd;

  public final TextView tvTurnBeginTime;

  public final TextView tvTurnEndTime;

  public final TextView tvTurnId;

  public final TextView tvTurnMode;

  /**
   * The ten views must be supplied in exactly this parameter order; every one is a TextView, so a
   * swapped pair would still compile but fill the wrong field.
   */
  protected ItemTurnLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCurrentAmount, TextView tvItemTurnUser, TextView tvOperation,
      TextView tvPrintReport, TextView tvSpanLogo, TextView tvTradeOdd, TextView tvTurnBeginTime,
      TextView tvTurnEndTime, TextView tvTurnId, TextView tvTurnMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvItemTurnUser = tvItemTurnUser;
    this.tvOperation = tvOperation;
    this.tvPrintReport = tvPrintReport;
    this.tvSpanLogo = tvSpanLogo;
    this.tvTradeOdd = tvTradeOdd;
    this.tvTurnBeginTime = tvTurnBeginTime;
    this.tvTurnEndTime = tvTurnEndTime;
    this.tvTurnId = tvTurnId;
    this.tvTurnMode = tvTurnMode;
  }

  @NonNull
  public static ItemTurnLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTurnLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTurnLogBinding>inflateInternal(inflater, R.layout.item_turn_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTurnLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTurnLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached copy of the log layout, which the caller must add to a container.
    return ViewDataBinding.<ItemTurnLogBinding>inflateInternal(inflater, R.layout.item_turn_log, null, false, component);
  }

  public static ItemTurnLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTurnLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this class, so the view must come from the turn log layout.
    return (ItemTurnLogBinding)bind(component, view, R.layout.item_turn_log);
  }
}
