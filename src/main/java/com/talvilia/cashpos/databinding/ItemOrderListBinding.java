/*
 * Exposes seventeen views of the item_order_list layout as final fields: one LinearLayout, six
 * ImageViews and ten TextViews, so callers reach them without lookups. The inflate overloads
 * create a new view tree from R.layout.item_order_list, and the bind overloads wrap one that
 * already exists. Each plain form supplies DataBindingUtil's default component and delegates to
 * its deprecated twin that takes the component explicitly. A concrete subclass finds the views and
 * hands them to the protected constructor, which stores each one once.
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

@SuppressWarnings("deprecation")
public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivCrossOut;

  @NonNull
  public final ImageView ivDishRefund;

  @NonNull
  public final ImageView ivMust;

  @NonNull
  public final ImageView ivPack;

  @NonNull
  public final ImageView ivWait;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvDishCount;

  @NonNull
  public final TextView tvDishName;

  @NonNull
  public final TextView tvDishPrice;

  @NonNull
  public final TextView tvFeeding;

  @NonNull
  public final TextView tvFlavor;

  @NonNull
  public final TextView tvOverAllSale;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvScribingPrice;

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one, and the result is the same as
    // calling the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from item_order_list, and the cast narrows what the base bind
    // returns to this binding type.
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout, so a subclass must match each argument to its field by name.
   */
  protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout iconLayout, ImageView ivCheckBox, ImageView ivCrossOut, ImageView ivDishRefund,
      ImageView ivMust, ImageView ivPack, ImageView ivWait, TextView tvBox, TextView tvDishCount,
      TextView tvDishName, TextView tvDishPrice, TextView tvFeeding, TextView tvFlavor,
      TextView tvOverAllSale, TextView tvRemarks, TextView tvSale, TextView tvScribingPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLayout = iconLayout;
    this.ivCheckBox = ivCheckBox;
    this.ivCrossOut = ivCrossOut;
    this.ivDishRefund = ivDishRefund;
    this.ivMust = ivMust;
    this.ivPack = ivPack;
    this.ivWait = ivWait;
    this.tvBox = tvBox;
    this.tvDishCount = tvDishCount;
    this.tvDishName = tvDishName;
    this.tvDishPrice = tvDishPrice;
    this.tvFeeding = tvFeeding;
    this.tvFlavor = tvFlavor;
    this.tvOverAllSale = tvOverAllSale;
    this.tvRemarks = tvRemarks;
    this.tvSale = tvSale;
    this.tvScribingPrice = tvScribingPrice;
  }
}
