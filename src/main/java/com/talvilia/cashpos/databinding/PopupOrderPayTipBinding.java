/*
 * Gives typed, final references to the six views of the popup_order_pay_tip layout: an icon, a
 * button and four text views. It also has static factories that inflate that layout or bind to a
 * root already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to their deprecated twins. Those twins pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass finds the views and hands
 * them to the protected constructor, which only stores them.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupOrderPayTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelPay;

  @NonNull
  public final ImageView iconPayState;

  @NonNull
  public final TextView tvCancelPayTip;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPayTipContent;

  /**
   * Parameters must follow the field order; the four TextView parameters compile in any order, so
   * swapping them would attach fields to the wrong widgets.
   */
  protected PopupOrderPayTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelPay, ImageView iconPayState, TextView tvCancelPayTip, TextView tvCountDown,
      TextView tvPayState, TextView tvPayTipContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelPay = btnCancelPay;
    this.iconPayState = iconPayState;
    this.tvCancelPayTip = tvCancelPayTip;
    this.tvCountDown = tvCountDown;
    this.tvPayState = tvPayState;
    this.tvPayTipContent = tvPayTipContent;
  }

  @NonNull
  public static PopupOrderPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOrderPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PopupOrderPayTipBinding>inflateInternal(inflater, R.layout.popup_order_pay_tip, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOrderPayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOrderPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<PopupOrderPayTipBinding>inflateInternal(inflater, R.layout.popup_order_pay_tip, null, false, component);
  }

  /**
   * The view must be the root of a popup_order_pay_tip layout for the layout-id lookup to return
   * this type.
   */
  public static PopupOrderPayTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOrderPayTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupOrderPayTipBinding)bind(component, view, R.layout.popup_order_pay_tip);
  }
}
