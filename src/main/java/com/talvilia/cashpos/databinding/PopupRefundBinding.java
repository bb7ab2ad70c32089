/*
 * Exposes typed references to nine views of popup_refund, including two EditText fields, a
 * NumKeypadView and a LabelView, and provides static inflate and bind entry points for that
 * layout. The inflate paths end in ViewDataBinding.inflateInternal and the bind path ends in
 * ViewDataBinding.bind, all with R.layout.popup_refund. The short overloads pass
 * DataBindingUtil.getDefaultComponent on to the longer ones. The constructor stores the views
 * once, after a concrete subclass has located them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.LabelView;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupRefundBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned only in the constructor, so each keeps the same view for the
   * binding's whole life.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final LabelView labelViewReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmRefund;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match this list. The two EditText parameters and the four TextView
   * parameters share types, so a swap compiles while binding the wrong view.
   */
  protected PopupRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, EditText etReason, ImageView ivClose, NumKeypadView keypadView,
      LabelView labelViewReason, TextView tvCancel, TextView tvConfirmRefund, TextView tvPayWay,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.labelViewReason = labelViewReason;
    this.tvCancel = tvCancel;
    this.tvConfirmRefund = tvConfirmRefund;
    this.tvPayWay = tvPayWay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the new tree is
    // also added to it, as with LayoutInflater.
    return ViewDataBinding.<PopupRefundBinding>inflateInternal(inflater, R.layout.popup_refund, root, attachToRoot, component);
  }

  @NonNull
  public static PopupRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no container until a caller adds it.
    return ViewDataBinding.<PopupRefundBinding>inflateInternal(inflater, R.layout.popup_refund, null, false, component);
  }

  public static PopupRefundBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind which binding class to create, so the cast matches only
    // popup_refund views.
    return (PopupRefundBinding)bind(component, view, R.layout.popup_refund);
  }
}
