/*
 * Gives typed access to the 26 views of the popup_personal layout. These include user and shop
 * text fields, two text buttons, several ConstraintLayout sections, member icons, a data-update
 * row with its time label, a version label and an update badge. Static inflate methods create the
 * layout and wrap it, while bind wraps a tree already inflated from it. Each public overload
 * supplies DataBindingUtil.getDefaultComponent() and calls a deprecated overload. That overload
 * hands the popup_personal layout id to ViewDataBinding and casts the result to this type. The
 * protected constructor only stores the views in final fields.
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

public abstract class PopupPersonalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChangeWork;

  @NonNull
  public final TextView btnOpenCashBox;

  /**
   * csl1 through csl5 are numbered ConstraintLayout containers. Only their type is known here, so
   * check the layout file before assuming which rows they hold.
   */
  @NonNull
  public final ConstraintLayout csl1;

  @NonNull
  public final ConstraintLayout csl2;

  @NonNull
  public final ConstraintLayout csl3;

  @NonNull
  public final ConstraintLayout csl4;

  @NonNull
  public final ConstraintLayout csl5;

  @NonNull
  public final ConstraintLayout cslDataUpdate;

  @NonNull
  public final ImageView ivMarketMember;

  @NonNull
  public final ImageView ivWaimaiMember;

  /**
   * ivWaimaiMemberArrow is typed as plain View despite its iv prefix, so ImageView methods need a
   * cast.
   */
  @NonNull
  public final View ivWaimaiMemberArrow;

  @NonNull
  public final TextView tvDataUpdateTime;

  @NonNull
  public final TextView tvLoginOff;

  @NonNull
  public final TextView tvMerchantId;

  @NonNull
  public final TextView tvPosInfo;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * updateBadge is a plain View, so only View operations such as visibility apply without a cast.
   */
  @NonNull
  public final View updateBadge;

  /**
   * The field named view is a plain View. It is separate from the view parameter of the static
   * bind methods, which refers to the tree being wrapped.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewShopIcon;

  @NonNull
  public final View viewUserIcon;

  @NonNull
  public final ConstraintLayout viewUserInfo;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass passing 26 views
   * positionally must keep exactly this order, or a cast fails or a view lands in the wrong field.
   */
  protected PopupPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChangeWork, TextView btnOpenCashBox, ConstraintLayout csl1,
      ConstraintLayout csl2, ConstraintLayout csl3, ConstraintLayout csl4, ConstraintLayout csl5,
      ConstraintLayout cslDataUpdate, ImageView ivMarketMember, ImageView ivWaimaiMember,
      View ivWaimaiMemberArrow, TextView tvDataUpdateTime, TextView tvLoginOff,
      TextView tvMerchantId, TextView tvPosInfo, TextView tvShopName, TextView tvTip,
      TextView tvTitle, TextView tvUserName, TextView tvUserRole, TextView tvVersionCode,
      View updateBadge, View view, View viewShopIcon, View viewUserIcon,
      ConstraintLayout viewUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeWork = btnChangeWork;
    this.btnOpenCashBox = btnOpenCashBox;
    this.csl1 = csl1;
    this.csl2 = csl2;
    this.csl3 = csl3;
    this.csl4 = csl4;
    this.csl5 = csl5;
    this.cslDataUpdate = cslDataUpdate;
    this.ivMarketMember = ivMarketMember;
    this.ivWaimaiMember = ivWaimaiMember;
    this.ivWaimaiMemberArrow = ivWaimaiMemberArrow;
    this.tvDataUpdateTime = tvDataUpdateTime;
    this.tvLoginOff = tvLoginOff;
    this.tvMerchantId = tvMerchantId;
    this.tvPosInfo = tvPosInfo;
    this.tvShopName = tvShopName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.tvVersionCode = tvVersionCode;
    this.updateBadge = updateBadge;
    this.view = view;
    this.viewShopIcon = viewShopIcon;
    this.viewUserIcon = viewUserIcon;
    this.viewUserInfo = viewUserInfo;
  }

  @NonNull
  public static PopupPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The popup_personal layout id here decides which tree is inflated. With attachToRoot true,
    // the returned root is added to root straight away.
    return ViewDataBinding.<PopupPersonalBinding>inflateInternal(inflater, R.layout.popup_personal, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout parameters until a caller
    // adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPersonalBinding>inflateInternal(inflater, R.layout.popup_personal, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from popup_personal, since the overload below looks
   * it up by that layout id.
   */
  public static PopupPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPersonalBinding)bind(component, view, R.layout.popup_personal);
  }
}
