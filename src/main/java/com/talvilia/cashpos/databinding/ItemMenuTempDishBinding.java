/*
 * Provides typed entry points for the item_menu_temp_dish layout. The inflate overloads build a
 * new view tree with its binding, and the bind overloads wrap a tree that already exists. Each
 * non-deprecated form fills in DataBindingUtil's default component and hands off to the matching
 * deprecated form. That form calls ViewDataBinding's inflateInternal or bind with
 * R.layout.item_menu_temp_dish. The layout exposes no view fields, so the constructor only passes
 * the component, root view and local field count up.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

@SuppressWarnings("deprecation")
public abstract class ItemMenuTempDishBinding extends ViewDataBinding {
  @NonNull
  public static ItemMenuTempDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuTempDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuTempDishBinding>inflateInternal(inflater, R.layout.item_menu_temp_dish, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuTempDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuTempDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is never attached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ItemMenuTempDishBinding>inflateInternal(inflater, R.layout.item_menu_temp_dish, null, false, component);
  }

  public static ItemMenuTempDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuTempDishBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMenuTempDishBinding)bind(component, view, R.layout.item_menu_temp_dish);
  }

  protected ItemMenuTempDishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
