/*
 * Exposes the views of the bar-code print-setting layout as typed, final fields, and offers static
 * ways to obtain them. The inflate overloads build the view tree from print_bar_code_setting_view,
 * and bind wraps a tree that was already inflated from it. Each overload without a component
 * argument fetches DataBindingUtil's default component and forwards to its deprecated twin, so
 * both routes end in the ViewDataBinding helpers. A concrete subclass looks up each view and hands
 * it to the protected constructor.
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

public abstract class PrintBarCodeSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final PrintItemSettingView barCode;

  @NonNull
  public final PrintItemSettingView depositNoForBarCode;

  @NonNull
  public final LinearLayout printBarCodeLl;

  @NonNull
  public final RelativeLayout printBarCodeTitle;

  @NonNull
  public final ImageView printBarCodeTitleIv;

  /**
   * Subclasses must pass the views in exactly this parameter order. Both PrintItemSettingView
   * arguments share a type, so swapping them would still compile but would expose barCode and
   * depositNoForBarCode crossed.
   */
  protected PrintBarCodeSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrintItemSettingView barCode, PrintItemSettingView depositNoForBarCode,
      LinearLayout printBarCodeLl, RelativeLayout printBarCodeTitle,
      ImageView printBarCodeTitleIv) {
    // The fields below only hold the references they are given and attach no listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.barCode = barCode;
    this.depositNoForBarCode = depositNoForBarCode;
    this.printBarCodeLl = printBarCodeLl;
    this.printBarCodeTitle = printBarCodeTitle;
    this.printBarCodeTitleIv = printBarCodeTitleIv;
  }

  @NonNull
  public static PrintBarCodeSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies the
    // layout parameters for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.print_bar_code_setting_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PrintBarCodeSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintBarCodeSettingViewBinding>inflateInternal(inflater, R.layout.print_bar_code_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintBarCodeSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the layout's top element are not resolved
    // against a container, and the tree is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.print_bar_code_setting_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PrintBarCodeSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintBarCodeSettingViewBinding>inflateInternal(inflater, R.layout.print_bar_code_setting_view, null, false, component);
  }

  public static PrintBarCodeSettingViewBinding bind(@NonNull View view) {
    // The view must be the top of a tree inflated from print_bar_code_setting_view, because the
    // two-argument form casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PrintBarCodeSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which layout to expect for the view being wrapped.
    return (PrintBarCodeSettingViewBinding)bind(component, view, R.layout.print_bar_code_setting_view);
  }
}
