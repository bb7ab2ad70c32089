/*
 * Gives typed access to the popup_data_sync_loading layout, a BubbleProgressView from the app's
 * widget package and one text view, for whatever shows the data sync loading popup. The static
 * inflate and bind methods resolve the layout through ViewDataBinding and default the binding
 * component when none is given.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.widget.BubbleProgressView;

public abstract class PopupDataSyncLoadingBinding extends ViewDataBinding {
  /**
   * Declared as the custom BubbleProgressView, so its own methods can be called without a cast.
   */
  @NonNull
  public final BubbleProgressView bpv;

  @NonNull
  public final TextView tvTip;

  protected PopupDataSyncLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleProgressView bpv, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpv = bpv;
    this.tvTip = tvTip;
  }

  @NonNull
  public static PopupDataSyncLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDataSyncLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload converges here. attachToRoot true adds the view to root; false only
    // borrows root's layout parameters.
    return ViewDataBinding.<PopupDataSyncLoadingBinding>inflateInternal(inflater, R.layout.popup_data_sync_loading, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDataSyncLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDataSyncLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the root view itself.
    return ViewDataBinding.<PopupDataSyncLoadingBinding>inflateInternal(inflater, R.layout.popup_data_sync_loading, null, false, component);
  }

  public static PopupDataSyncLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDataSyncLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from popup_data_sync_loading instead of inflating a new one.
    return (PopupDataSyncLoadingBinding)bind(component, view, R.layout.popup_data_sync_loading);
  }
}
