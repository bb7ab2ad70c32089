/*
 * Exposes the views of the popup_confirm_oncredit layout as final fields: mostly text views, plus
 * a close image, the main constraint layout and a plain View. Callers get an instance through
 * inflate, which loads the layout via ViewDataBinding.inflateInternal, or through bind, which
 * wraps an already inflated view. The overloads without a component argument forward
 * DataBindingUtil's default one.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupConfirmOncreditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhonePre;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvRemainPre;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypePre;

  @NonNull
  public final TextView tvUsable;

  @NonNull
  public final TextView tvUsablePre;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvUsedPre;

  /**
   * Typed only as View, so callers can change visibility or background through it but cannot set
   * text.
   */
  @NonNull
  public final View vDash;

  protected PopupConfirmOncreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ImageView ivClose, ConstraintLayout layoutMain, TextView tvName,
      TextView tvPhone, TextView tvPhonePre, TextView tvRemain, TextView tvRemainPre,
      TextView tvTitle, TextView tvType, TextView tvTypePre, TextView tvUsable,
      TextView tvUsablePre, TextView tvUsed, TextView tvUsedPre, View vDash) {
    // Views arrive by position in alphabetical field order. Thirteen parameters are TextView, so
    // swapping two of them would compile and quietly wire the wrong label.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhonePre = tvPhonePre;
    this.tvRemain = tvRemain;
    this.tvRemainPre = tvRemainPre;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypePre = tvTypePre;
    this.tvUsable = tvUsable;
    this.tvUsablePre = tvUsablePre;
    this.tvUsed = tvUsed;
    this.tvUsedPre = tvUsedPre;
    this.vDash = vDash;
  }

  @NonNull
  public static PopupConfirmOncreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupConfirmOncreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupConfirmOncreditBinding>inflateInternal(inflater, R.layout.popup_confirm_oncredit, root, attachToRoot, component);
  }

  @NonNull
  public static PopupConfirmOncreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupConfirmOncreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the popup container has to attach the root view and give it
    // layout parameters.
    return ViewDataBinding.<PopupConfirmOncreditBinding>inflateInternal(inflater, R.layout.popup_confirm_oncredit, null, false, component);
  }

  public static PopupConfirmOncreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupConfirmOncreditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from popup_confirm_oncredit.
    return (PopupConfirmOncreditBinding)bind(component, view, R.layout.popup_confirm_oncredit);
  }
}
