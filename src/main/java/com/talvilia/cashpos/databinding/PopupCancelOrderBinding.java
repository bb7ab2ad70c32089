/*
 * Holds the five views of the popup_cancel_order layout, including a CheckedTextView for the
 * return-ticket option, and offers static methods that inflate the layout or bind an existing view
 * of it. Both paths funnel into ViewDataBinding with R.layout.popup_cancel_order, and the
 * overloads without a component supply DataBindingUtil's default one.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupCancelOrderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final CheckedTextView tvPrintReturnTicket;

  @NonNull
  public final TextView tvTitle;

  protected PopupCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCancel, TextView tvConfirm, CheckedTextView tvPrintReturnTicket,
      TextView tvTitle) {
    // Superclass set-up comes first; the view fields are final and are assigned exactly once here
    // from the subclass's arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrintReturnTicket = tvPrintReturnTicket;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent, attaching it only when
    // attachToRoot is true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<PopupCancelOrderBinding>inflateInternal(inflater, R.layout.popup_cancel_order, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCancelOrderBinding>inflateInternal(inflater, R.layout.popup_cancel_order, null, false, component);
  }

  public static PopupCancelOrderBinding bind(@NonNull View view) {
    // Reuses the two-argument bind with the default component rather than repeating the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCancelOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupCancelOrderBinding)bind(component, view, R.layout.popup_cancel_order);
  }
}
