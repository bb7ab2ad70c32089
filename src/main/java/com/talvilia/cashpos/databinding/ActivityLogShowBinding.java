/*
 * Holds typed references to the three views of activity_log_show, a RecyclerView and two Buttons,
 * plus static factories that create them. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the library's bind with this layout
 * id; the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class ActivityLogShowBinding extends ViewDataBinding {
  /**
   * Nothing here sets an adapter or layout manager; the caller must attach both before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as Button rather than TextView, so the layout's view must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button tvClear;

  @NonNull
  public final Button tvClose;

  /**
   * tvClear and tvClose share a type, so argument order alone decides which view each one holds.
   */
  protected ActivityLogShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Button tvClear, Button tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvClear = tvClear;
    this.tvClose = tvClose;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityLogShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogShowBinding>inflateInternal(inflater, R.layout.activity_log_show, root, attachToRoot, component);
  }

  /**
   * No parent: same as a null root with attachToRoot false.
   */
  @NonNull
  public static ActivityLogShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogShowBinding>inflateInternal(inflater, R.layout.activity_log_show, null, false, component);
  }

  /**
   * Binds an existing activity_log_show view with the default component.
   */
  public static ActivityLogShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the mapping before the cast.
    return (ActivityLogShowBinding)bind(component, view, R.layout.activity_log_show);
  }
}
