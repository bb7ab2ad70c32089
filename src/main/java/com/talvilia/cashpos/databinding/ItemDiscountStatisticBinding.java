/*
 * Gives typed access to the three discount text views of the item_discount_statistic layout, with
 * static factories for inflating that layout or binding an already inflated view. The
 * component-free overloads read DataBindingUtil's default component and call the component-taking
 * ones, which pass R.layout.item_discount_statistic to ViewDataBinding. Views are fixed in the
 * constructor and kept in final fields.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemDiscountStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountCount;

  @NonNull
  public final TextView tvDiscountName;

  /**
   * The amount, count and name views are assigned by position, so callers of this protected
   * constructor must keep that order.
   */
  protected ItemDiscountStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDiscountAmount, TextView tvDiscountCount, TextView tvDiscountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountCount = tvDiscountCount;
    this.tvDiscountName = tvDiscountName;
  }

  @NonNull
  public static ItemDiscountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only provides layout parameters; when true the view is
    // added to it, following LayoutInflater's rules.
    return ViewDataBinding.<ItemDiscountStatisticBinding>inflateInternal(inflater, R.layout.item_discount_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountStatisticBinding>inflateInternal(inflater, R.layout.item_discount_statistic, null, false, component);
  }

  public static ItemDiscountStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (ItemDiscountStatisticBinding)bind(component, view, R.layout.item_discount_statistic);
  }
}
