/*
 * Binds R.layout.popup_sell_out_before_order and exposes its close icon, bottom LinearLayout,
 * cancel and confirm texts, divider and title as final fields. Instances come only from the static
 * inflate and bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, and in this class only those
 * deprecated overloads reach ViewDataBinding with the layout id.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Final references to the views of R.layout.popup_sell_out_before_order. line is typed as a
 * plain View, so only View methods are available on it.
 */
public abstract class PopupSellOutBeforeOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  protected PopupSellOutBeforeOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, View line, LinearLayout llBottom, TextView tvCancel,
      TextView tvConfirm, TextView tvTitle) {
    // This runs first, as Java requires, and the base class keeps the component and the root view
    // that getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.line = line;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSellOutBeforeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, so this
    // normally inflates with no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSellOutBeforeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views join root; with root null, the layout_ attributes
    // on the layout's root are not applied against a parent.
    return ViewDataBinding.<PopupSellOutBeforeOrderBinding>inflateInternal(inflater, R.layout.popup_sell_out_before_order, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSellOutBeforeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSellOutBeforeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach leave the result detached until a caller adds getRoot() to
    // a container.
    return ViewDataBinding.<PopupSellOutBeforeOrderBinding>inflateInternal(inflater, R.layout.popup_sell_out_before_order, null, false, component);
  }

  public static PopupSellOutBeforeOrderBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated elsewhere and only typed field access is
    // needed, because no new views are created here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupSellOutBeforeOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it, and the view should be the
    // root of a popup_sell_out_before_order layout.
    return (PopupSellOutBeforeOrderBinding)bind(component, view, R.layout.popup_sell_out_before_order);
  }
}
