/*
 * Exposes eight views of the item_order_set_list layout as final fields: a LinearLayout named
 * detailLayout and seven TextViews. It also provides inflate and bind entry points tied to
 * R.layout.item_order_set_list. Each plain overload supplies DataBindingUtil's default component
 * and delegates to the deprecated overload that takes a component explicitly. That overload calls
 * ViewDataBinding's inflateInternal or bind. A concrete subclass looks up the views and passes
 * them to the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

@SuppressWarnings("deprecation")
public abstract class ItemOrderSetListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvDishAddPrice;

  @NonNull
  public final TextView tvDishCount;

  @NonNull
  public final TextView tvDishName;

  @NonNull
  public final TextView tvFeeding;

  @NonNull
  public final TextView tvFlavor;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public static ItemOrderSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters for the new view, and attachToRoot
    // decides whether the view is added to it now.
    return ViewDataBinding.<ItemOrderSetListBinding>inflateInternal(inflater, R.layout.item_order_set_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderSetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderSetListBinding>inflateInternal(inflater, R.layout.item_order_set_list, null, false, component);
  }

  public static ItemOrderSetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderSetListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view tree already inflated from item_order_set_list, and no new views are
    // created.
    return (ItemOrderSetListBinding)bind(component, view, R.layout.item_order_set_list);
  }

  /**
   * Arguments follow alphabetical field order, and each is stored as given, after which the final
   * fields never change.
   */
  protected ItemOrderSetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailLayout, TextView tvBox, TextView tvDishAddPrice, TextView tvDishCount,
      TextView tvDishName, TextView tvFeeding, TextView tvFlavor, TextView tvRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.tvBox = tvBox;
    this.tvDishAddPrice = tvDishAddPrice;
    this.tvDishCount = tvDishCount;
    this.tvDishName = tvDishName;
    this.tvFeeding = tvFeeding;
    this.tvFlavor = tvFlavor;
    this.tvRemarks = tvRemarks;
  }
}
