/*
 * Gives typed access to the views of the print_settlement_setting_view layout: a title bar with
 * its image, the container for the item rows, and seven PrintItemSettingView rows, each kept in a
 * final field set once in the constructor. Callers get an instance only through the static
 * factories, which either inflate the layout or wrap a root that is already inflated. Each
 * overload without a component argument forwards to its sibling with DataBindingUtil's default
 * component. The component-taking overloads pass this layout's id to ViewDataBinding, which builds
 * the binding.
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

public abstract class PrintSettlementSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final PrintItemSettingView barCode;

  @NonNull
  public final PrintItemSettingView boxCount;

  @NonNull
  public final PrintItemSettingView boxFee;

  @NonNull
  public final PrintItemSettingView deliveryFee;

  @NonNull
  public final PrintItemSettingView discountInfo;

  @NonNull
  public final PrintItemSettingView payAmount;

  @NonNull
  public final LinearLayout printSettlementSettingLl;

  @NonNull
  public final RelativeLayout printSettlementSettingTitle;

  @NonNull
  public final ImageView printSettlementSettingTitleIv;

  @NonNull
  public final PrintItemSettingView serialNo;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. Seven parameters
   * share the PrintItemSettingView type, so the compiler cannot catch a swapped argument; the
   * caller must keep this exact order, or for example the boxCount row would end up in barCode.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected PrintSettlementSettingViewBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull PrintItemSettingView barCode,
      @NonNull PrintItemSettingView boxCount, @NonNull PrintItemSettingView boxFee,
      @NonNull PrintItemSettingView deliveryFee, @NonNull PrintItemSettingView discountInfo,
      @NonNull PrintItemSettingView payAmount, @NonNull LinearLayout printSettlementSettingLl,
      @NonNull RelativeLayout printSettlementSettingTitle,
      @NonNull ImageView printSettlementSettingTitleIv,
      @NonNull PrintItemSettingView serialNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCode = barCode;
    this.boxCount = boxCount;
    this.boxFee = boxFee;
    this.deliveryFee = deliveryFee;
    this.discountInfo = discountInfo;
    this.payAmount = payAmount;
    this.printSettlementSettingLl = printSettlementSettingLl;
    this.printSettlementSettingTitle = printSettlementSettingTitle;
    this.printSettlementSettingTitleIv = printSettlementSettingTitleIv;
    this.serialNo = serialNo;
  }

  /**
   * The default component is whatever was registered with DataBindingUtil, or null if none was.
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static PrintSettlementSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintSettlementSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil, so the result is the binding
    // for it rather than a bare View.
    return ViewDataBinding.<PrintSettlementSettingViewBinding>inflateInternal(inflater, R.layout.print_settlement_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintSettlementSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintSettlementSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintSettlementSettingViewBinding>inflateInternal(inflater, R.layout.print_settlement_setting_view, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new copy; the
   * child views are looked up, not recreated.
   */
  public static PrintSettlementSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintSettlementSettingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PrintSettlementSettingViewBinding)bind(component, view, R.layout.print_settlement_setting_view);
  }
}
