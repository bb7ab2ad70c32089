/*
 * Gives typed access to seven views of the print_collect_stat_setting_view layout: four
 * PrintItemSettingView rows, a LinearLayout, and a RelativeLayout title with its ImageView. Static
 * factories either inflate the layout through ViewDataBinding.inflateInternal or attach to an
 * existing root through bind, both keyed by the same layout id. Each returns the subclass instance
 * that supplies the views. The fields are final and set once in the constructor.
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

public abstract class PrintCollectStatSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final PrintItemSettingView collectComponent;

  @NonNull
  public final PrintItemSettingView collectMethod;

  @NonNull
  public final PrintItemSettingView collectStat;

  @NonNull
  public final PrintItemSettingView collectType;

  @NonNull
  public final LinearLayout printCollectStatLl;

  @NonNull
  public final RelativeLayout printCollectStatTitle;

  @NonNull
  public final ImageView printCollectStatTitleIv;

  /**
   * Parameters are alphabetical (collectComponent, collectMethod, collectStat, collectType, then
   * the layout views), so the subclass passes slots 6, 7, 4, 5, 3, 1, 2 in that order.
   */
  protected PrintCollectStatSettingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrintItemSettingView collectComponent,
      PrintItemSettingView collectMethod, PrintItemSettingView collectStat,
      PrintItemSettingView collectType, LinearLayout printCollectStatLl,
      RelativeLayout printCollectStatTitle, ImageView printCollectStatTitleIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectComponent = collectComponent;
    this.collectMethod = collectMethod;
    this.collectStat = collectStat;
    this.collectType = collectType;
    this.printCollectStatLl = printCollectStatLl;
    this.printCollectStatTitle = printCollectStatTitle;
    this.printCollectStatTitleIv = printCollectStatTitleIv;
  }

  /**
   * Falls back to DataBindingUtil's default component. root provides layout params, and it also
   * becomes the parent when attachToRoot is true.
   */
  @NonNull
  public static PrintCollectStatSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintCollectStatSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintCollectStatSettingViewBinding>inflateInternal(inflater, R.layout.print_collect_stat_setting_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static PrintCollectStatSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintCollectStatSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintCollectStatSettingViewBinding>inflateInternal(inflater, R.layout.print_collect_stat_setting_view, null, false, component);
  }

  /**
   * The view must be the root of a print_collect_stat_setting_view layout, since the binding
   * lookup uses that layout id.
   */
  public static PrintCollectStatSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintCollectStatSettingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PrintCollectStatSettingViewBinding)bind(component, view, R.layout.print_collect_stat_setting_view);
  }
}
