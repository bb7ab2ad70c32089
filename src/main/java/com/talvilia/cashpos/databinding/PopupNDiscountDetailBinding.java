/*
 * Holds the nine views of the popup_n_discount_detail layout as final fields. These include a
 * RecyclerView, a divider View and several TextViews. Callers obtain an instance from the inflate
 * overloads, which create the hierarchy, or from bind, which adopts one already inflated. Every
 * path reaches ViewDataBinding with the popup_n_discount_detail layout id, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class PopupNDiscountDetailBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView reference is held; the adapter and layout manager are set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvDishList;

  @NonNull
  public final TextView tvCancelActivity;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * The subclass passes all nine views already resolved from the inflated hierarchy. Each final
   * field keeps its reference for the binding's life.
   */
  protected PopupNDiscountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivClose, RecyclerView rvDishList, TextView tvCancelActivity,
      TextView tvChooseCount, TextView tvConfirm, TextView tvTip, TextView tvTitle,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivClose = ivClose;
    this.rvDishList = rvDishList;
    this.tvCancelActivity = tvCancelActivity;
    this.tvChooseCount = tvChooseCount;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static PopupNDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and ViewDataBinding accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupNDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupNDiscountDetailBinding>inflateInternal(inflater, R.layout.popup_n_discount_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PopupNDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupNDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root into a
    // container.
    return ViewDataBinding.<PopupNDiscountDetailBinding>inflateInternal(inflater, R.layout.popup_n_discount_detail, null, false, component);
  }

  public static PopupNDiscountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNDiscountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of a popup_n_discount_detail hierarchy.
    return (PopupNDiscountDetailBinding)bind(component, view, R.layout.popup_n_discount_detail);
  }
}
