/*
 * Exposes the eight views of the popup_begin_turn layout as public final fields, among them an
 * amount EditText, a NumKeypadView and a constraint Guideline. The static inflate and bind
 * factories each forward R.layout.popup_begin_turn to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass then
 * resolves the views and passes them, in order, to the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupBeginTurnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBeginTurn;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvBeginTurnText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  /**
   * Four of the arguments are TextViews (btnBeginTurn, tvBeginTurnText, tvName, tvTips).
   * Reordering them compiles but mislabels the views, so the concrete subclass's argument order
   * must follow this list.
   */
  protected PopupBeginTurnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBeginTurn, EditText etPrice, Guideline guideLine, ImageView ivClose,
      NumKeypadView keypadView, TextView tvBeginTurnText, TextView tvName, TextView tvTips) {
    // Must run first, and it registers how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBeginTurn = btnBeginTurn;
    this.etPrice = etPrice;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvBeginTurnText = tvBeginTurnText;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @NonNull
  public static PopupBeginTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise leaves parent handling to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBeginTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is also attached to root only when attachToRoot is true.
    return ViewDataBinding.<PopupBeginTurnBinding>inflateInternal(inflater, R.layout.popup_begin_turn, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBeginTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBeginTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root view is detached until the caller adds it.
    return ViewDataBinding.<PopupBeginTurnBinding>inflateInternal(inflater, R.layout.popup_begin_turn, null, false, component);
  }

  public static PopupBeginTurnBinding bind(@NonNull View view) {
    // Binds an already inflated hierarchy, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBeginTurnBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of a popup_begin_turn hierarchy.
    return (PopupBeginTurnBinding)bind(component, view, R.layout.popup_begin_turn);
  }
}
