/*
 * Gives typed access to nine identified views of popup_printer_use, plus static entry points that
 * either inflate that layout or wrap a view already built from it. The two inflate paths end in
 * ViewDataBinding.inflateInternal, and the bind path ends in ViewDataBinding.bind, each with
 * R.layout.popup_printer_use. The short overloads supply DataBindingUtil.getDefaultComponent to
 * the longer ones. The view fields are set once by the constructor, which a concrete subclass
 * calls after locating the views.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class PopupPrinterUseBinding extends ViewDataBinding {
  /**
   * The fields are final and set only in the constructor, so each one keeps the same view for the
   * binding's life.
   */
  @NonNull
  public final RelativeLayout printerAddUseClose;

  @NonNull
  public final LinearLayout printerUseBottom;

  @NonNull
  public final TextView printerUseFinishBtn;

  @NonNull
  public final RecyclerView printerUseStallCashList;

  @NonNull
  public final RecyclerView printerUseStallLabelList;

  @NonNull
  public final TextView printerUseStallManageBtn;

  @NonNull
  public final RelativeLayout printerUseStepIv;

  @NonNull
  public final RelativeLayout printerUseTop;

  @NonNull
  public final TextView printerUseUsb;

  /**
   * Argument order must match this list exactly. Three RelativeLayout parameters and several
   * TextView parameters share types, so a swap would compile yet wire the wrong view.
   */
  protected PopupPrinterUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout printerAddUseClose, LinearLayout printerUseBottom,
      TextView printerUseFinishBtn, RecyclerView printerUseStallCashList,
      RecyclerView printerUseStallLabelList, TextView printerUseStallManageBtn,
      RelativeLayout printerUseStepIv, RelativeLayout printerUseTop, TextView printerUseUsb) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.printerAddUseClose = printerAddUseClose;
    this.printerUseBottom = printerUseBottom;
    this.printerUseFinishBtn = printerUseFinishBtn;
    this.printerUseStallCashList = printerUseStallCashList;
    this.printerUseStallLabelList = printerUseStallLabelList;
    this.printerUseStallManageBtn = printerUseStallManageBtn;
    this.printerUseStepIv = printerUseStepIv;
    this.printerUseTop = printerUseTop;
    this.printerUseUsb = printerUseUsb;
  }

  @NonNull
  public static PopupPrinterUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPrinterUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the tree is
    // added to it.
    return ViewDataBinding.<PopupPrinterUseBinding>inflateInternal(inflater, R.layout.popup_printer_use, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPrinterUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPrinterUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<PopupPrinterUseBinding>inflateInternal(inflater, R.layout.popup_printer_use, null, false, component);
  }

  public static PopupPrinterUseBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPrinterUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind which binding class to create, so the cast matches only
    // popup_printer_use views.
    return (PopupPrinterUseBinding)bind(component, view, R.layout.popup_printer_use);
  }
}
