/*
 * Gives typed access to the 24 views of the popup_pay_auth layout: two parallel panels,
 * layoutWechat and layoutAlipay, each with its own QR image, success icon, state, guide and title
 * text. Shared elements include a title, tips, a close icon, a guideline, connector views, and an
 * error row with a warning icon. Static inflate and bind methods build an instance from that
 * layout. Each one ends in ViewDataBinding with the popup_pay_auth layout id.
 * PopupPayAuthBindingImpl supplies the views to the protected constructor and stores no variables
 * or expressions, so all state shown on screen is set by callers through these fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupPayAuthBinding extends ViewDataBinding {
  /**
   * guideLine is a ConstraintLayout Guideline, a positioning helper, so it anchors other views and
   * has no content of its own to set.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivAlipayQrcode;

  @NonNull
  public final ImageView ivAlipaySuccess;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ImageView ivWechatQrcode;

  @NonNull
  public final ImageView ivWechatSuccess;

  @NonNull
  public final ConstraintLayout layoutAlipay;

  @NonNull
  public final ConstraintLayout layoutWechat;

  /**
   * layoutWechatError is a LinearLayout that holds the error row. That row is separate from
   * ivWarning and tvWechatError, which have their own fields.
   */
  @NonNull
  public final LinearLayout layoutWechatError;

  @NonNull
  public final TextView tvAliSp;

  @NonNull
  public final TextView tvAlipayGuide;

  @NonNull
  public final TextView tvAlipayState;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAlipay;

  @NonNull
  public final TextView tvTitleWechat;

  @NonNull
  public final TextView tvWechatError;

  @NonNull
  public final TextView tvWechatGuide;

  @NonNull
  public final TextView tvWechatSp;

  @NonNull
  public final TextView tvWechatState;

  /**
   * The three v-prefixed fields are typed as plain View, so only View methods such as visibility
   * or background apply without a cast.
   */
  @NonNull
  public final View vCircleAlipay;

  @NonNull
  public final View vCircleWechat;

  @NonNull
  public final View vGradientLine;

  /**
   * Parameters follow the alphabetical order of the field names, not their order on screen.
   * PopupPayAuthBindingImpl passes views positionally and must keep to this exact order, or a view
   * lands in the wrong field or a cast fails.
   */
  protected PopupPayAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, ImageView ivAlipayQrcode, ImageView ivAlipaySuccess, ImageView ivClose,
      ImageView ivWarning, ImageView ivWechatQrcode, ImageView ivWechatSuccess,
      ConstraintLayout layoutAlipay, ConstraintLayout layoutWechat,
      LinearLayout layoutWechatError, TextView tvAliSp, TextView tvAlipayGuide,
      TextView tvAlipayState, TextView tvTips, TextView tvTitle, TextView tvTitleAlipay,
      TextView tvTitleWechat, TextView tvWechatError, TextView tvWechatGuide, TextView tvWechatSp,
      TextView tvWechatState, View vCircleAlipay, View vCircleWechat, View vGradientLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.ivAlipayQrcode = ivAlipayQrcode;
    this.ivAlipaySuccess = ivAlipaySuccess;
    this.ivClose = ivClose;
    this.ivWarning = ivWarning;
    this.ivWechatQrcode = ivWechatQrcode;
    this.ivWechatSuccess = ivWechatSuccess;
    this.layoutAlipay = layoutAlipay;
    this.layoutWechat = layoutWechat;
    this.layoutWechatError = layoutWechatError;
    this.tvAliSp = tvAliSp;
    this.tvAlipayGuide = tvAlipayGuide;
    this.tvAlipayState = tvAlipayState;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleAlipay = tvTitleAlipay;
    this.tvTitleWechat = tvTitleWechat;
    this.tvWechatError = tvWechatError;
    this.tvWechatGuide = tvWechatGuide;
    this.tvWechatSp = tvWechatSp;
    this.tvWechatState = tvWechatState;
    this.vCircleAlipay = vCircleAlipay;
    this.vCircleWechat = vCircleWechat;
    this.vGradientLine = vGradientLine;
  }

  @NonNull
  public static PopupPayAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPayAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id popup_pay_auth chooses which inflated tree and binding class come back.
    // Without a parent and with attachToRoot false, the root view has no layout parameters.
    return ViewDataBinding.<PopupPayAuthBinding>inflateInternal(inflater, R.layout.popup_pay_auth, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPayAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPayAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPayAuthBinding>inflateInternal(inflater, R.layout.popup_pay_auth, null, false, component);
  }

  public static PopupPayAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPayAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from popup_pay_auth, because the lookup is keyed by
    // that layout id before the result is cast to this type.
    return (PopupPayAuthBinding)bind(component, view, R.layout.popup_pay_auth);
  }
}
