/*
 * Exposes the single close TextView of the popup_scale_connect_fail layout. Static inflate
 * overloads create a binding by inflating that layout, and bind wraps a view that has already been
 * inflated. Overloads without a component add DataBindingUtil's default component and delegate to
 * the deprecated ones, which call ViewDataBinding with R.layout.popup_scale_connect_fail.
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

@SuppressWarnings("unchecked")
public abstract class PopupScaleConnectFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  protected PopupScaleConnectFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose) {
    // The base class gets the field count before the close view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
  }

  @NonNull
  public static PopupScaleConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupScaleConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PopupScaleConnectFailBinding>inflateInternal(inflater, R.layout.popup_scale_connect_fail, root, attachToRoot, component);
  }

  @NonNull
  public static PopupScaleConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupScaleConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the view.
    return ViewDataBinding.<PopupScaleConnectFailBinding>inflateInternal(inflater, R.layout.popup_scale_connect_fail, null, false, component);
  }

  public static PopupScaleConnectFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupScaleConnectFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from popup_scale_connect_fail.
    return (PopupScaleConnectFailBinding)bind(component, view, R.layout.popup_scale_connect_fail);
  }
}
