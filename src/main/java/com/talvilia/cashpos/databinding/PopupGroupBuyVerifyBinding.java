/*
 * Gives typed access to the sixteen members of the popup_group_buy_verify layout. They include
 * plain views, a guideline, two app views (the keypad and an intercepting constraint layout) and a
 * nested LayoutCouponSetMealBinding for an included layout. Inflate overloads route through
 * ViewDataBinding.inflateInternal with the layout id, and bind overloads through the framework's
 * bind call; the concrete subclass then fills the fields. includeCouponSetMeal is a binding object
 * rather than a view, so the subclass also keeps its pending state, lifecycle owner and rebinds in
 * step with this one.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.InterceptConstraintLayout;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupGroupBuyVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etCouponNum;

  /**
   * A Guideline is a constraint helper that draws nothing; it is listed because it carries an id
   * in the layout.
   */
  @NonNull
  public final Guideline guidelineBegin;

  /**
   * Binding of the included layout_coupon_set_meal layout, not a View; its own fields reach the
   * views inside the include, and the subclass takes it from slot 2 of the mapped array.
   */
  @NonNull
  public final LayoutCouponSetMealBinding includeCouponSetMeal;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoCouponLogo;

  @NonNull
  public final NumKeypadView keypadView;

  /**
   * Container of the included coupon layout; the subclass maps it from slot 1, the slot named as
   * the include's parent.
   */
  @NonNull
  public final ConstraintLayout layoutCoupon;

  @NonNull
  public final ConstraintLayout layoutEmptyCoupon;

  @NonNull
  public final InterceptConstraintLayout layoutInput;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCouponCash;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Sixteen view arguments in alphabetical field order; the subclass's casts must follow the same
   * order, and the local field count it passes is 1 to cover the included binding.
   */
  protected PopupGroupBuyVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, EditText etCouponNum, Guideline guidelineBegin,
      LayoutCouponSetMealBinding includeCouponSetMeal, ImageView ivClose, ImageView ivNoCouponLogo,
      NumKeypadView keypadView, ConstraintLayout layoutCoupon, ConstraintLayout layoutEmptyCoupon,
      InterceptConstraintLayout layoutInput, LinearLayout layoutTips, ProgressBar progressBar,
      RecyclerView rvCouponCash, TextView tvTips, TextView tvTitle, TextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etCouponNum = etCouponNum;
    this.guidelineBegin = guidelineBegin;
    this.includeCouponSetMeal = includeCouponSetMeal;
    this.ivClose = ivClose;
    this.ivNoCouponLogo = ivNoCouponLogo;
    this.keypadView = keypadView;
    this.layoutCoupon = layoutCoupon;
    this.layoutEmptyCoupon = layoutEmptyCoupon;
    this.layoutInput = layoutInput;
    this.layoutTips = layoutTips;
    this.progressBar = progressBar;
    this.rvCouponCash = rvCouponCash;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @NonNull
  public static PopupGroupBuyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGroupBuyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and, if attachToRoot is true, receives the inflated tree as a
    // child.
    return ViewDataBinding.<PopupGroupBuyVerifyBinding>inflateInternal(inflater, R.layout.popup_group_buy_verify, root, attachToRoot, component);
  }

  @NonNull
  public static PopupGroupBuyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGroupBuyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root view itself.
    return ViewDataBinding.<PopupGroupBuyVerifyBinding>inflateInternal(inflater, R.layout.popup_group_buy_verify, null, false, component);
  }

  public static PopupGroupBuyVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGroupBuyVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated popup_group_buy_verify view tree and casts the framework's result
    // to this type.
    return (PopupGroupBuyVerifyBinding)bind(component, view, R.layout.popup_group_buy_verify);
  }
}
