/*
 * Holds typed references to the seven views of the item_coupon_cash layout: two ImageViews, a
 * ConstraintLayout and four TextViews. Instances come from inflate, which creates the layout, or
 * from bind, which wraps an existing view. The overloads without a component use DataBindingUtil's
 * default and forward to the deprecated ones, which hand the item_coupon_cash resource to
 * ViewDataBinding.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemCouponCashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This field is a ConstraintLayout taken from the layout. The static inflate methods have a
   * parameter also named root, which is the parent ViewGroup, a separate value.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Each view is assigned once from the resolved layout; the fields are final and cannot be
   * swapped later.
   */
  protected ItemCouponCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkView, ImageView ivLogo, ConstraintLayout root, TextView tvCouponName,
      TextView tvPrice, TextView tvType, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.ivLogo = ivLogo;
    this.root = root;
    this.tvCouponName = tvCouponName;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
    this.tvValidTime = tvValidTime;
  }

  @NonNull
  public static ItemCouponCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read from DataBindingUtil on every call, so a component registered
    // later is picked up by later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponCashBinding>inflateInternal(inflater, R.layout.item_coupon_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemCouponCashBinding>inflateInternal(inflater, R.layout.item_coupon_cash, null, false, component);
  }

  public static ItemCouponCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponCashBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from item_coupon_cash.
    return (ItemCouponCashBinding)bind(component, view, R.layout.item_coupon_cash);
  }
}
