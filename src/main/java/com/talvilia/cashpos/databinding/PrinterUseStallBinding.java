/*
 * Binds one entry of the printer_use_stall layout: four TextViews and a CenterCheckBox, held in
 * final fields. Judging by the names, this is a stall row for a printer, with its names, print
 * area, ticket and a selection box. A subclass fills the fields once through the protected
 * constructor. Callers get instances only through the static factories. Each overload without a
 * component delegates to its counterpart with DataBindingUtil's default component.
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
import com.talvilia.cashpos.widget.CenterCheckBox;

public abstract class PrinterUseStallBinding extends ViewDataBinding {
  @NonNull
  public final TextView printerUseStallName;

  @NonNull
  public final CenterCheckBox useStallCb;

  @NonNull
  public final TextView useStallName;

  @NonNull
  public final TextView useStallPrintArea;

  @NonNull
  public final TextView useStallPrintTicket;

  /**
   * The four TextView parameters can be swapped without a compile error, so the caller must follow
   * this order. useStallCb is the only parameter the type checker tells apart.
   */
  protected PrinterUseStallBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView printerUseStallName,
      @NonNull CenterCheckBox useStallCb, @NonNull TextView useStallName,
      @NonNull TextView useStallPrintArea, @NonNull TextView useStallPrintTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printerUseStallName = printerUseStallName;
    this.useStallCb = useStallCb;
    this.useStallName = useStallName;
    this.useStallPrintArea = useStallPrintArea;
    this.useStallPrintTicket = useStallPrintTicket;
  }

  @NonNull
  public static PrinterUseStallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Used when the row is inflated into a parent. root gives layout parameters, and attachToRoot
    // controls whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrinterUseStallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates the layout and returns its binding, so callers reach the views
    // through the fields instead of findViewById.
    return ViewDataBinding.<PrinterUseStallBinding>inflateInternal(inflater, R.layout.printer_use_stall, root, attachToRoot, component);
  }

  @NonNull
  public static PrinterUseStallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is detached and lacks parent layout parameters until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrinterUseStallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrinterUseStallBinding>inflateInternal(inflater, R.layout.printer_use_stall, null, false, component);
  }

  public static PrinterUseStallBinding bind(@NonNull View view) {
    // Wraps a root of this layout that already exists, for example one recycled from a list,
    // instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrinterUseStallBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, which makes the cast to this class hold.
    return (PrinterUseStallBinding)bind(component, view, R.layout.printer_use_stall);
  }
}
