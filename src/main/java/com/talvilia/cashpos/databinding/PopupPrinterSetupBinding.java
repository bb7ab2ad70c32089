/*
 * Holds typed references to the fifteen identified views of the popup_printer_setup layout and
 * offers static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. A caller either builds a new view tree or wraps one that
 * already exists. The view fields are filled once, by the constructor, which a concrete subclass
 * calls after it has found the views in the root.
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

public abstract class PopupPrinterSetupBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so after construction it keeps
   * pointing at the same view of the inflated tree for the binding's whole life.
   */
  @NonNull
  public final RelativeLayout printerAddUseClose;

  @NonNull
  public final TextView printerSetup;

  @NonNull
  public final LinearLayout printerSetupBottom;

  @NonNull
  public final TextView printerSetupDelete;

  @NonNull
  public final TextView printerSetupEnable;

  @NonNull
  public final TextView printerSetupPrintTest;

  @NonNull
  public final RecyclerView printerSetupStallCashList;

  @NonNull
  public final RecyclerView printerSetupStallLabelList;

  @NonNull
  public final RelativeLayout printerSetupTop;

  @NonNull
  public final TextView setupBasePrinterEdit;

  @NonNull
  public final TextView setupBasePrinterInfo;

  @NonNull
  public final ImageView setupBasePrinterIv;

  @NonNull
  public final TextView setupBasePrinterName;

  @NonNull
  public final TextView setupBasePrinterStatus;

  @NonNull
  public final TextView setupStallPrinterEdit;

  /**
   * Subclasses pass the views they located, and they must keep this exact order. Many parameters
   * share the type TextView, so a swapped argument would still compile while wiring the wrong view
   * to a field.
   */
  protected PopupPrinterSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout printerAddUseClose, TextView printerSetup, LinearLayout printerSetupBottom,
      TextView printerSetupDelete, TextView printerSetupEnable, TextView printerSetupPrintTest,
      RecyclerView printerSetupStallCashList, RecyclerView printerSetupStallLabelList,
      RelativeLayout printerSetupTop, TextView setupBasePrinterEdit, TextView setupBasePrinterInfo,
      ImageView setupBasePrinterIv, TextView setupBasePrinterName,
      TextView setupBasePrinterStatus, TextView setupStallPrinterEdit) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.printerAddUseClose = printerAddUseClose;
    this.printerSetup = printerSetup;
    this.printerSetupBottom = printerSetupBottom;
    this.printerSetupDelete = printerSetupDelete;
    this.printerSetupEnable = printerSetupEnable;
    this.printerSetupPrintTest = printerSetupPrintTest;
    this.printerSetupStallCashList = printerSetupStallCashList;
    this.printerSetupStallLabelList = printerSetupStallLabelList;
    this.printerSetupTop = printerSetupTop;
    this.setupBasePrinterEdit = setupBasePrinterEdit;
    this.setupBasePrinterInfo = setupBasePrinterInfo;
    this.setupBasePrinterIv = setupBasePrinterIv;
    this.setupBasePrinterName = setupBasePrinterName;
    this.setupBasePrinterStatus = setupBasePrinterStatus;
    this.setupStallPrinterEdit = setupStallPrinterEdit;
  }

  @NonNull
  public static PopupPrinterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is whatever DataBindingUtil.setDefaultComponent
    // last stored and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPrinterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root supplies layout parameters, and attachToRoot decides
    // whether the new tree is also added to it.
    return ViewDataBinding.<PopupPrinterSetupBinding>inflateInternal(inflater, R.layout.popup_printer_setup, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPrinterSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPrinterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no container layout
    // parameters until a caller adds it somewhere.
    return ViewDataBinding.<PopupPrinterSetupBinding>inflateInternal(inflater, R.layout.popup_printer_setup, null, false, component);
  }

  public static PopupPrinterSetupBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPrinterSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind which binding class to build for the view, so the cast
    // matches only views of popup_printer_setup.
    return (PopupPrinterSetupBinding)bind(component, view, R.layout.popup_printer_setup);
  }
}
