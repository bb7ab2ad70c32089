/*
 * Exposes three LinearLayouts and a RecyclerView from the fragment_stall_manage layout as typed,
 * final fields. A binding is created either by inflating the layout or by wrapping an existing
 * view tree from it. Overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads, which hand the layout id to ViewDataBinding. A subclass supplies all
 * four views once through the protected constructor, and the fields stay fixed after that.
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

public abstract class FragmentStallManageBinding extends ViewDataBinding {
  /**
   * stallManageCashLl, stallManageCookLl and stallManageLabelLl are all plain LinearLayouts, so
   * the code using them tells them apart only by field name.
   */
  @NonNull
  public final LinearLayout stallManageCashLl;

  @NonNull
  public final LinearLayout stallManageCookLl;

  @NonNull
  public final LinearLayout stallManageLabelLl;

  @NonNull
  public final RecyclerView stallManageList;

  /**
   * Views are assigned in parameter order, so a subclass must pass the cash, cook and label
   * layouts and then the list in exactly this sequence.
   */
  protected FragmentStallManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout stallManageCashLl, LinearLayout stallManageCookLl,
      LinearLayout stallManageLabelLl, RecyclerView stallManageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stallManageCashLl = stallManageCashLl;
    this.stallManageCookLl = stallManageCookLl;
    this.stallManageLabelLl = stallManageLabelLl;
    this.stallManageList = stallManageList;
  }

  @NonNull
  public static FragmentStallManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only provides layout params and is not given the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStallManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStallManageBinding>inflateInternal(inflater, R.layout.fragment_stall_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStallManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStallManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStallManageBinding>inflateInternal(inflater, R.layout.fragment_stall_manage, null, false, component);
  }

  public static FragmentStallManageBinding bind(@NonNull View view) {
    // Creates the binding for a view that already exists, without inflating the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentStallManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_stall_manage, whose layout id picks
    // the binding class.
    return (FragmentStallManageBinding)bind(component, view, R.layout.fragment_stall_manage);
  }
}
