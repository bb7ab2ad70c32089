/*
 * Exposes fourteen views of the print_delivery_refund_setting_view layout as final fields: eleven
 * PrintItemSettingView rows plus a LinearLayout, and a RelativeLayout title with its ImageView.
 * Static factories either inflate the layout with inflateInternal or bind an existing root, always
 * keyed by R.layout.print_delivery_refund_setting_view. Each returns the subclass instance whose
 * constructor fills the fields once.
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

public abstract class PrintDeliveryRefundSettingViewBinding extends ViewDataBinding {
  /**
   * Filled from slot 14 of the subclass's mapped array, the highest slot in that table.
   */
  @NonNull
  public final PrintItemSettingView barCode;

  @NonNull
  public final PrintItemSettingView customerTag;

  @NonNull
  public final PrintItemSettingView deliverymanInfo;

  @NonNull
  public final LinearLayout printDeliveryRefundLl;

  @NonNull
  public final RelativeLayout printDeliveryRefundTitle;

  @NonNull
  public final ImageView printDeliveryRefundTitleIv;

  @NonNull
  public final PrintItemSettingView reason;

  @NonNull
  public final PrintItemSettingView recipientAddress;

  @NonNull
  public final PrintItemSettingView recipientName;

  @NonNull
  public final PrintItemSettingView recipientPhone;

  @NonNull
  public final PrintItemSettingView refundAmount;

  @NonNull
  public final PrintItemSettingView refundInfo;

  @NonNull
  public final PrintItemSettingView refundProcessResult;

  @NonNull
  public final PrintItemSettingView serialNo;

  /**
   * Parameter order is alphabetical by field name and must match what the subclass passes. Eleven
   * of the fourteen view parameters share one type, so swapped arguments would still compile.
   * _localFieldCount is forwarded as the number of observed fields.
   */
  protected PrintDeliveryRefundSettingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrintItemSettingView barCode, PrintItemSettingView customerTag,
      PrintItemSettingView deliverymanInfo, LinearLayout printDeliveryRefundLl,
      RelativeLayout printDeliveryRefundTitle, ImageView printDeliveryRefundTitleIv,
      PrintItemSettingView reason, PrintItemSettingView recipientAddress,
      PrintItemSettingView recipientName, PrintItemSettingView recipientPhone,
      PrintItemSettingView refundAmount, PrintItemSettingView refundInfo,
      PrintItemSettingView refundProcessResult, PrintItemSettingView serialNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCode = barCode;
    this.customerTag = customerTag;
    this.deliverymanInfo = deliverymanInfo;
    this.printDeliveryRefundLl = printDeliveryRefundLl;
    this.printDeliveryRefundTitle = printDeliveryRefundTitle;
    this.printDeliveryRefundTitleIv = printDeliveryRefundTitleIv;
    this.reason = reason;
    this.recipientAddress = recipientAddress;
    this.recipientName = recipientName;
    this.recipientPhone = recipientPhone;
    this.refundAmount = refundAmount;
    this.refundInfo = refundInfo;
    this.refundProcessResult = refundProcessResult;
    this.serialNo = serialNo;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false the view is returned
   * unattached, and root only provides layout params.
   */
  @NonNull
  public static PrintDeliveryRefundSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates by layout id through inflateInternal and returns the binding for the new root, typed
   * as this class.
   */
  @NonNull
  @Deprecated
  public static PrintDeliveryRefundSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDeliveryRefundSettingViewBinding>inflateInternal(inflater, R.layout.print_delivery_refund_setting_view, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; equal to the four-argument form called with null and false.
   */
  @NonNull
  public static PrintDeliveryRefundSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDeliveryRefundSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDeliveryRefundSettingViewBinding>inflateInternal(inflater, R.layout.print_delivery_refund_setting_view, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the lookup passes
   * R.layout.print_delivery_refund_setting_view.
   */
  public static PrintDeliveryRefundSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes first and the layout id last in the inherited bind; the result is cast to
   * this type.
   */
  @Deprecated
  public static PrintDeliveryRefundSettingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PrintDeliveryRefundSettingViewBinding)bind(component, view, R.layout.print_delivery_refund_setting_view);
  }
}
