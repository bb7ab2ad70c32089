/*
 * Gives callers typed final handles to eight views of the popup_printer_area layout. These are a
 * top bar and its close area, two RecyclerViews, a select-all view beside the right list, and a
 * bottom bar with a check box and an OK text. Every static factory passes
 * R.layout.popup_printer_area to ViewDataBinding, which either inflates the layout or binds an
 * existing root. The concrete subclass picked there fills the fields through the protected
 * constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.PrintAllSelectView;
import com.talvilia.cashpos.widget.CenterCheckBox;

public abstract class PopupPrinterAreaBinding extends ViewDataBinding {
  @NonNull
  public final CenterCheckBox printAreaAllCb;

  @NonNull
  public final RelativeLayout printAreaBottom;

  @NonNull
  public final RecyclerView printAreaLeftList;

  @NonNull
  public final TextView printAreaPopupOk;

  @NonNull
  public final PrintAllSelectView printAreaRightAllSelect;

  @NonNull
  public final RecyclerView printAreaRightList;

  @NonNull
  public final RelativeLayout printerAreaTop;

  @NonNull
  public final RelativeLayout printerAreaTopClose;

  /**
   * Stores each view exactly as the subclass passes it. Because the fields are final, the set of
   * views is fixed for the binding's lifetime. _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected PopupPrinterAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterCheckBox printAreaAllCb, RelativeLayout printAreaBottom,
      RecyclerView printAreaLeftList, TextView printAreaPopupOk,
      PrintAllSelectView printAreaRightAllSelect, RecyclerView printAreaRightList,
      RelativeLayout printerAreaTop, RelativeLayout printerAreaTopClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printAreaAllCb = printAreaAllCb;
    this.printAreaBottom = printAreaBottom;
    this.printAreaLeftList = printAreaLeftList;
    this.printAreaPopupOk = printAreaPopupOk;
    this.printAreaRightAllSelect = printAreaRightAllSelect;
    this.printAreaRightList = printAreaRightList;
    this.printerAreaTop = printerAreaTop;
    this.printerAreaTopClose = printerAreaTopClose;
  }

  /**
   * Takes the default component from DataBindingUtil, which stays null unless one was registered.
   * With attachToRoot true the new view is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static PopupPrinterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopupPrinterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPrinterAreaBinding>inflateInternal(inflater, R.layout.popup_printer_area, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and has no parent layout params.
   */
  @NonNull
  public static PopupPrinterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopupPrinterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPrinterAreaBinding>inflateInternal(inflater, R.layout.popup_printer_area, null, false, component);
  }

  /**
   * Wraps a view already inflated from popup_printer_area instead of inflating a new one.
   */
  public static PopupPrinterAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static PopupPrinterAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPrinterAreaBinding)bind(component, view, R.layout.popup_printer_area);
  }
}
