/*
 * Exposes typed references to five views of popup_recharge_pay, including an EditText and a
 * NumKeypadView, and provides static inflate and bind entry points for that layout. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * ViewDataBinding.bind, both with R.layout.popup_recharge_pay. The constructor stores the views a
 * concrete subclass found.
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

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupRechargePayBinding extends ViewDataBinding {
  /**
   * The fields are final and set only in the constructor, so they keep the same views for the
   * binding's life.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvReceivablePrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass views in this order. The two TextView parameters are adjacent, so
   * swapping them compiles but crosses the fields.
   */
  protected PopupRechargePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivClose, NumKeypadView keypadView, TextView tvReceivablePrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvReceivablePrice = tvReceivablePrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the tree is
    // also added to it.
    return ViewDataBinding.<PopupRechargePayBinding>inflateInternal(inflater, R.layout.popup_recharge_pay, root, attachToRoot, component);
  }

  @NonNull
  public static PopupRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<PopupRechargePayBinding>inflateInternal(inflater, R.layout.popup_recharge_pay, null, false, component);
  }

  public static PopupRechargePayBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRechargePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind which binding class to build for the view.
    return (PopupRechargePayBinding)bind(component, view, R.layout.popup_recharge_pay);
  }
}
