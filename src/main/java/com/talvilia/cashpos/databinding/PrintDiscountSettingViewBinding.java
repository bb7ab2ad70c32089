/*
 * Gives typed access to the views of the print_discount_setting_view layout, so callers need no
 * findViewById lookups. A concrete subclass fills each final field once in the constructor, and
 * the static inflate and bind methods leave the work to the Data Binding library, which picks that
 * subclass by layout ID. The inflate overloads build a new view tree, while bind wraps a tree
 * already inflated from the same layout. Each overload without a component argument forwards to a
 * deprecated overload, passing DataBindingUtil.getDefaultComponent(), so the deprecated overloads
 * hold the real library calls.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.PrintItemSettingView;

/**
 * Abstract, so instances come only from a subclass that hands over views already found in the
 * tree. The 21 fields are seventeen PrintItemSettingView rows, a title row (RelativeLayout,
 * TextView, ImageView) and one LinearLayout container.
 */
public abstract class PrintDiscountSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final PrintItemSettingView discountAmount;

  @NonNull
  public final PrintItemSettingView discountDetail;

  @NonNull
  public final PrintItemSettingView discountSettingLine1;

  @NonNull
  public final PrintItemSettingView discountSettingLine2;

  @NonNull
  public final PrintItemSettingView discountSettingLine3;

  @NonNull
  public final PrintItemSettingView discountSettingLine4;

  @NonNull
  public final PrintItemSettingView discountSettingLine5;

  @NonNull
  public final PrintItemSettingView dishTotalPrices;

  @NonNull
  public final PrintItemSettingView orderAmount;

  @NonNull
  public final PrintItemSettingView payAmountToTal;

  @NonNull
  public final PrintItemSettingView payInfoDetail;

  @NonNull
  public final LinearLayout printDiscountSettingLl;

  @NonNull
  public final RelativeLayout printDiscountSettingTitle;

  @NonNull
  public final ImageView printDiscountSettingTitleIv;

  @NonNull
  public final PrintItemSettingView refundAmount;

  @NonNull
  public final PrintItemSettingView refundDetail;

  @NonNull
  public final PrintItemSettingView refundReason;

  @NonNull
  public final PrintItemSettingView serviceFee;

  @NonNull
  public final PrintItemSettingView sumPayable;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final PrintItemSettingView wipeZero;

  /**
   * Views arrive by position in alphabetical field order, not layout order. Neighbouring
   * parameters share the type PrintItemSettingView, so a swapped argument would still compile but
   * point a field at the wrong row; a subclass must keep exactly this order.
   */
  protected PrintDiscountSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrintItemSettingView discountAmount, PrintItemSettingView discountDetail,
      PrintItemSettingView discountSettingLine1, PrintItemSettingView discountSettingLine2,
      PrintItemSettingView discountSettingLine3, PrintItemSettingView discountSettingLine4,
      PrintItemSettingView discountSettingLine5, PrintItemSettingView dishTotalPrices,
      PrintItemSettingView orderAmount, PrintItemSettingView payAmountToTal,
      PrintItemSettingView payInfoDetail, LinearLayout printDiscountSettingLl,
      RelativeLayout printDiscountSettingTitle, ImageView printDiscountSettingTitleIv,
      PrintItemSettingView refundAmount, PrintItemSettingView refundDetail,
      PrintItemSettingView refundReason, PrintItemSettingView serviceFee, PrintItemSettingView sumPayable,
      TextView tvItemTitle, PrintItemSettingView wipeZero) {
    // _localFieldCount sizes the base class's listener slots for observable fields; a subclass
    // that observes nothing passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.discountAmount = discountAmount;
    this.discountDetail = discountDetail;
    this.discountSettingLine1 = discountSettingLine1;
    this.discountSettingLine2 = discountSettingLine2;
    this.discountSettingLine3 = discountSettingLine3;
    this.discountSettingLine4 = discountSettingLine4;
    this.discountSettingLine5 = discountSettingLine5;
    this.dishTotalPrices = dishTotalPrices;
    this.orderAmount = orderAmount;
    this.payAmountToTal = payAmountToTal;
    this.payInfoDetail = payInfoDetail;
    this.printDiscountSettingLl = printDiscountSettingLl;
    this.printDiscountSettingTitle = printDiscountSettingTitle;
    this.printDiscountSettingTitleIv = printDiscountSettingTitleIv;
    this.refundAmount = refundAmount;
    this.refundDetail = refundDetail;
    this.refundReason = refundReason;
    this.serviceFee = serviceFee;
    this.sumPayable = sumPayable;
    this.tvItemTitle = tvItemTitle;
    this.wipeZero = wipeZero;
  }

  @NonNull
  public static PrintDiscountSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally you should call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PrintDiscountSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.print_discount_setting_view and has the library build the matching
    // binding. With attachToRoot true the new view is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PrintDiscountSettingViewBinding>inflateInternal(inflater, R.layout.print_discount_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDiscountSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally you should call {@link #inflate(LayoutInflater)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PrintDiscountSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached nowhere and its layout_
    // attributes have no parent to be resolved against. The caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<PrintDiscountSettingViewBinding>inflateInternal(inflater, R.layout.print_discount_setting_view, null, false, component);
  }

  public static PrintDiscountSettingViewBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere, for example by a list adapter or an include.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally you should call {@link #bind(View)}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PrintDiscountSettingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if view is the root of this same layout, because the library chooses
    // the binding class from the layout ID passed here.
    return (PrintDiscountSettingViewBinding)bind(component, view, R.layout.print_discount_setting_view);
  }
}
