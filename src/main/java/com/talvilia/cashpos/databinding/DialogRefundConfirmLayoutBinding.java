/*
 * Declares typed view handles for the refund-confirm dialog layout and the static ways to get
 * them. inflate creates the views from R.layout.dialog_refund_confirm_layout and returns the
 * binding, while bind wraps a view tree that already exists. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the @Deprecated overloads, which do the
 * work. The constructor is protected, so instances come from a subclass that supplies the views.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class DialogRefundConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnBtnLayout;

  @NonNull
  public final LinearLayout lsContent;

  @NonNull
  public final RelativeLayout refundReasonLayout;

  @NonNull
  public final TextView refundReasonTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLsTip;

  @NonNull
  public final TextView tvLsTitle;

  protected DialogRefundConfirmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnBtnLayout, LinearLayout lsContent, RelativeLayout refundReasonLayout,
      TextView refundReasonTv, TextView tvCancel, TextView tvConfirm, TextView tvLsTip,
      TextView tvLsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnBtnLayout = lnBtnLayout;
    this.lsContent = lsContent;
    this.refundReasonLayout = refundReasonLayout;
    this.refundReasonTv = refundReasonTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLsTip = tvLsTip;
    this.tvLsTitle = tvLsTitle;
  }

  @NonNull
  public static DialogRefundConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the new view; when attachToRoot is true the view
    // is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRefundConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRefundConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_refund_confirm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRefundConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is not attached to anything and its
    // layout params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRefundConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRefundConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_refund_confirm_layout, null, false, component);
  }

  public static DialogRefundConfirmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundConfirmLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of
    // dialog_refund_confirm_layout.
    return (DialogRefundConfirmLayoutBinding)bind(component, view, R.layout.dialog_refund_confirm_layout);
  }
}
