/*
 * Holds typed references to fifteen views of the activity_sell_out layout. Among them are a
 * RecyclerView, a SwipeRefreshLayout, a MenuView, a TopBar, a ConstraintLayout named cslTip and
 * eight TextViews. The fields are final and filled once by the protected constructor, which
 * ViewDataBinding reaches when inflate builds the layout or bind wraps an existing tree. Every
 * overload that lacks a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes it, so all paths use R.layout.activity_sell_out. The class
 * holds no behaviour beyond these references.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.MenuView;
import com.talvilia.cashpos.ui.views.TopBar;

public abstract class ActivitySellOutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslTip;

  /**
   * divider is typed as a plain View, so only View methods such as setVisibility apply without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final MenuView menuView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDayRemainNumber;

  @NonNull
  public final TextView tvDishListTip;

  @NonNull
  public final TextView tvMemberLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSellOutSize;

  @NonNull
  public final TextView tvUnit;

  /**
   * Fifteen views follow the three superclass arguments in the declared order. Eight of them are
   * TextViews, so swapping two of those would still compile and wire the wrong text field.
   */
  protected ActivitySellOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslTip, View divider, LinearLayout leftLayout, MenuView menuView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TopBar topBar, TextView tvClear,
      TextView tvDayRemainNumber, TextView tvDishListTip, TextView tvMemberLogin, TextView tvName,
      TextView tvNumber, TextView tvSellOutSize, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslTip = cslTip;
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.menuView = menuView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.topBar = topBar;
    this.tvClear = tvClear;
    this.tvDayRemainNumber = tvDayRemainNumber;
    this.tvDishListTip = tvDishListTip;
    this.tvMemberLogin = tvMemberLogin;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSellOutSize = tvSellOutSize;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ActivitySellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root, and this binding for it is
    // still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellOutBinding>inflateInternal(inflater, R.layout.activity_sell_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false produce a detached tree, ready for the caller to place, for
    // example through setContentView.
    return ViewDataBinding.<ActivitySellOutBinding>inflateInternal(inflater, R.layout.activity_sell_out, null, false, component);
  }

  public static ActivitySellOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellOutBinding)bind(component, view, R.layout.activity_sell_out);
  }
}
