/*
 * Entry point for the include_turn_detail_top layout. The binding exposes no view fields, so
 * callers use it to inflate the layout or wrap an existing one, then reach the views through the
 * root the base class keeps. Every public overload ends in inflateInternal or the base bind with
 * the same layout resource, filling in DataBindingUtil's default component when none is given.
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

public abstract class IncludeTurnDetailTopBinding extends ViewDataBinding {
  /**
   * Takes only the base-class arguments, because the class keeps no view references of its own.
   */
  protected IncludeTurnDetailTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeTurnDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTurnDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null for the inflated view to be added to it.
    return ViewDataBinding.<IncludeTurnDetailTopBinding>inflateInternal(inflater, R.layout.include_turn_detail_top, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTurnDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTurnDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTurnDetailTopBinding>inflateInternal(inflater, R.layout.include_turn_detail_top, null, false, component);
  }

  public static IncludeTurnDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTurnDetailTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from include_turn_detail_top for the cast to hold.
    return (IncludeTurnDetailTopBinding)bind(component, view, R.layout.include_turn_detail_top);
  }
}
