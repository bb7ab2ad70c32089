/*
 * Holds typed references to the eleven views with ids in the activity_turn_detail layout, so
 * screen code can reach them without searching the view tree. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding.bind. The shorter forms fill in DataBindingUtil's default component. The class
 * is abstract: a subclass resolves the views and passes them to the protected constructor, which
 * stores each one once in a final field.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTurnDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOnlyEndTurn;

  @NonNull
  public final TextView btnOnlyPrint;

  @NonNull
  public final TextView btnTurnPrint;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TabLayout tabLayoutDate;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Receives views that a subclass has already looked up. _localFieldCount tells the base class
   * how many observable fields to track, and ActivityTurnDetailBindingImpl passes 0.
   */
  protected ActivityTurnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOnlyEndTurn, TextView btnOnlyPrint, TextView btnTurnPrint, CardView cvBottom,
      LinearLayout llTab, ConstraintLayout llTop, TabLayout tabLayoutDate, TopBar topBar,
      TextView tvTip1, View viewBg, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOnlyEndTurn = btnOnlyEndTurn;
    this.btnOnlyPrint = btnOnlyPrint;
    this.btnTurnPrint = btnTurnPrint;
    this.cvBottom = cvBottom;
    this.llTab = llTab;
    this.llTop = llTop;
    this.tabLayoutDate = tabLayoutDate;
    this.topBar = topBar;
    this.tvTip1 = tvTip1;
    this.viewBg = viewBg;
    this.viewpager = viewpager;
  }

  /**
   * If root is non-null, it supplies layout parameters for the inflated view, and attachToRoot
   * decides whether that view is also added to root.
   */
  @NonNull
  public static ActivityTurnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTurnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTurnDetailBinding>inflateInternal(inflater, R.layout.activity_turn_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and stays detached
   * until the caller adds it, for example through setContentView.
   */
  @NonNull
  public static ActivityTurnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTurnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the detached case that the single-argument inflate
    // relies on.
    return ViewDataBinding.<ActivityTurnDetailBinding>inflateInternal(inflater, R.layout.activity_turn_detail, null, false, component);
  }

  /**
   * For a view tree that was already inflated from activity_turn_detail without this class.
   */
  public static ActivityTurnDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTurnDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_turn_detail, because the layout id passed here
    // selects the binding type that ViewDataBinding.bind builds.
    return (ActivityTurnDetailBinding)bind(component, view, R.layout.activity_turn_detail);
  }
}
