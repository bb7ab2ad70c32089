/*
 * Exposes the views of the print_bottom_setting_view layout as typed final fields:
 * PrintItemSettingView rows, three EditText views (sloganEdt, shopAddressEdt, shopPhoneEdt), a
 * LinearLayout, and a RelativeLayout title with an ImageView. Every static factory ends in one of
 * two ViewDataBinding entry points, inflateInternal or bind, both keyed by
 * R.layout.print_bottom_setting_view. The instance returned is the subclass whose constructor
 * fills the fields. The fields are set once and never reassigned, so a caller can read them as
 * soon as a factory returns.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.PrintItemSettingView;

public abstract class PrintBottomSettingViewBinding extends ViewDataBinding {
  /**
   * Filled from the subclass's mapped view array; bottomSettingLine1, for instance, comes from
   * slot 9, which that table ties to R.id.bottom_setting_line1.
   */
  @NonNull
  public final PrintItemSettingView bottomSettingLine1;

  @NonNull
  public final PrintItemSettingView cashier;

  @NonNull
  public final PrintItemSettingView finishTime;

  @NonNull
  public final PrintItemSettingView operator;

  @NonNull
  public final PrintItemSettingView orderNo;

  @NonNull
  public final PrintItemSettingView orderTime;

  @NonNull
  public final PrintItemSettingView orderUser;

  @NonNull
  public final LinearLayout printBottomSettingLl;

  @NonNull
  public final RelativeLayout printBottomSettingTitle;

  @NonNull
  public final ImageView printBottomSettingTitleIv;

  @NonNull
  public final PrintItemSettingView printTime;

  @NonNull
  public final PrintItemSettingView printUser;

  @NonNull
  public final PrintItemSettingView qrCode;

  @NonNull
  public final PrintItemSettingView qrCodeNo;

  @NonNull
  public final PrintItemSettingView refundCashier;

  @NonNull
  public final PrintItemSettingView refundFinishTime;

  @NonNull
  public final PrintItemSettingView refundReason;

  @NonNull
  public final PrintItemSettingView shopAddress;

  @NonNull
  public final EditText shopAddressEdt;

  @NonNull
  public final PrintItemSettingView shopPhone;

  @NonNull
  public final EditText shopPhoneEdt;

  @NonNull
  public final PrintItemSettingView slogan;

  @NonNull
  public final EditText sloganEdt;

  /**
   * Parameters follow the fields in alphabetical order, and the subclass must pass views in
   * exactly this order. Most neighbouring parameters share the type PrintItemSettingView, so
   * swapped arguments would still compile. _localFieldCount is forwarded to ViewDataBinding as the
   * number of observed fields.
   */
  protected PrintBottomSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrintItemSettingView bottomSettingLine1, PrintItemSettingView cashier,
      PrintItemSettingView finishTime, PrintItemSettingView operator, PrintItemSettingView orderNo,
      PrintItemSettingView orderTime, PrintItemSettingView orderUser, LinearLayout printBottomSettingLl,
      RelativeLayout printBottomSettingTitle, ImageView printBottomSettingTitleIv,
      PrintItemSettingView printTime, PrintItemSettingView printUser, PrintItemSettingView qrCode,
      PrintItemSettingView qrCodeNo, PrintItemSettingView refundCashier,
      PrintItemSettingView refundFinishTime, PrintItemSettingView refundReason,
      PrintItemSettingView shopAddress, EditText shopAddressEdt, PrintItemSettingView shopPhone,
      EditText shopPhoneEdt, PrintItemSettingView slogan, EditText sloganEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSettingLine1 = bottomSettingLine1;
    this.cashier = cashier;
    this.finishTime = finishTime;
    this.operator = operator;
    this.orderNo = orderNo;
    this.orderTime = orderTime;
    this.orderUser = orderUser;
    this.printBottomSettingLl = printBottomSettingLl;
    this.printBottomSettingTitle = printBottomSettingTitle;
    this.printBottomSettingTitleIv = printBottomSettingTitleIv;
    this.printTime = printTime;
    this.printUser = printUser;
    this.qrCode = qrCode;
    this.qrCodeNo = qrCodeNo;
    this.refundCashier = refundCashier;
    this.refundFinishTime = refundFinishTime;
    this.refundReason = refundReason;
    this.shopAddress = shopAddress;
    this.shopAddressEdt = shopAddressEdt;
    this.shopPhone = shopPhone;
    this.shopPhoneEdt = shopPhoneEdt;
    this.slogan = slogan;
    this.sloganEdt = sloganEdt;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot true the
   * inflated root is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static PrintBottomSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout by resource id and returns the binding for the new root,
   * typed as this class.
   */
  @NonNull
  @Deprecated
  public static PrintBottomSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintBottomSettingViewBinding>inflateInternal(inflater, R.layout.print_bottom_setting_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and its XML layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static PrintBottomSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static PrintBottomSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintBottomSettingViewBinding>inflateInternal(inflater, R.layout.print_bottom_setting_view, null, false, component);
  }

  /**
   * The view is expected to be the root of a print_bottom_setting_view layout, because the lookup
   * is keyed by that layout id.
   */
  public static PrintBottomSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component first and the layout id last to the inherited bind, then casts the result
   * to this type.
   */
  @Deprecated
  public static PrintBottomSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintBottomSettingViewBinding)bind(component, view, R.layout.print_bottom_setting_view);
  }
}
