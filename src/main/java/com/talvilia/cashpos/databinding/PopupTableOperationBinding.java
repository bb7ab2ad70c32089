/*
 * Gives typed access to a single view of R.layout.popup_table_operation, its RecyclerView, and
 * builds the binding by inflating that layout or wrapping existing views. The inflate and bind
 * overloads without a component supply DataBindingUtil's default component and delegate to the
 * Object-typed overloads, which hand the layout id to ViewDataBinding.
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

/**
 * Exposes only rvOperation from R.layout.popup_table_operation, assigned once in the
 * constructor.
 */
public abstract class PopupTableOperationBinding extends ViewDataBinding {
  /**
   * This is the only view with a field, so any other part of the layout is reachable only through
   * getRoot().
   */
  @NonNull
  public final RecyclerView rvOperation;

  protected PopupTableOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOperation) {
    // Runs before the field assignment, as Java requires, and the base class keeps the root that
    // getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOperation = rvOperation;
  }

  @NonNull
  public static PopupTableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupTableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters to the inflated root, and attachToRoot also adds the views
    // to it.
    return ViewDataBinding.<PopupTableOperationBinding>inflateInternal(inflater, R.layout.popup_table_operation, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTableOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupTableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the result is detached until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<PopupTableOperationBinding>inflateInternal(inflater, R.layout.popup_table_operation, null, false, component);
  }

  public static PopupTableOperationBinding bind(@NonNull View view) {
    // Wraps already inflated views, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupTableOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, and the view should be the root of a
    // popup_table_operation layout.
    return (PopupTableOperationBinding)bind(component, view, R.layout.popup_table_operation);
  }
}
