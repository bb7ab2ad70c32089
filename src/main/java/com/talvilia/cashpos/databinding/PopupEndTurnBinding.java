/*
 * Holds typed references to the four TextViews of the popup_end_turn layout and creates the
 * binding by inflating that layout or by binding a view that already exists. Overloads without a
 * component fetch DataBindingUtil's default component and delegate, so each path ends in
 * inflateInternal or bind with R.layout.popup_end_turn.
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

public abstract class PopupEndTurnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView tvGoOrder;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the TextViews as supplied by the concrete binding; _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected PopupEndTurnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, TextView btnLater, TextView tvGoOrder, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnLater = btnLater;
    this.tvGoOrder = tvGoOrder;
    this.tvTips = tvTips;
  }

  @NonNull
  public static PopupEndTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEndTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false takes only layout params from root.
    return ViewDataBinding.<PopupEndTurnBinding>inflateInternal(inflater, R.layout.popup_end_turn, root, attachToRoot, component);
  }

  @NonNull
  public static PopupEndTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEndTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<PopupEndTurnBinding>inflateInternal(inflater, R.layout.popup_end_turn, null, false, component);
  }

  public static PopupEndTurnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupEndTurnBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the data binding mapper by layout id; the cast assumes view is the root of
    // popup_end_turn.
    return (PopupEndTurnBinding)bind(component, view, R.layout.popup_end_turn);
  }
}
