/*
 * Gives typed, final references to the views of the popup_order_discount layout, among them the
 * two edit fields, a NumKeypadView, a LabelView and a constraint Group. The class also offers
 * factories to inflate that layout or attach to an existing root. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to their deprecated twins.
 * Those twins pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * subclass locates the views and hands them to the protected constructor, which only stores them.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.LabelView;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupOrderDiscountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etSale;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final LabelView labelViewReason;

  @NonNull
  public final LinearLayout llCheckType;

  @NonNull
  public final LinearLayout llSalePrice;

  /**
   * A ConstraintLayout Group, which sets visibility and elevation on the views it references all
   * together, not a container that holds them.
   */
  @NonNull
  public final Group saleGroup;

  @NonNull
  public final TextView tvCheckDiscount;

  @NonNull
  public final TextView tvCheckReduce;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDiscount50;

  @NonNull
  public final TextView tvDiscount60;

  @NonNull
  public final TextView tvDiscount70;

  @NonNull
  public final TextView tvDiscount80;

  @NonNull
  public final TextView tvDiscount90;

  @NonNull
  public final TextView tvEditCount;

  @NonNull
  public final TextView tvEditLimitCount;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters follow the alphabetical field order, and a subclass must keep that order: the many
   * TextView parameters compile in any order but would then point at the wrong widgets.
   */
  protected PopupOrderDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReason, EditText etSale, ImageView ivClose, NumKeypadView keypadView,
      LabelView labelViewReason, LinearLayout llCheckType, LinearLayout llSalePrice, Group saleGroup,
      TextView tvCheckDiscount, TextView tvCheckReduce, TextView tvConfirm, TextView tvDiscount50,
      TextView tvDiscount60, TextView tvDiscount70, TextView tvDiscount80, TextView tvDiscount90,
      TextView tvEditCount, TextView tvEditLimitCount, TextView tvReason, TextView tvTitle,
      TextView tvUnit) {
    // _localFieldCount passes straight to the base class as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.etSale = etSale;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.labelViewReason = labelViewReason;
    this.llCheckType = llCheckType;
    this.llSalePrice = llSalePrice;
    this.saleGroup = saleGroup;
    this.tvCheckDiscount = tvCheckDiscount;
    this.tvCheckReduce = tvCheckReduce;
    this.tvConfirm = tvConfirm;
    this.tvDiscount50 = tvDiscount50;
    this.tvDiscount60 = tvDiscount60;
    this.tvDiscount70 = tvDiscount70;
    this.tvDiscount80 = tvDiscount80;
    this.tvDiscount90 = tvDiscount90;
    this.tvEditCount = tvEditCount;
    this.tvEditLimitCount = tvEditLimitCount;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static PopupOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's current default component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PopupOrderDiscountBinding>inflateInternal(inflater, R.layout.popup_order_discount, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<PopupOrderDiscountBinding>inflateInternal(inflater, R.layout.popup_order_discount, null, false, component);
  }

  /**
   * The view must be the root of a popup_order_discount layout, because the layout id selects
   * which binding is returned.
   */
  public static PopupOrderDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOrderDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (PopupOrderDiscountBinding)bind(component, view, R.layout.popup_order_discount);
  }
}
