/*
 * Provides typed references to the eight views of item_dish_modify_count (two ImageViews, a
 * LinearLayout and five TextViews) plus static factories that inflate that layout or bind a view
 * made from it. Component-free overloads fetch DataBindingUtil's default component and delegate to
 * the overloads that take one, which hand R.layout.item_dish_modify_count to ViewDataBinding. The
 * constructor stores each view once in a final field, so the references stay fixed for the
 * binding's life.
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

public abstract class ItemDishModifyCountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout layoutCountOpt;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDishName;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvOptCount;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Five TextViews of the same type follow each other, so a subclass that swaps two of them
   * compiles but binds fields to the wrong views; pass them in the declared order.
   */
  protected ItemDishModifyCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivMinus, LinearLayout layoutCountOpt, TextView tvDiscountPrice,
      TextView tvDishName, TextView tvMoneySymbol, TextView tvOptCount, TextView tvOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.layoutCountOpt = layoutCountOpt;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDishName = tvDishName;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvOptCount = tvOptCount;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @NonNull
  public static ItemDishModifyCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDishModifyCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDishModifyCountBinding>inflateInternal(inflater, R.layout.item_dish_modify_count, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDishModifyCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDishModifyCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and its layout attributes are not resolved
    // against any container.
    return ViewDataBinding.<ItemDishModifyCountBinding>inflateInternal(inflater, R.layout.item_dish_modify_count, null, false, component);
  }

  public static ItemDishModifyCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDishModifyCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null and is forwarded as given; the result is cast to this type.
    return (ItemDishModifyCountBinding)bind(component, view, R.layout.item_dish_modify_count);
  }
}
