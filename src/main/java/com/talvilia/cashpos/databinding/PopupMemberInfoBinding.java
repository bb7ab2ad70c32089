/*
 * Gives typed access to the views of popup_member_info. These include a header area with a
 * background and icons, member name, level and remaining-amount texts, a progress bar, a
 * scrollable card-detail section with label and value text pairs, a level-rule title row with a
 * RecyclerView, and confirm and cancel actions. Callers either inflate the layout through the
 * inflate overloads or wrap an existing view with bind, and every route ends in ViewDataBinding
 * with R.layout.popup_member_info. A subclass supplies all twenty-four views to the protected
 * constructor, which stores each one once in a final field.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class PopupMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * A ScrollView holds at most one direct child, so card-detail content sits inside a single
   * container within it.
   */
  @NonNull
  public final ScrollView layoutCardDetail;

  @NonNull
  public final LinearLayoutCompat layoutRuleTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This binding sets neither a layout manager nor an adapter, and a RecyclerView shows no rows
   * until a caller provides both.
   */
  @NonNull
  public final RecyclerView rvLevelRules;

  @NonNull
  public final TextView tvAdaptShop;

  /**
   * The fields ending in Pre sit beside the same-named fields without it, for example
   * tvAdaptShopPre and tvAdaptShop. Update the field without the suffix when changing a value.
   */
  @NonNull
  public final TextView tvAdaptShopPre;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCardRightTitle;

  @NonNull
  public final TextView tvCardTypeName;

  @NonNull
  public final TextView tvCardTypeNamePre;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLevelRulePre;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberLogout;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPayWayPre;

  @NonNull
  public final TextView tvRemainAmount;

  @NonNull
  public final TextView tvShopNameTop;

  @NonNull
  public final TextView tvStoreRule;

  @NonNull
  public final TextView tvStoreRulePre;

  /**
   * The view parameters run in alphabetical field order, and seventeen of them are TextViews. A
   * subclass must keep this order exactly, because a swapped pair compiles and silently binds the
   * wrong text.
   */
  protected PopupMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView ivIcon, ImageView ivQuestion, ScrollView layoutCardDetail,
      LinearLayoutCompat layoutRuleTitle, ProgressBar progressBar, RecyclerView rvLevelRules,
      TextView tvAdaptShop, TextView tvAdaptShopPre, TextView tvCancel, TextView tvCardRightTitle,
      TextView tvCardTypeName, TextView tvCardTypeNamePre, TextView tvConfirm,
      TextView tvLevelRulePre, TextView tvMemberLevel, TextView tvMemberLogout,
      TextView tvMemberName, TextView tvPayWay, TextView tvPayWayPre, TextView tvRemainAmount,
      TextView tvShopNameTop, TextView tvStoreRule, TextView tvStoreRulePre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.ivIcon = ivIcon;
    this.ivQuestion = ivQuestion;
    this.layoutCardDetail = layoutCardDetail;
    this.layoutRuleTitle = layoutRuleTitle;
    this.progressBar = progressBar;
    this.rvLevelRules = rvLevelRules;
    this.tvAdaptShop = tvAdaptShop;
    this.tvAdaptShopPre = tvAdaptShopPre;
    this.tvCancel = tvCancel;
    this.tvCardRightTitle = tvCardRightTitle;
    this.tvCardTypeName = tvCardTypeName;
    this.tvCardTypeNamePre = tvCardTypeNamePre;
    this.tvConfirm = tvConfirm;
    this.tvLevelRulePre = tvLevelRulePre;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberLogout = tvMemberLogout;
    this.tvMemberName = tvMemberName;
    this.tvPayWay = tvPayWay;
    this.tvPayWayPre = tvPayWayPre;
    this.tvRemainAmount = tvRemainAmount;
    this.tvShopNameTop = tvShopNameTop;
    this.tvStoreRule = tvStoreRule;
    this.tvStoreRulePre = tvStoreRulePre;
  }

  /**
   * Delegates with the default component from DataBindingUtil. With attachToRoot false, root is
   * used only for layout parameters.
   */
  @NonNull
  public static PopupMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns the binding the library builds for it.
    return ViewDataBinding.<PopupMemberInfoBinding>inflateInternal(inflater, R.layout.popup_member_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static PopupMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<PopupMemberInfoBinding>inflateInternal(inflater, R.layout.popup_member_info, null, false, component);
  }

  /**
   * The view must be the root of a popup_member_info inflation, since the lookup uses that layout
   * id.
   */
  public static PopupMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that bind returns.
    return (PopupMemberInfoBinding)bind(component, view, R.layout.popup_member_info);
  }
}
