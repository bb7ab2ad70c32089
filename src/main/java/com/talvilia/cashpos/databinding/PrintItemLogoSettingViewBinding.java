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

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.widget.CenterCheckBox;

/**
 * Binding for print_item_logo_setting_view: a CenterCheckBox, a logo ImageView and a title
 * TextView, each as a typed field.
 */
public abstract class PrintItemLogoSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final CenterCheckBox printItemSettingCk;

  @NonNull
  public final ImageView printItemSettingLogo;

  @NonNull
  public final TextView printItemSettingLogoTitle;

  /**
   * Views are assigned in the order given, so subclasses must pass checkbox, logo, then title.
   */
  protected PrintItemLogoSettingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CenterCheckBox printItemSettingCk, ImageView printItemSettingLogo,
      TextView printItemSettingLogoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printItemSettingCk = printItemSettingCk;
    this.printItemSettingLogo = printItemSettingLogo;
    this.printItemSettingLogoTitle = printItemSettingLogoTitle;
  }

  /**
   * Uses the default binding component; root provides layout params and, when attachToRoot is
   * true, receives the inflated tree.
   */
  @NonNull
  public static PrintItemLogoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally you should call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PrintItemLogoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads lead here with one layout id, which must match the layout the subclass
    // expects.
    return ViewDataBinding.<PrintItemLogoSettingViewBinding>inflateInternal(inflater, R.layout.print_item_logo_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintItemLogoSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params are set only once the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally you should call {@link #inflate(LayoutInflater)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PrintItemLogoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintItemLogoSettingViewBinding>inflateInternal(inflater, R.layout.print_item_logo_setting_view, null, false, component);
  }

  /**
   * The given view must be the root of print_item_logo_setting_view for binding to succeed.
   */
  public static PrintItemLogoSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally you should call {@link #bind(View)}.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PrintItemLogoSettingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast required because the base bind method returns the general ViewDataBinding type.
    return (PrintItemLogoSettingViewBinding)bind(component, view, R.layout.print_item_logo_setting_view);
  }
}
