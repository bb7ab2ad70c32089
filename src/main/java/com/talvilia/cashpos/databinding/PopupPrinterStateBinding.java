/*
 * Exposes typed references to six views of popup_printer_state, plus static inflate and bind entry
 * points for that layout. The inflate overloads lead to ViewDataBinding.inflateInternal and the
 * bind overloads lead to ViewDataBinding.bind, both given R.layout.popup_printer_state. The
 * constructor stores the views that a concrete subclass located.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class PopupPrinterStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrintMission;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrintLoc;

  @NonNull
  public final TextView tvPrintState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Subclasses must follow this parameter order. Three TextView arguments sit side by side, so
   * swapping them compiles but wires the wrong views.
   */
  protected PopupPrinterStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrintMission, RecyclerView recyclerView, TextView tvPrintLoc,
      TextView tvPrintState, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrintMission = llPrintMission;
    this.recyclerView = recyclerView;
    this.tvPrintLoc = tvPrintLoc;
    this.tvPrintState = tvPrintState;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static PopupPrinterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPrinterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the tree is
    // also added to it, as with LayoutInflater.
    return ViewDataBinding.<PopupPrinterStateBinding>inflateInternal(inflater, R.layout.popup_printer_state, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPrinterStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPrinterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and has no container layout parameters.
    return ViewDataBinding.<PopupPrinterStateBinding>inflateInternal(inflater, R.layout.popup_printer_state, null, false, component);
  }

  public static PopupPrinterStateBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPrinterStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind which binding class to build, so the cast matches only
    // views of popup_printer_state.
    return (PopupPrinterStateBinding)bind(component, view, R.layout.popup_printer_state);
  }
}
