/*
 * Binds the activity_screen_lock layout and exposes a single view from it, the TopBar. Callers
 * create an instance with inflate, which builds the tree from the layout resource, or with bind,
 * which attaches to a tree that already exists. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it on, so both paths reach ViewDataBinding with
 * R.layout.activity_screen_lock.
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
import com.talvilia.cashpos.ui.views.TopBar;

public abstract class ActivityScreenLockBinding extends ViewDataBinding {
  @NonNull
  public final TopBar topBar;

  /**
   * Only topBar is stored here; ViewDataBinding keeps the root view and the binding component.
   */
  protected ActivityScreenLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may still be given so the tree gets layout parameters for that
    // parent type without being added to it.
    return ViewDataBinding.<ActivityScreenLockBinding>inflateInternal(inflater, R.layout.activity_screen_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScreenLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenLockBinding>inflateInternal(inflater, R.layout.activity_screen_lock, null, false, component);
  }

  public static ActivityScreenLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScreenLockBinding)bind(component, view, R.layout.activity_screen_lock);
  }
}
