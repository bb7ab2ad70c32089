/*
 * Gives typed access to the views of the base print-setting layout. These are a title
 * RelativeLayout with its ImageView, one LinearLayout, one PrintItemLogoSettingView, and forty-two
 * PrintItemSettingView fields, the two line fields among them. The inflate overloads build the
 * tree from print_base_setting_view, and bind wraps a tree already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin,
 * which calls the matching ViewDataBinding helper. A concrete subclass looks up all forty-six
 * views and fills them in through the protected constructor.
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
import com.talvilia.cashpos.ui.views.PrintItemLogoSettingView;
import com.talvilia.cashpos.ui.views.PrintItemSettingView;

public abstract class PrintBaseSettingViewBinding extends ViewDataBinding {
  /**
   * Despite the line naming, both line fields are typed PrintItemSettingView, like the setting
   * rows.
   */
  @NonNull
  public final PrintItemSettingView baseSettingLine1;

  @NonNull
  public final PrintItemSettingView baseSettingLine2;

  /**
   * The title row and its icon are plain platform views, unlike the setting rows around them.
   */
  @NonNull
  public final RelativeLayout baseSettingLlTitle;

  @NonNull
  public final ImageView baseSettingLlTitleIv;

  @NonNull
  public final PrintItemSettingView bookCreateTime;

  @NonNull
  public final PrintItemSettingView bookNo;

  @NonNull
  public final PrintItemSettingView bookRefundReason;

  @NonNull
  public final PrintItemSettingView bookRefundTime;

  @NonNull
  public final PrintItemSettingView bookRemark;

  @NonNull
  public final PrintItemSettingView bookTime;

  @NonNull
  public final PrintItemSettingView businessDate;

  @NonNull
  public final PrintItemSettingView cashier;

  @NonNull
  public final PrintItemSettingView checkTime;

  @NonNull
  public final PrintItemSettingView customerName;

  @NonNull
  public final PrintItemSettingView deliveryTime;

  @NonNull
  public final PrintItemSettingView depositNo;

  @NonNull
  public final PrintItemSettingView depositRemark;

  @NonNull
  public final PrintItemSettingView depositTypeString;

  @NonNull
  public final PrintItemSettingView dinerCount;

  @NonNull
  public final PrintItemSettingView guestsNum;

  @NonNull
  public final PrintItemSettingView indexNo;

  @NonNull
  public final PrintItemSettingView invoiceInfo;

  @NonNull
  public final PrintItemSettingView member;

  @NonNull
  public final PrintItemSettingView orderNo;

  @NonNull
  public final PrintItemSettingView orderTime;

  @NonNull
  public final PrintItemSettingView paperReceiptNo;

  @NonNull
  public final PrintItemSettingView phone;

  /**
   * This is the only LinearLayout field. The other non-row fields are the title RelativeLayout and
   * its ImageView.
   */
  @NonNull
  public final LinearLayout printBaseSettingLl;

  @NonNull
  public final PrintItemSettingView printTime;

  @NonNull
  public final PrintItemSettingView printUser;

  @NonNull
  public final PrintItemSettingView queryTime;

  @NonNull
  public final PrintItemSettingView recipientAddress;

  @NonNull
  public final PrintItemSettingView recipientName;

  @NonNull
  public final PrintItemSettingView recipientPhone;

  @NonNull
  public final PrintItemSettingView remark;

  @NonNull
  public final PrintItemSettingView serialNo;

  /**
   * This is the only field typed PrintItemLogoSettingView. Every other row field is a
   * PrintItemSettingView, so shopLogo cannot be assigned through a PrintItemSettingView reference.
   */
  @NonNull
  public final PrintItemLogoSettingView shopLogo;

  @NonNull
  public final PrintItemSettingView shopName;

  @NonNull
  public final PrintItemSettingView tableCount;

  @NonNull
  public final PrintItemSettingView tableInfo;

  @NonNull
  public final PrintItemSettingView tableNo;

  @NonNull
  public final PrintItemSettingView takeNo;

  @NonNull
  public final PrintItemSettingView taxpayerId;

  @NonNull
  public final PrintItemSettingView ticketName;

  @NonNull
  public final PrintItemSettingView ticketTo;

  @NonNull
  public final PrintItemSettingView typeString;

  /**
   * The forty-six view parameters are sorted by field name, and a subclass must supply them in
   * exactly this order. Most neighbours share the PrintItemSettingView type, so a swap such as
   * bookNo with bookRefundReason compiles yet binds each field to the other's view. Only a swap
   * that crosses types, such as shopLogo with shopName, fails to compile.
   */
  protected PrintBaseSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrintItemSettingView baseSettingLine1, PrintItemSettingView baseSettingLine2,
      RelativeLayout baseSettingLlTitle, ImageView baseSettingLlTitleIv,
      PrintItemSettingView bookCreateTime, PrintItemSettingView bookNo,
      PrintItemSettingView bookRefundReason, PrintItemSettingView bookRefundTime,
      PrintItemSettingView bookRemark, PrintItemSettingView bookTime,
      PrintItemSettingView businessDate, PrintItemSettingView cashier,
      PrintItemSettingView checkTime, PrintItemSettingView customerName,
      PrintItemSettingView deliveryTime, PrintItemSettingView depositNo,
      PrintItemSettingView depositRemark, PrintItemSettingView depositTypeString,
      PrintItemSettingView dinerCount, PrintItemSettingView guestsNum,
      PrintItemSettingView indexNo, PrintItemSettingView invoiceInfo, PrintItemSettingView member,
      PrintItemSettingView orderNo, PrintItemSettingView orderTime,
      PrintItemSettingView paperReceiptNo, PrintItemSettingView phone,
      LinearLayout printBaseSettingLl, PrintItemSettingView printTime,
      PrintItemSettingView printUser, PrintItemSettingView queryTime,
      PrintItemSettingView recipientAddress, PrintItemSettingView recipientName,
      PrintItemSettingView recipientPhone, PrintItemSettingView remark,
      PrintItemSettingView serialNo, PrintItemLogoSettingView shopLogo,
      PrintItemSettingView shopName, PrintItemSettingView tableCount,
      PrintItemSettingView tableInfo, PrintItemSettingView tableNo, PrintItemSettingView takeNo,
      PrintItemSettingView taxpayerId, PrintItemSettingView ticketName,
      PrintItemSettingView ticketTo, PrintItemSettingView typeString) {
    // Every view field is final and assigned once here, so the set of views a binding exposes
    // cannot change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseSettingLine1 = baseSettingLine1;
    this.baseSettingLine2 = baseSettingLine2;
    this.baseSettingLlTitle = baseSettingLlTitle;
    this.baseSettingLlTitleIv = baseSettingLlTitleIv;
    this.bookCreateTime = bookCreateTime;
    this.bookNo = bookNo;
    this.bookRefundReason = bookRefundReason;
    this.bookRefundTime = bookRefundTime;
    this.bookRemark = bookRemark;
    this.bookTime = bookTime;
    this.businessDate = businessDate;
    this.cashier = cashier;
    this.checkTime = checkTime;
    this.customerName = customerName;
    this.deliveryTime = deliveryTime;
    this.depositNo = depositNo;
    this.depositRemark = depositRemark;
    this.depositTypeString = depositTypeString;
    this.dinerCount = dinerCount;
    this.guestsNum = guestsNum;
    this.indexNo = indexNo;
    this.invoiceInfo = invoiceInfo;
    this.member = member;
    this.orderNo = orderNo;
    this.orderTime = orderTime;
    this.paperReceiptNo = paperReceiptNo;
    this.phone = phone;
    this.printBaseSettingLl = printBaseSettingLl;
    this.printTime = printTime;
    this.printUser = printUser;
    this.queryTime = queryTime;
    this.recipientAddress = recipientAddress;
    this.recipientName = recipientName;
    this.recipientPhone = recipientPhone;
    this.remark = remark;
    this.serialNo = serialNo;
    this.shopLogo = shopLogo;
    this.shopName = shopName;
    this.tableCount = tableCount;
    this.tableInfo = tableInfo;
    this.tableNo = tableNo;
    this.takeNo = takeNo;
    this.taxpayerId = taxpayerId;
    this.ticketName = ticketName;
    this.ticketTo = ticketTo;
    this.typeString = typeString;
  }

  @NonNull
  public static PrintBaseSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies the
    // layout parameters for its top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.print_base_setting_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PrintBaseSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates print_base_setting_view and binds the result. The component may be
    // null, as it is when no default component has been set.
    return ViewDataBinding.<PrintBaseSettingViewBinding>inflateInternal(inflater, R.layout.print_base_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintBaseSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the layout's top element are not resolved
    // against a container, and the tree stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.print_base_setting_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PrintBaseSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag fix the detached form for callers that only pass a component.
    return ViewDataBinding.<PrintBaseSettingViewBinding>inflateInternal(inflater, R.layout.print_base_setting_view, null, false, component);
  }

  public static PrintBaseSettingViewBinding bind(@NonNull View view) {
    // The view must be the top of a tree inflated from print_base_setting_view, because the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PrintBaseSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base helper check which layout the wrapped view belongs to.
    return (PrintBaseSettingViewBinding)bind(component, view, R.layout.print_base_setting_view);
  }
}
