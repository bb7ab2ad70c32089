/*
 * Gives typed access to the three text views of popup_logout_turn_alert: two buttons and a tips
 * text. Callers build the layout with an inflate overload or wrap an existing view with bind, and
 * both end in ViewDataBinding with R.layout.popup_logout_turn_alert. A subclass passes the found
 * views to the protected constructor.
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

public abstract class PopupLogoutTurnAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExitAutoEndTurn;

  @NonNull
  public final TextView btnOnlyExit;

  @NonNull
  public final TextView tvTips;

  /**
   * All three views are TextViews, so a subclass must pass them in alphabetical field order: the
   * compiler cannot catch a swap.
   */
  protected PopupLogoutTurnAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExitAutoEndTurn, TextView btnOnlyExit, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExitAutoEndTurn = btnExitAutoEndTurn;
    this.btnOnlyExit = btnOnlyExit;
    this.tvTips = tvTips;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only provides
   * layout parameters.
   */
  @NonNull
  public static PopupLogoutTurnAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLogoutTurnAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLogoutTurnAlertBinding>inflateInternal(inflater, R.layout.popup_logout_turn_alert, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view has no container layout parameters until it is attached.
   */
  @NonNull
  public static PopupLogoutTurnAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLogoutTurnAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupLogoutTurnAlertBinding>inflateInternal(inflater, R.layout.popup_logout_turn_alert, null, false, component);
  }

  /**
   * Expects a view inflated from popup_logout_turn_alert, because the lookup uses that layout id.
   */
  public static PopupLogoutTurnAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLogoutTurnAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns.
    return (PopupLogoutTurnAlertBinding)bind(component, view, R.layout.popup_logout_turn_alert);
  }
}
