/*
 * Holds typed references to the views of the item_waimai_notification layout: five TextViews and
 * one ImageView. It also offers static inflate and bind entry points for that layout. Each inflate
 * overload funnels into inflateInternal with the layout id. The bind overloads attach to an
 * existing view tree. The variants without a component fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives the views from a
 * concrete subclass and stores them once in final fields, so the references never change for the
 * life of the binding.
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

import com.talvilia.cashpos.R;

public abstract class ItemWaimaiNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * The view parameters are assigned to fields of the same name. A subclass must pass them in this
   * exact order: btnAgree, btnReject, ivLogo, tvContent, tvTitle, tvViewDetail.
   */
  protected ItemWaimaiNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnReject, ImageView ivLogo, TextView tvContent, TextView tvTitle,
      TextView tvViewDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvViewDetail = tvViewDetail;
  }

  @NonNull
  public static ItemWaimaiNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the overload to call when no custom
    // DataBindingComponent is in use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaimaiNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null so the inflated view can be added to it.
    return ViewDataBinding.<ItemWaimaiNotificationBinding>inflateInternal(inflater, R.layout.item_waimai_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWaimaiNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaimaiNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which yields a detached view whose layout params the caller
    // must supply.
    return ViewDataBinding.<ItemWaimaiNotificationBinding>inflateInternal(inflater, R.layout.item_waimai_notification, null, false, component);
  }

  public static ItemWaimaiNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWaimaiNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library lookup for item_win_notification's layout id; a view
    // inflated from a different layout would not produce this binding type.
    return (ItemWaimaiNotificationBinding)bind(component, view, R.layout.item_waimai_notification);
  }
}
