/*
 * Holds typed references to the views of the print_subtotal_setting_view layout: a title bar with
 * its image, a row container, and five PrintItemSettingView rows for the subtotal section. The
 * fields are final and assigned once by the protected constructor, which a subclass calls after
 * locating the views. The static inflate and bind overloads are the only ways to get an instance.
 * Each overload without a component parameter forwards to its counterpart with DataBindingUtil's
 * default component.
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
import com.talvilia.cashpos.ui.views.PrintItemSettingView;

public abstract class PrintSubtotalSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final PrintItemSettingView discountSubtotal;

  @NonNull
  public final PrintItemSettingView dishTotalPrices;

  @NonNull
  public final PrintItemSettingView orderAmount;

  @NonNull
  public final PrintItemSettingView orderSubtotal;

  @NonNull
  public final LinearLayout printSubtotalSettingLl;

  @NonNull
  public final RelativeLayout printSubtotalSettingTitle;

  @NonNull
  public final ImageView printSubtotalSettingTitleIv;

  @NonNull
  public final PrintItemSettingView serviceFee;

  /**
   * Five of the parameters are PrintItemSettingView, so argument order is the only thing tying a
   * view to its field; the subclass must follow this order exactly. _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected PrintSubtotalSettingViewBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull PrintItemSettingView discountSubtotal,
      @NonNull PrintItemSettingView dishTotalPrices, @NonNull PrintItemSettingView orderAmount,
      @NonNull PrintItemSettingView orderSubtotal, @NonNull LinearLayout printSubtotalSettingLl,
      @NonNull RelativeLayout printSubtotalSettingTitle,
      @NonNull ImageView printSubtotalSettingTitleIv,
      @NonNull PrintItemSettingView serviceFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountSubtotal = discountSubtotal;
    this.dishTotalPrices = dishTotalPrices;
    this.orderAmount = orderAmount;
    this.orderSubtotal = orderSubtotal;
    this.printSubtotalSettingLl = printSubtotalSettingLl;
    this.printSubtotalSettingTitle = printSubtotalSettingTitle;
    this.printSubtotalSettingTitleIv = printSubtotalSettingTitleIv;
    this.serviceFee = serviceFee;
  }

  /**
   * Used when the layout goes inside an existing parent. root provides layout parameters, and
   * attachToRoot decides whether the new view is also added to it.
   */
  @NonNull
  public static PrintSubtotalSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintSubtotalSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so the returned object is the binding for this
    // layout, with its view fields already filled in.
    return ViewDataBinding.<PrintSubtotalSettingViewBinding>inflateInternal(inflater, R.layout.print_subtotal_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintSubtotalSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached, so the caller must add
    // binding.getRoot() to a container to show it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintSubtotalSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintSubtotalSettingViewBinding>inflateInternal(inflater, R.layout.print_subtotal_setting_view, null, false, component);
  }

  /**
   * Wraps an existing root of this layout, such as one inflated without data binding, instead of
   * creating new views.
   */
  public static PrintSubtotalSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintSubtotalSettingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is matched against this layout's id, which is why the result can be cast to this
    // class.
    return (PrintSubtotalSettingViewBinding)bind(component, view, R.layout.print_subtotal_setting_view);
  }
}
