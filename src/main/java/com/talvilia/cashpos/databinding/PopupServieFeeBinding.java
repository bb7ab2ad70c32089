/*
 * Wraps R.layout.popup_servie_fee so its close icon, service fee list and two text views are
 * reachable as typed fields. Inflating creates the views, while binding attaches to views that
 * already exist. In both cases, the overloads without a component look up DataBindingUtil's
 * default component and delegate to the Object-typed variants.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

/**
 * Final view references for R.layout.popup_servie_fee, set once in the constructor and never
 * reassigned.
 */
public abstract class PopupServieFeeBinding extends ViewDataBinding {
  /**
   * Being final only pins the reference, so callers still change the view's own state, such as its
   * adapter or text, directly.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvServiceFee;

  @NonNull
  public final TextView tvOpt;

  @NonNull
  public final TextView tvTitle;

  protected PopupServieFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvServiceFee, TextView tvOpt, TextView tvTitle) {
    // Base-class setup must come before the assignments, and _localFieldCount is passed through
    // untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvServiceFee = rvServiceFee;
    this.tvOpt = tvOpt;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupServieFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as calling the four-argument overload with the default component, which is
    // null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupServieFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which XML is inflated, and root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<PopupServieFeeBinding>inflateInternal(inflater, R.layout.popup_servie_fee, root, attachToRoot, component);
  }

  @NonNull
  public static PopupServieFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupServieFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root's layout_ parameters are not resolved until the view is added
    // somewhere.
    return ViewDataBinding.<PopupServieFeeBinding>inflateInternal(inflater, R.layout.popup_servie_fee, null, false, component);
  }

  public static PopupServieFeeBinding bind(@NonNull View view) {
    // Binds to existing views with the default component, so no inflation happens on this path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupServieFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // A narrowing cast on the base result, where the view should come from a popup_servie_fee
    // layout.
    return (PopupServieFeeBinding)bind(component, view, R.layout.popup_servie_fee);
  }
}
