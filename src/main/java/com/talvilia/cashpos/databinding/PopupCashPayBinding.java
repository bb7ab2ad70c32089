/*
 * Exposes the six views of the popup_cash_pay layout, including an amount field, a numeric keypad,
 * a quickAmountList RecyclerView and a receivable-price label, and the static factories for the
 * binding. Inflation and binding both resolve through ViewDataBinding using
 * R.layout.popup_cash_pay, and the component-free overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupCashPayBinding extends ViewDataBinding {

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final RecyclerView quickAmountList;

  @NonNull
  public final TextView tvReceivablePrice;

  @NonNull
  public final TextView tvTitle;

  protected PopupCashPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivClose, NumKeypadView keypadView,
      RecyclerView quickAmountList, TextView tvReceivablePrice, TextView tvTitle) {
    // Runs the base constructor before storing the views, which the concrete subclass hands in by
    // this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.quickAmountList = quickAmountList;
    this.tvReceivablePrice = tvReceivablePrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so the attach and detach cases share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCashPayBinding>inflateInternal(inflater, R.layout.popup_cash_pay, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCashPayBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation with no parent; this path never attaches the result to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCashPayBinding>inflateInternal(inflater, R.layout.popup_cash_pay, null, false, component);
  }

  public static PopupCashPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCashPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound as popup_cash_pay and the base result is cast to this class.
    return (PopupCashPayBinding)bind(component, view, R.layout.popup_cash_pay);
  }
}
