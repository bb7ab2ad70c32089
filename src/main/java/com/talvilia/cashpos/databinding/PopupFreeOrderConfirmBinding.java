/*
 * Holds typed references to the views of the popup_free_order_confirm layout. These include a
 * reason list, an EditText with its enclosing LinearLayout, and cancel and confirm texts. The
 * binding is built by inflating that layout or by binding a view that already exists. Factories
 * without a component fetch DataBindingUtil's default component and delegate to the overloads that
 * take one. Those overloads end in inflateInternal or bind with R.layout.popup_free_order_confirm.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class PopupFreeOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout, so it can be shown or hidden as a whole, separately from etReason
   * inside it.
   */
  @NonNull
  public final LinearLayout layoutSelfInputReason;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as passed in, in the field order declared here; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected PopupFreeOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm, EditText etReason,
      ImageView ivClose, LinearLayout layoutSelfInputReason, RecyclerView rvReason,
      TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.layoutSelfInputReason = layoutSelfInputReason;
    this.rvReason = rvReason;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupFreeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupFreeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout params.
    return ViewDataBinding.<PopupFreeOrderConfirmBinding>inflateInternal(inflater, R.layout.popup_free_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PopupFreeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupFreeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<PopupFreeOrderConfirmBinding>inflateInternal(inflater, R.layout.popup_free_order_confirm, null, false, component);
  }

  public static PopupFreeOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupFreeOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves through the data binding mapper for this layout id; the cast assumes view is the
    // root of popup_free_order_confirm.
    return (PopupFreeOrderConfirmBinding)bind(component, view, R.layout.popup_free_order_confirm);
  }
}
