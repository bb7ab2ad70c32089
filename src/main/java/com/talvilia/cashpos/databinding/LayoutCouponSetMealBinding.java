/*
 * Holds typed references to the views of the layout_coupon_set_meal layout and exposes static
 * inflate and bind helpers for it. The twelve views form two parallel sets: a container, a logo, a
 * name, a type, a price and a valid-time view, each with a Bottom twin. A caller can therefore
 * fill both sets with the same code. Every inflate overload reaches inflateInternal with that
 * layout id. The overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass hands all twelve views to the protected constructor.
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

public abstract class LayoutCouponSetMealBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoBottom;

  /**
   * This ConstraintLayout is an inner container of the layout, not the view returned by getRoot().
   * In the shown implementation it comes from slot 1, while the binding's root is slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The twin of root for the lower set of coupon views.
   */
  @NonNull
  public final ConstraintLayout rootBottom;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponNameBottom;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBottom;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeBottom;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvValidTimeBottom;

  /**
   * The parameter named root is the inner container field described above. It is unrelated to
   * _root, which is the inflated top-level view passed to ViewDataBinding.
   */
  protected LayoutCouponSetMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, ImageView ivLogoBottom, ConstraintLayout root,
      ConstraintLayout rootBottom, TextView tvCouponName, TextView tvCouponNameBottom,
      TextView tvPrice, TextView tvPriceBottom, TextView tvType, TextView tvTypeBottom,
      TextView tvValidTime, TextView tvValidTimeBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivLogoBottom = ivLogoBottom;
    this.root = root;
    this.rootBottom = rootBottom;
    this.tvCouponName = tvCouponName;
    this.tvCouponNameBottom = tvCouponNameBottom;
    this.tvPrice = tvPrice;
    this.tvPriceBottom = tvPriceBottom;
    this.tvType = tvType;
    this.tvTypeBottom = tvTypeBottom;
    this.tvValidTime = tvValidTime;
    this.tvValidTimeBottom = tvValidTimeBottom;
  }

  @NonNull
  public static LayoutCouponSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In the static methods, root means the parent ViewGroup, not the root field, because static
    // code cannot reach instance fields.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_coupon_set_meal into root. root may be null only when attachToRoot is false.
    return ViewDataBinding.<LayoutCouponSetMealBinding>inflateInternal(inflater, R.layout.layout_coupon_set_meal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponSetMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached view with no parent, so layout params come from wherever the caller
    // later adds it.
    return ViewDataBinding.<LayoutCouponSetMealBinding>inflateInternal(inflater, R.layout.layout_coupon_set_meal, null, false, component);
  }

  public static LayoutCouponSetMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCouponSetMealBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is only of this type when the view came from layout_coupon_set_meal,
    // because the lookup is keyed by that layout id.
    return (LayoutCouponSetMealBinding)bind(component, view, R.layout.layout_coupon_set_meal);
  }
}
