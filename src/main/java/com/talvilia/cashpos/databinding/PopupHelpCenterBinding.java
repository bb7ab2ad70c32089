/*
 * Gives typed access to the three views of the popup_help_center layout: a close image, a title
 * and a YkBaseWebView. It also supplies the factories that create the binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the popup_help_center layout id, and every
 * bind overload ends in the framework's bind call, whose result is cast to this type.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.ixdevo.fs.webview.view.YkBaseWebView;

public abstract class PopupHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YkBaseWebView webView;

  /**
   * Stores the views a subclass mapped; all three are final and are set only here.
   */
  protected PopupHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvTitle, YkBaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static PopupHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and, if attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<PopupHelpCenterBinding>inflateInternal(inflater, R.layout.popup_help_center, root, attachToRoot, component);
  }

  @NonNull
  public static PopupHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<PopupHelpCenterBinding>inflateInternal(inflater, R.layout.popup_help_center, null, false, component);
  }

  public static PopupHelpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated popup_help_center view tree and casts the result.
    return (PopupHelpCenterBinding)bind(component, view, R.layout.popup_help_center);
  }
}
