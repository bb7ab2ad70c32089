/*
 * Holds the views of the popup_wifi_state layout: a text button btnGoSystemNetwork, a FrameLayout
 * flCircle, an ImageView ivWifi, three text views and a RotateGradientLineView. Each static
 * inflate or bind overload passes that layout id to the base class with a binding component,
 * DataBindingUtil's default unless one is supplied. The binding it returns has all seven final
 * fields set through the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.RotateGradientLineView;

public abstract class PopupWifiStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoSystemNetwork;

  @NonNull
  public final FrameLayout flCircle;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * vRotate is typed as the app's own RotateGradientLineView, not a platform widget.
   */
  @NonNull
  public final RotateGradientLineView vRotate;

  /**
   * Stores each view after the base constructor records component, root and local field count. A
   * subclass must pass all seven views in this parameter order.
   */
  protected PopupWifiStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGoSystemNetwork, FrameLayout flCircle, ImageView ivWifi, TextView tvIp,
      TextView tvState, TextView tvTitle, RotateGradientLineView vRotate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoSystemNetwork = btnGoSystemNetwork;
    this.flCircle = flCircle;
    this.ivWifi = ivWifi;
    this.tvIp = tvIp;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.vRotate = vRotate;
  }

  @NonNull
  public static PopupWifiStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWifiStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWifiStateBinding>inflateInternal(inflater, R.layout.popup_wifi_state, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWifiStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller receives a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWifiStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWifiStateBinding>inflateInternal(inflater, R.layout.popup_wifi_state, null, false, component);
  }

  public static PopupWifiStateBinding bind(@NonNull View view) {
    // view must already be the root of a popup_wifi_state layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWifiStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call's result is cast to this type.
    return (PopupWifiStateBinding)bind(component, view, R.layout.popup_wifi_state);
  }
}
