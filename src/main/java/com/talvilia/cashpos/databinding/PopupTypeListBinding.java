/*
 * Wraps the popup_type_list layout, whose only exposed view is a RecyclerView. Every static
 * factory ends in the base class inflating or binding that layout id with a binding component:
 * DataBindingUtil's default, unless a caller passes its own.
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

public abstract class PopupTypeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the single RecyclerView after the base constructor has recorded the component, root and
   * local field count.
   */
  protected PopupTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopupTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot only has an effect when a parent ViewGroup is given.
    return ViewDataBinding.<PopupTypeListBinding>inflateInternal(inflater, R.layout.popup_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed here, so the inflated root comes back detached.
    return ViewDataBinding.<PopupTypeListBinding>inflateInternal(inflater, R.layout.popup_type_list, null, false, component);
  }

  /**
   * Looks up the binding for an existing popup_type_list root view, using the default component.
   */
  public static PopupTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupTypeListBinding)bind(component, view, R.layout.popup_type_list);
  }
}
