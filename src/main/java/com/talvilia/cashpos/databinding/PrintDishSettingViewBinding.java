/*
 * Gives typed access to the views of the print_dish_setting_view layout: a title row, a container
 * and 26 PrintItemSettingView rows, 29 fields in all. A concrete subclass sets every final field
 * once, in its constructor, from views the library has located. The static inflate methods create
 * a fresh tree from the layout, and bind attaches to a tree already inflated from it. Each
 * overload without a component argument only adds DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated counterpart. The deprecated counterparts make the real calls into
 * ViewDataBinding.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.PrintItemSettingView;

/**
 * Abstract so that a binding exists only once a subclass has supplied all 29 views. The type lets
 * callers reach rows such as dishName or takeNo directly after inflating.
 */
public abstract class PrintDishSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final PrintItemSettingView cartId;

  @NonNull
  public final PrintItemSettingView count;

  @NonNull
  public final PrintItemSettingView dishAmount;

  @NonNull
  public final PrintItemSettingView dishAttribute;

  @NonNull
  public final PrintItemSettingView dishDetail;

  @NonNull
  public final PrintItemSettingView dishDiscount;

  @NonNull
  public final PrintItemSettingView dishFee;

  @NonNull
  public final PrintItemSettingView dishInfo;

  @NonNull
  public final PrintItemSettingView dishName;

  @NonNull
  public final PrintItemSettingView dishNote;

  @NonNull
  public final PrintItemSettingView dishOrderNote;

  @NonNull
  public final PrintItemSettingView dishOriginalAmount;

  @NonNull
  public final PrintItemSettingView dishPrice;

  @NonNull
  public final PrintItemSettingView dishRefund;

  @NonNull
  public final PrintItemSettingView dishRefundReason;

  @NonNull
  public final PrintItemSettingView dishSettingLine1;

  @NonNull
  public final PrintItemSettingView dishSpec;

  @NonNull
  public final PrintItemSettingView dishTotal;

  @NonNull
  public final PrintItemSettingView orderTime;

  @NonNull
  public final LinearLayout printDishSettingLl;

  @NonNull
  public final RelativeLayout printDishSettingTitle;

  @NonNull
  public final ImageView printDishSettingTitleIv;

  @NonNull
  public final PrintItemSettingView refundDishTime;

  @NonNull
  public final PrintItemSettingView serialNo;

  @NonNull
  public final PrintItemSettingView subDishSetting;

  @NonNull
  public final PrintItemSettingView tagSinglePrice;

  @NonNull
  public final PrintItemSettingView takeNo;

  @NonNull
  public final PrintItemSettingView unitStr;

  @NonNull
  public final PrintItemSettingView urgeDishTime;

  /**
   * Parameters follow alphabetical field order, from cartId to urgeDishTime, which differs from
   * the order the views appear in the layout. Almost all of them are PrintItemSettingView, so the
   * compiler cannot catch two swapped arguments. A subclass must match this order exactly, or
   * fields will silently refer to the wrong rows.
   */
  protected PrintDishSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrintItemSettingView cartId, PrintItemSettingView count, PrintItemSettingView dishAmount,
      PrintItemSettingView dishAttribute, PrintItemSettingView dishDetail,
      PrintItemSettingView dishDiscount, PrintItemSettingView dishFee, PrintItemSettingView dishInfo,
      PrintItemSettingView dishName, PrintItemSettingView dishNote, PrintItemSettingView dishOrderNote,
      PrintItemSettingView dishOriginalAmount, PrintItemSettingView dishPrice,
      PrintItemSettingView dishRefund, PrintItemSettingView dishRefundReason,
      PrintItemSettingView dishSettingLine1, PrintItemSettingView dishSpec, PrintItemSettingView dishTotal,
      PrintItemSettingView orderTime, LinearLayout printDishSettingLl,
      RelativeLayout printDishSettingTitle, ImageView printDishSettingTitleIv,
      PrintItemSettingView refundDishTime, PrintItemSettingView serialNo,
      PrintItemSettingView subDishSetting, PrintItemSettingView tagSinglePrice,
      PrintItemSettingView takeNo, PrintItemSettingView unitStr, PrintItemSettingView urgeDishTime) {
    // The base class uses _localFieldCount to size its slots for observable fields. A value of 0
    // means none are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartId = cartId;
    this.count = count;
    this.dishAmount = dishAmount;
    this.dishAttribute = dishAttribute;
    this.dishDetail = dishDetail;
    this.dishDiscount = dishDiscount;
    this.dishFee = dishFee;
    this.dishInfo = dishInfo;
    this.dishName = dishName;
    this.dishNote = dishNote;
    this.dishOrderNote = dishOrderNote;
    this.dishOriginalAmount = dishOriginalAmount;
    this.dishPrice = dishPrice;
    this.dishRefund = dishRefund;
    this.dishRefundReason = dishRefundReason;
    this.dishSettingLine1 = dishSettingLine1;
    this.dishSpec = dishSpec;
    this.dishTotal = dishTotal;
    this.orderTime = orderTime;
    this.printDishSettingLl = printDishSettingLl;
    this.printDishSettingTitle = printDishSettingTitle;
    this.printDishSettingTitleIv = printDishSettingTitleIv;
    this.refundDishTime = refundDishTime;
    this.serialNo = serialNo;
    this.subDishSetting = subDishSetting;
    this.tagSinglePrice = tagSinglePrice;
    this.takeNo = takeNo;
    this.unitStr = unitStr;
    this.urgeDishTime = urgeDishTime;
  }

  /**
   * The usual entry point when the caller owns a parent ViewGroup, as in an adapter's
   * onCreateViewHolder, where attachToRoot is normally false.
   */
  @NonNull
  public static PrintDishSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns the component registered with DataBindingUtil, or null when
    // none has been registered.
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
  public static PrintDishSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.print_dish_setting_view and returns the binding the library creates for
    // that layout. If attachToRoot is false, root is used only for layout parameters and the
    // caller adds the view later.
    return ViewDataBinding.<PrintDishSettingViewBinding>inflateInternal(inflater, R.layout.print_dish_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDishSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // For cases with no parent at hand; the root's layout parameters are then unresolved until the
    // view is added to a container.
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
  public static PrintDishSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached. getRoot() has to be
    // placed into a container by the caller.
    return ViewDataBinding.<PrintDishSettingViewBinding>inflateInternal(inflater, R.layout.print_dish_setting_view, null, false, component);
  }

  public static PrintDishSettingViewBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one. The view must be the root
    // of print_dish_setting_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally you should call {@link #bind(View)}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PrintDishSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the library selects the binding class from
    // R.layout.print_dish_setting_view. Passing the root of a different layout would not produce
    // this type.
    return (PrintDishSettingViewBinding)bind(component, view, R.layout.print_dish_setting_view);
  }
}
