/*
 * Gives typed access to the views of the activity_main2 layout, each held in a final field set
 * once by the constructor. The inflate overloads build the view tree from that layout, and the
 * bind overloads wrap a tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends in either
 * inflateInternal or bind with R.layout.activity_main2.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

/**
 * Abstract, so instances come only from inflate or bind, and every field below refers to a view
 * inside the tree whose root getRoot() returns.
 */
public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChargeTip;

  @NonNull
  public final ImageView ivCloseBookTip;

  /**
   * Declared as a plain View rather than an ImageView, so image methods need a cast; ivTipPhone
   * below is typed the same way.
   */
  @NonNull
  public final View ivLogo;

  @NonNull
  public final View ivTipPhone;

  @NonNull
  public final ConstraintLayout layoutChargeWarn;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvTipLogo;

  @NonNull
  public final TextView tvTipPhone;

  @NonNull
  public final TextSwitcher tvWarnBanner;

  @NonNull
  public final ViewPager2 vpModules;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and
   * ActivityMain2BindingImpl passes 0. The view arguments must arrive in exactly this order,
   * because swapping two views of the same type still compiles but stores each view in the other's
   * field.
   */
  protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChargeTip, ImageView ivCloseBookTip, View ivLogo, View ivTipPhone,
      ConstraintLayout layoutChargeWarn, LinearLayout layoutIndicator, TopBar topBar,
      TextView tvTipLogo, TextView tvTipPhone, TextSwitcher tvWarnBanner, ViewPager2 vpModules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChargeTip = ivChargeTip;
    this.ivCloseBookTip = ivCloseBookTip;
    this.ivLogo = ivLogo;
    this.ivTipPhone = ivTipPhone;
    this.layoutChargeWarn = layoutChargeWarn;
    this.layoutIndicator = layoutIndicator;
    this.topBar = topBar;
    this.tvTipLogo = tvTipLogo;
    this.tvTipPhone = tvTipPhone;
    this.tvWarnBanner = tvWarnBanner;
    this.vpModules = vpModules;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no container supplies layout params.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_main2, because the lookup is keyed
   * by that layout id.
   */
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main2);
  }
}
