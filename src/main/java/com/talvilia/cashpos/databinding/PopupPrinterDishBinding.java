/*
 * Exposes eight views of the popup_printer_dish layout as public final fields. They are a top bar
 * with a close area, a left and a right RecyclerView, a select-all view for the right side, and a
 * bottom bar with a check box and an OK text. The inflate and bind factories all go through
 * ViewDataBinding with R.layout.popup_printer_dish. The subclass it instantiates fills the fields
 * through the protected constructor, so callers never look the views up by id.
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

public abstract class PopupPrinterDishBinding extends ViewDataBinding {
  @NonNull
  public final CenterCheckBox printDishAllCb;

  @NonNull
  public final RelativeLayout printDishBottom;

  @NonNull
  public final RecyclerView printDishLeftList;

  @NonNull
  public final TextView printDishPopupOk;

  @NonNull
  public final PrintAllSelectView printDishRightAllSelect;

  @NonNull
  public final RecyclerView printDishRightList;

  @NonNull
  public final RelativeLayout printerDishTop;

  @NonNull
  public final RelativeLayout printerDishTopClose;

  /**
   * Assigns the views in the order the subclass supplies them. A mistake in that order would store
   * a view under the wrong field, or fail the subclass's cast before this point.
   */
  protected PopupPrinterDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterCheckBox printDishAllCb, RelativeLayout printDishBottom,
      RecyclerView printDishLeftList, TextView printDishPopupOk,
      PrintAllSelectView printDishRightAllSelect, RecyclerView printDishRightList,
      RelativeLayout printerDishTop, RelativeLayout printerDishTopClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printDishAllCb = printDishAllCb;
    this.printDishBottom = printDishBottom;
    this.printDishLeftList = printDishLeftList;
    this.printDishPopupOk = printDishPopupOk;
    this.printDishRightAllSelect = printDishRightAllSelect;
    this.printDishRightList = printDishRightList;
    this.printerDishTop = printerDishTop;
    this.printerDishTopClose = printerDishTopClose;
  }

  /**
   * Falls back to the default component from DataBindingUtil. attachToRoot decides whether the
   * inflated view is added to root or only takes its layout params.
   */
  @NonNull
  public static PopupPrinterDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopupPrinterDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPrinterDishBinding>inflateInternal(inflater, R.layout.popup_printer_dish, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the view for the caller to place.
   */
  @NonNull
  public static PopupPrinterDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopupPrinterDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPrinterDishBinding>inflateInternal(inflater, R.layout.popup_printer_dish, null, false, component);
  }

  /**
   * Binds a view that is already the root of an inflated popup_printer_dish layout.
   */
  public static PopupPrinterDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static PopupPrinterDishBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPrinterDishBinding)bind(component, view, R.layout.popup_printer_dish);
  }
}
