/*
 * Holds typed references to the twenty views with ids in the activity_turn_log layout. These
 * include the two custom view types BottomPageSelectorView and TurnPeriodLabelView, a TabLayout, a
 * TopBar, and several TextViews and containers. Screen code reads and updates them directly
 * instead of calling findViewById. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with this layout id, and every bind overload reaches ViewDataBinding.bind. The shorter forms
 * supply DataBindingUtil's default component. Only a subclass can create instances, because the
 * class is abstract and its constructor is protected.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.BottomPageSelectorView;
import com.talvilia.cashpos.ui.views.TopBar;
import com.talvilia.cashpos.ui.views.TurnPeriodLabelView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTurnLogBinding extends ViewDataBinding {
  @NonNull
  public final BottomPageSelectorView bvPage;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTurnTop;

  @NonNull
  public final TurnPeriodLabelView labelPeriod;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lltContainer;

  @NonNull
  public final RelativeLayout rlPageSize;

  @NonNull
  public final LinearLayout rlSelectDate;

  @NonNull
  public final RelativeLayout rlTurnUser;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvEmptyLog;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPageSize;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalPage;

  @NonNull
  public final TextView tvTurnTime;

  @NonNull
  public final TextView tvTurnUserText;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewDataBg;

  /**
   * Takes the resolved views in the fixed order of this parameter list; a subclass that maps slots
   * by number must follow this order. The local field count is forwarded to the base class, and
   * ActivityTurnLogBindingImpl passes 0.
   */
  protected ActivityTurnLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomPageSelectorView bvPage, ConstraintLayout clBottom, ConstraintLayout clTurnTop,
      TurnPeriodLabelView labelPeriod, View line, LinearLayout lltContainer,
      RelativeLayout rlPageSize, LinearLayout rlSelectDate, RelativeLayout rlTurnUser,
      TabLayout tabLayout, TopBar topBar, TextView tvEmptyLog, TextView tvEndTime,
      TextView tvPageSize, TextView tvStartTime, TextView tvTotalPage, TextView tvTurnTime,
      TextView tvTurnUserText, TextView tvUserName, View viewDataBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvPage = bvPage;
    this.clBottom = clBottom;
    this.clTurnTop = clTurnTop;
    this.labelPeriod = labelPeriod;
    this.line = line;
    this.lltContainer = lltContainer;
    this.rlPageSize = rlPageSize;
    this.rlSelectDate = rlSelectDate;
    this.rlTurnUser = rlTurnUser;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvEmptyLog = tvEmptyLog;
    this.tvEndTime = tvEndTime;
    this.tvPageSize = tvPageSize;
    this.tvStartTime = tvStartTime;
    this.tvTotalPage = tvTotalPage;
    this.tvTurnTime = tvTurnTime;
    this.tvTurnUserText = tvTurnUserText;
    this.tvUserName = tvUserName;
    this.viewDataBg = viewDataBg;
  }

  /**
   * When root is non-null, it provides layout parameters. The inflated view is added to root only
   * if attachToRoot is true.
   */
  @NonNull
  public static ActivityTurnLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTurnLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. It is passed through to inflateInternal along with this layout's
    // id.
    return ViewDataBinding.<ActivityTurnLogBinding>inflateInternal(inflater, R.layout.activity_turn_log, root, attachToRoot, component);
  }

  /**
   * Produces a detached view tree with no parent layout parameters, which suits an activity that
   * sets the root as its content view.
   */
  @NonNull
  public static ActivityTurnLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTurnLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and attachToRoot false is what leaves the tree detached.
    return ViewDataBinding.<ActivityTurnLogBinding>inflateInternal(inflater, R.layout.activity_turn_log, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_turn_log, using the default component.
   */
  public static ActivityTurnLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTurnLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_turn_log, since that layout id
    // determines which binding ViewDataBinding.bind returns.
    return (ActivityTurnLogBinding)bind(component, view, R.layout.activity_turn_log);
  }
}
