/*
 * Holds typed references to the views of the activity_deputy_screen_setting layout and provides
 * static factories that create them. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload ends in the library's bind with the same id, so the
 * fields of the returned object all point into one view tree. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The fields are final and set once, so a fresh view
 * tree needs a fresh inflate or bind call.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

/**
 * Abstract: a concrete subclass looks the views up in the layout and hands them to the constructor
 * below.
 */
public abstract class ActivityDeputyScreenSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgDoubleDash;

  @NonNull
  public final LinearLayout bgSingleDash;

  @NonNull
  public final TextView btnAddImg;

  @NonNull
  public final TextView btnDoubleAddLeft;

  @NonNull
  public final TextView btnDoubleAddRight;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final TextView btnUploadSingleImg;

  @NonNull
  public final TextView doubleModeChangeBtn;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * rvImg is the only list in this layout, and nothing here gives it an adapter or layout manager,
   * so the caller must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView singleAddMoreBtn;

  @NonNull
  public final TextView singleModeChangeBtn;

  @NonNull
  public final TextView singleModifyBtn;

  /**
   * Typed as the app's own TopBar, so the matching view in the layout must be that class for the
   * cast into this field to succeed.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view exactly as received, in field order. Ten of the parameters are TextViews, so
   * swapping two of them would still compile but would wire a field to the wrong view.
   */
  protected ActivityDeputyScreenSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgDoubleDash, LinearLayout bgSingleDash,
      TextView btnAddImg, TextView btnDoubleAddLeft, TextView btnDoubleAddRight, ImageView btnNext,
      ImageView btnPrevious, TextView btnUploadSingleImg, TextView doubleModeChangeBtn,
      ConstraintLayout layoutImg, LinearLayout llLeft, LinearLayout llRight, RecyclerView rvImg,
      TextView singleAddMoreBtn, TextView singleModeChangeBtn, TextView singleModifyBtn,
      TopBar topBar, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDoubleDash = bgDoubleDash;
    this.bgSingleDash = bgSingleDash;
    this.btnAddImg = btnAddImg;
    this.btnDoubleAddLeft = btnDoubleAddLeft;
    this.btnDoubleAddRight = btnDoubleAddRight;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnUploadSingleImg = btnUploadSingleImg;
    this.doubleModeChangeBtn = doubleModeChangeBtn;
    this.layoutImg = layoutImg;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rvImg = rvImg;
    this.singleAddMoreBtn = singleAddMoreBtn;
    this.singleModeChangeBtn = singleModeChangeBtn;
    this.singleModifyBtn = singleModifyBtn;
    this.topBar = topBar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates the layout with root as the parent and attaches it only when attachToRoot is true;
   * with a null root the layout's top-level layout params are ignored by LayoutInflater.
   */
  @NonNull
  public static ActivityDeputyScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same path with an explicit binding component; inflateInternal inflates the layout id and
   * returns the binding already typed to this class.
   */
  @NonNull
  @Deprecated
  public static ActivityDeputyScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeputyScreenSettingBinding>inflateInternal(inflater, R.layout.activity_deputy_screen_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as a null root with attachToRoot false.
   */
  @NonNull
  public static ActivityDeputyScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeputyScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityDeputyScreenSettingBinding>inflateInternal(inflater, R.layout.activity_deputy_screen_setting, null, false, component);
  }

  public static ActivityDeputyScreenSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeputyScreenSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here ties the lookup to activity_deputy_screen_setting before the
    // result is cast to this type.
    return (ActivityDeputyScreenSettingBinding)bind(component, view, R.layout.activity_deputy_screen_setting);
  }
}
