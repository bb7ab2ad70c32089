/*
 * Gives typed, final references to the eight views of the popup_order_sell_out_tip layout and
 * offers factories to inflate that layout or bind to an existing root. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to their deprecated twins.
 * Those twins pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * subclass finds the views and hands them to the protected constructor, which only stores them.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupOrderSellOutTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutTableTitle;

  /**
   * Typed only as View, so only the base View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvResetSellOut;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters must follow the field order; the four TextView arguments would still compile if
   * swapped, but the fields would then point at the wrong widgets.
   */
  protected PopupOrderSellOutTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout layoutTableTitle, View line, LinearLayout llBottom,
      TextView tvCancel, TextView tvConfirm, TextView tvResetSellOut, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutTableTitle = layoutTableTitle;
    this.line = line;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvResetSellOut = tvResetSellOut;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupOrderSellOutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOrderSellOutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PopupOrderSellOutTipBinding>inflateInternal(inflater, R.layout.popup_order_sell_out_tip, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOrderSellOutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOrderSellOutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<PopupOrderSellOutTipBinding>inflateInternal(inflater, R.layout.popup_order_sell_out_tip, null, false, component);
  }

  /**
   * The view must be the root of a popup_order_sell_out_tip layout, since the layout id selects
   * the binding type.
   */
  public static PopupOrderSellOutTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOrderSellOutTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (PopupOrderSellOutTipBinding)bind(component, view, R.layout.popup_order_sell_out_tip);
  }
}
