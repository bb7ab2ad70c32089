/*
 * Exposes the single RecyclerView of the popup_page_size layout, along with static entry points
 * that inflate that layout or wrap a view tree already inflated from it. The inflate and bind
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). They then
 * call the deprecated overloads, which pass the popup_page_size layout id on to ViewDataBinding
 * and cast the result to this type.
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

public abstract class PopupPageSizeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPageSize;

  /**
   * _localFieldCount is handed to the base class, which sizes its table of observed fields from
   * it; rvPageSize is simply stored.
   */
  protected PopupPageSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPageSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPageSize = rvPageSize;
  }

  @NonNull
  public static PopupPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPageSizeBinding>inflateInternal(inflater, R.layout.popup_page_size, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root view gets no layout parameters from a
    // container until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPageSizeBinding>inflateInternal(inflater, R.layout.popup_page_size, null, false, component);
  }

  public static PopupPageSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPageSizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPageSizeBinding)bind(component, view, R.layout.popup_page_size);
  }
}
