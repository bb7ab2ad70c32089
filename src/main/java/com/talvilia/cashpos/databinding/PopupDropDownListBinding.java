/*
 * Gives typed access to the single RecyclerView of the popup_drop_down_list layout. The binding is
 * created either by inflating that layout or by wrapping a view that is already inflated.
 * Overloads without a component fetch DataBindingUtil's default component and pass it on, so every
 * factory ends in inflateInternal or bind with R.layout.popup_drop_down_list.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class PopupDropDownListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Stores the list view supplied by the concrete binding; _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected PopupDropDownListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static PopupDropDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDropDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<PopupDropDownListBinding>inflateInternal(inflater, R.layout.popup_drop_down_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDropDownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDropDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for adding getRoot() to a container.
    return ViewDataBinding.<PopupDropDownListBinding>inflateInternal(inflater, R.layout.popup_drop_down_list, null, false, component);
  }

  public static PopupDropDownListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDropDownListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id through the data binding mapper; the cast assumes view is
    // the root of popup_drop_down_list.
    return (PopupDropDownListBinding)bind(component, view, R.layout.popup_drop_down_list);
  }
}
