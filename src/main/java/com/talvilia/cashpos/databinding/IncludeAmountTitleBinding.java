/*
 * Holds typed references to the nine views of the include_amount_title layout, one
 * ConstraintLayout and eight TextViews, and builds that holder either by inflating the layout or
 * by wrapping a view that is already inflated. The constructor stores each view once in a final
 * field, so callers read the views directly instead of looking them up by id. The overloads
 * without a component argument get the default component from DataBindingUtil and forward to the
 * deprecated overloads. Those overloads pass the layout resource to the data binding runtime.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Abstract, so instances come only from the static inflate and bind factories, which leave the
 * choice of concrete class to the data binding runtime.
 */
public abstract class IncludeAmountTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAmountTitle;

  @NonNull
  public final TextView tvCurrentAmount;

  @NonNull
  public final TextView tvItemTurnUser;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTradeOdd;

  @NonNull
  public final TextView tvTurnBeginTime;

  @NonNull
  public final TextView tvTurnEndTime;

  @NonNull
  public final TextView tvTurnId;

  @NonNull
  public final TextView tvTurnMode;

  /**
   * _localFieldCount goes straight to the base class. The views arrive already resolved from the
   * layout and are stored as given, with no null checks.
   */
  protected IncludeAmountTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAmountTitle, TextView tvCurrentAmount, TextView tvItemTurnUser,
      TextView tvOperation, TextView tvTradeOdd, TextView tvTurnBeginTime, TextView tvTurnEndTime,
      TextView tvTurnId, TextView tvTurnMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAmountTitle = clAmountTitle;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvItemTurnUser = tvItemTurnUser;
    this.tvOperation = tvOperation;
    this.tvTradeOdd = tvTradeOdd;
    this.tvTurnBeginTime = tvTurnBeginTime;
    this.tvTurnEndTime = tvTurnEndTime;
    this.tvTurnId = tvTurnId;
    this.tvTurnMode = tvTurnMode;
  }

  @NonNull
  public static IncludeAmountTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAmountTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeAmountTitleBinding>inflateInternal(inflater, R.layout.include_amount_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAmountTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAmountTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeAmountTitleBinding>inflateInternal(inflater, R.layout.include_amount_title, null, false, component);
  }

  public static IncludeAmountTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAmountTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an include_amount_title layout; the cast returns the binding
    // the runtime creates or finds for it.
    return (IncludeAmountTitleBinding)bind(component, view, R.layout.include_amount_title);
  }
}
