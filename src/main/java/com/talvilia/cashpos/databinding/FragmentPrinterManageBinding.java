/*
 * Gives typed access to the two named views of the fragment_printer_manage layout: the
 * printCenterList RecyclerView and the printDevicesEmpty LinearLayout. It creates a binding by
 * inflating the layout or by wrapping a view already inflated from it. Calls without a component
 * use DataBindingUtil's default component and end in ViewDataBinding with this layout id. A
 * subclass fills both fields through the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class FragmentPrinterManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView printCenterList;

  /**
   * A LinearLayout kept separate from printCenterList, so the code using the binding can change
   * its visibility independently of the list.
   */
  @NonNull
  public final LinearLayout printDevicesEmpty;

  /**
   * Both views are stored as passed, in this parameter order, and never change afterwards.
   */
  protected FragmentPrinterManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView printCenterList, LinearLayout printDevicesEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printCenterList = printCenterList;
    this.printDevicesEmpty = printDevicesEmpty;
  }

  @NonNull
  public static FragmentPrinterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false is used only for layout params, and the view is not
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPrinterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterManageBinding>inflateInternal(inflater, R.layout.fragment_printer_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrinterManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPrinterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterManageBinding>inflateInternal(inflater, R.layout.fragment_printer_manage, null, false, component);
  }

  public static FragmentPrinterManageBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating fragment_printer_manage again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPrinterManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_printer_manage, because the layout id selects
    // the binding class.
    return (FragmentPrinterManageBinding)bind(component, view, R.layout.fragment_printer_manage);
  }
}
