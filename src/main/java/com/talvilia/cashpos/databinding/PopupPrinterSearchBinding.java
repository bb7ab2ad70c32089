/*
 * Holds typed references to ten views of the popup_printer_search layout. These are a top bar with
 * a close area, a tip image and a loading line, a RecyclerView, a second loading line in the
 * centre, a LinearLayout named printerSearchTip, and a LinearLayout with two TextViews named for
 * USB and network. The static inflate and bind factories route through ViewDataBinding with
 * R.layout.popup_printer_search. The subclass they yield sets every field once through the
 * protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.RotateGradientLineView;

public abstract class PopupPrinterSearchBinding extends ViewDataBinding {
  /**
   * One of two RotateGradientLineView fields; printerSearchTopLoading is the other, kept in the
   * top bar area.
   */
  @NonNull
  public final RotateGradientLineView printerSearchCenterLoading;

  @NonNull
  public final RecyclerView printerSearchList;

  /**
   * Parent LinearLayout that the printerSearchManualAddUsb and printerSearchManualAddNet views are
   * registered under.
   */
  @NonNull
  public final LinearLayout printerSearchManualAddLayout;

  @NonNull
  public final TextView printerSearchManualAddNet;

  @NonNull
  public final TextView printerSearchManualAddUsb;

  @NonNull
  public final LinearLayout printerSearchTip;

  @NonNull
  public final RelativeLayout printerSearchTop;

  @NonNull
  public final RelativeLayout printerSearchTopClose;

  @NonNull
  public final RotateGradientLineView printerSearchTopLoading;

  @NonNull
  public final ImageView printerSearchTopTipIv;

  /**
   * Parameter order defines which view lands in which field. The subclass must cast its array
   * entries in this same order, or a view is stored under the wrong name.
   */
  protected PopupPrinterSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RotateGradientLineView printerSearchCenterLoading, RecyclerView printerSearchList,
      LinearLayout printerSearchManualAddLayout, TextView printerSearchManualAddNet,
      TextView printerSearchManualAddUsb, LinearLayout printerSearchTip,
      RelativeLayout printerSearchTop, RelativeLayout printerSearchTopClose,
      RotateGradientLineView printerSearchTopLoading, ImageView printerSearchTopTipIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printerSearchCenterLoading = printerSearchCenterLoading;
    this.printerSearchList = printerSearchList;
    this.printerSearchManualAddLayout = printerSearchManualAddLayout;
    this.printerSearchManualAddNet = printerSearchManualAddNet;
    this.printerSearchManualAddUsb = printerSearchManualAddUsb;
    this.printerSearchTip = printerSearchTip;
    this.printerSearchTop = printerSearchTop;
    this.printerSearchTopClose = printerSearchTopClose;
    this.printerSearchTopLoading = printerSearchTopLoading;
    this.printerSearchTopTipIv = printerSearchTopTipIv;
  }

  /**
   * Takes the default component from DataBindingUtil. With attachToRoot true the inflated view
   * joins root; otherwise root supplies only layout params.
   */
  @NonNull
  public static PopupPrinterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopupPrinterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPrinterSearchBinding>inflateInternal(inflater, R.layout.popup_printer_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static PopupPrinterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopupPrinterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPrinterSearchBinding>inflateInternal(inflater, R.layout.popup_printer_search, null, false, component);
  }

  /**
   * Wraps a view that is already the root of popup_printer_search instead of inflating a new one.
   */
  public static PopupPrinterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static PopupPrinterSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPrinterSearchBinding)bind(component, view, R.layout.popup_printer_search);
  }
}
