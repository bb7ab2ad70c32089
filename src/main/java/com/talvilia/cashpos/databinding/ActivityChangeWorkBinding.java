/*
 * Exposes twenty-five views of the activity_change_work layout as final fields, for the screen
 * code to fill with text and wire up with listeners. Besides two ConstraintLayout containers,
 * cslStateClose and cslStateOpen, the fields are mostly TextViews, plus one TextClock, a TopBar, a
 * LinearLayout, a second ConstraintLayout and a plain View. The layout is created through the
 * static inflate methods, or an existing view is wrapped with bind. Overloads without a component
 * fetch DataBindingUtil's default component and delegate to the overloads that pass
 * R.layout.activity_change_work to the base class.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

public abstract class ActivityChangeWorkBinding extends ViewDataBinding {
  /**
   * btnStartWork and btnStartWorkStateStart are separate views, as are the two btnWatchRecord
   * fields. A click listener set on one view of a pair therefore does not reach the other.
   */
  @NonNull
  public final TextView btnStartWork;

  @NonNull
  public final TextView btnStartWorkStateStart;

  @NonNull
  public final TextView btnWatchRecord;

  @NonNull
  public final TextView btnWatchRecordStateStart;

  /**
   * Nothing here switches between cslStateClose and cslStateOpen; showing one container and hiding
   * the other is left to the code that uses this binding.
   */
  @NonNull
  public final ConstraintLayout cslStateClose;

  @NonNull
  public final ConstraintLayout cslStateOpen;

  @NonNull
  public final LinearLayout llOverDayTurn;

  /**
   * This field is typed as ConstraintLayout, so any layout params applied to its children must be
   * ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout llView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvChangeMan;

  @NonNull
  public final TextView tvChangeManTip;

  @NonNull
  public final TextView tvChangeRole;

  @NonNull
  public final TextView tvChangeTimeDate;

  /**
   * Unlike tvStartTimeHour, this field is a TextClock, which formats and refreshes the current
   * time by itself, so callers need not set its text.
   */
  @NonNull
  public final TextClock tvChangeTimeHour;

  @NonNull
  public final TextView tvChangeTimeTip;

  @NonNull
  public final TextView tvFinishOrderTip;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final TextView tvStartTimeDate;

  @NonNull
  public final TextView tvStartTimeHour;

  @NonNull
  public final TextView tvStartTimeTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnTurnLog;

  @NonNull
  public final TextView tvUnTurnTip;

  /**
   * A plain View with no subtype, so only generic View operations such as visibility and
   * background apply to it.
   */
  @NonNull
  public final View viewUnTurnBg;

  /**
   * The views arrive in the same order as the fields are declared. Because so many parameters are
   * TextViews, a subclass that misorders them still compiles while binding the wrong view to a
   * field.
   */
  protected ActivityChangeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartWork, TextView btnStartWorkStateStart, TextView btnWatchRecord,
      TextView btnWatchRecordStateStart, ConstraintLayout cslStateClose,
      ConstraintLayout cslStateOpen, LinearLayout llOverDayTurn, ConstraintLayout llView,
      TopBar topBar, TextView tvChangeMan, TextView tvChangeManTip, TextView tvChangeRole,
      TextView tvChangeTimeDate, TextClock tvChangeTimeHour, TextView tvChangeTimeTip,
      TextView tvFinishOrderTip, TextView tvOrderNumber, TextView tvOrderTip,
      TextView tvStartTimeDate, TextView tvStartTimeHour, TextView tvStartTimeTip, TextView tvTip,
      TextView tvUnTurnLog, TextView tvUnTurnTip, View viewUnTurnBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartWork = btnStartWork;
    this.btnStartWorkStateStart = btnStartWorkStateStart;
    this.btnWatchRecord = btnWatchRecord;
    this.btnWatchRecordStateStart = btnWatchRecordStateStart;
    this.cslStateClose = cslStateClose;
    this.cslStateOpen = cslStateOpen;
    this.llOverDayTurn = llOverDayTurn;
    this.llView = llView;
    this.topBar = topBar;
    this.tvChangeMan = tvChangeMan;
    this.tvChangeManTip = tvChangeManTip;
    this.tvChangeRole = tvChangeRole;
    this.tvChangeTimeDate = tvChangeTimeDate;
    this.tvChangeTimeHour = tvChangeTimeHour;
    this.tvChangeTimeTip = tvChangeTimeTip;
    this.tvFinishOrderTip = tvFinishOrderTip;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTip = tvOrderTip;
    this.tvStartTimeDate = tvStartTimeDate;
    this.tvStartTimeHour = tvStartTimeHour;
    this.tvStartTimeTip = tvStartTimeTip;
    this.tvTip = tvTip;
    this.tvUnTurnLog = tvUnTurnLog;
    this.tvUnTurnTip = tvUnTurnTip;
    this.viewUnTurnBg = viewUnTurnBg;
  }

  @NonNull
  public static ActivityChangeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeWorkBinding>inflateInternal(inflater, R.layout.activity_change_work, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root is inflated detached, and the caller must attach it itself.
    return ViewDataBinding.<ActivityChangeWorkBinding>inflateInternal(inflater, R.layout.activity_change_work, null, false, component);
  }

  @NonNull
  public static ActivityChangeWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding for this view before the result is cast
    // to this type.
    return (ActivityChangeWorkBinding)bind(component, view, R.layout.activity_change_work);
  }
}
