/*
 * Holds typed references to the four text views of the popup_confirm_end_turn layout, so popup
 * code can set texts and listeners without findViewById. Every inflate overload ends in one of two
 * deprecated variants that pass the layout id to ViewDataBinding.inflateInternal, and bind casts
 * the binding found for an existing view.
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

public abstract class PopupConfirmEndTurnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExitEndTurn;

  @NonNull
  public final TextView tvOverSeven;

  @NonNull
  public final TextView tvTips;

  protected PopupConfirmEndTurnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnExitEndTurn, TextView tvOverSeven, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnExitEndTurn = btnExitEndTurn;
    this.tvOverSeven = tvOverSeven;
    this.tvTips = tvTips;
  }

  @NonNull
  public static PopupConfirmEndTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never registered one still
    // inflate normally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupConfirmEndTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only lends layout
    // parameters, and a null root leaves the view detached.
    return ViewDataBinding.<PopupConfirmEndTurnBinding>inflateInternal(inflater, R.layout.popup_confirm_end_turn, root, attachToRoot, component);
  }

  @NonNull
  public static PopupConfirmEndTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupConfirmEndTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned root view has no parent until the caller attaches
    // it.
    return ViewDataBinding.<PopupConfirmEndTurnBinding>inflateInternal(inflater, R.layout.popup_confirm_end_turn, null, false, component);
  }

  public static PopupConfirmEndTurnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupConfirmEndTurnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from popup_confirm_end_turn.
    return (PopupConfirmEndTurnBinding)bind(component, view, R.layout.popup_confirm_end_turn);
  }
}
