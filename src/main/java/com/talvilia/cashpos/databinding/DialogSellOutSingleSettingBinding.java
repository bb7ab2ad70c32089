/*
 * Exposes the views of the sell-out setting dialog as 25 public final fields. The binding is built
 * either by inflating R.layout.dialog_sell_out_single_setting or by binding an existing view. By
 * name, the fields form three input groups (sum, day and day remain), each with an EditText, a
 * NumKeypadView, a title and a clear TextView. Around them are four ConstraintLayouts, the option
 * texts tvSumSetting, tvCycleSetting and tvSumAndCycleSetting, and the confirm, cancel and close
 * controls. DialogSellOutSingleSettingBindingImpl looks the views up by id and passes them to the
 * protected constructor. The static methods route through the default component to the @Deprecated
 * overloads.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class DialogSellOutSingleSettingBinding extends ViewDataBinding {
  /**
   * etDayCount, etDayRemainCount and etSumCount receive the views with ids et_day_count,
   * et_day_remain_count and et_sum_count, as set by the table in
   * DialogSellOutSingleSettingBindingImpl.
   */
  @NonNull
  public final EditText etDayCount;

  @NonNull
  public final EditText etDayRemainCount;

  @NonNull
  public final EditText etSumCount;

  @NonNull
  public final ImageView ivClose;

  /**
   * There is one keypad per input group, but nothing in this class links a keypad to its EditText.
   */
  @NonNull
  public final NumKeypadView keypadDayCount;

  @NonNull
  public final NumKeypadView keypadDayRemainCount;

  @NonNull
  public final NumKeypadView keypadSum;

  @NonNull
  public final ConstraintLayout layoutDaySetting;

  /**
   * layoutRoot is the layout's root view: the Impl fills it from slot 0, the slot mapBindings
   * reserves for the root.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSumAndDaySetting;

  @NonNull
  public final ConstraintLayout layoutSumSetting;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmSetting;

  @NonNull
  public final TextView tvCycleSetting;

  @NonNull
  public final TextView tvDayClear;

  @NonNull
  public final TextView tvDayEtTitle;

  @NonNull
  public final TextView tvDayRemainClear;

  @NonNull
  public final TextView tvDayRemainTitle;

  @NonNull
  public final TextView tvRulerTip;

  @NonNull
  public final TextView tvSizeTip;

  @NonNull
  public final TextView tvSumAndCycleSetting;

  @NonNull
  public final TextView tvSumClear;

  @NonNull
  public final TextView tvSumEtTitle;

  @NonNull
  public final TextView tvSumSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the Impl's id
   * table. DialogSellOutSingleSettingBindingImpl passes its casts in exactly this order, so adding
   * or renaming a field means changing both classes together.
   */
  protected DialogSellOutSingleSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDayCount, EditText etDayRemainCount, EditText etSumCount,
      ImageView ivClose, NumKeypadView keypadDayCount, NumKeypadView keypadDayRemainCount,
      NumKeypadView keypadSum, ConstraintLayout layoutDaySetting, ConstraintLayout layoutRoot,
      ConstraintLayout layoutSumAndDaySetting, ConstraintLayout layoutSumSetting,
      TextView tvCancel, TextView tvConfirmSetting, TextView tvCycleSetting, TextView tvDayClear,
      TextView tvDayEtTitle, TextView tvDayRemainClear, TextView tvDayRemainTitle,
      TextView tvRulerTip, TextView tvSizeTip, TextView tvSumAndCycleSetting, TextView tvSumClear,
      TextView tvSumEtTitle, TextView tvSumSetting, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDayCount = etDayCount;
    this.etDayRemainCount = etDayRemainCount;
    this.etSumCount = etSumCount;
    this.ivClose = ivClose;
    this.keypadDayCount = keypadDayCount;
    this.keypadDayRemainCount = keypadDayRemainCount;
    this.keypadSum = keypadSum;
    this.layoutDaySetting = layoutDaySetting;
    this.layoutRoot = layoutRoot;
    this.layoutSumAndDaySetting = layoutSumAndDaySetting;
    this.layoutSumSetting = layoutSumSetting;
    this.tvCancel = tvCancel;
    this.tvConfirmSetting = tvConfirmSetting;
    this.tvCycleSetting = tvCycleSetting;
    this.tvDayClear = tvDayClear;
    this.tvDayEtTitle = tvDayEtTitle;
    this.tvDayRemainClear = tvDayRemainClear;
    this.tvDayRemainTitle = tvDayRemainTitle;
    this.tvRulerTip = tvRulerTip;
    this.tvSizeTip = tvSizeTip;
    this.tvSumAndCycleSetting = tvSumAndCycleSetting;
    this.tvSumClear = tvSumClear;
    this.tvSumEtTitle = tvSumEtTitle;
    this.tvSumSetting = tvSumSetting;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSellOutSingleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. root supplies layout params and, when attachToRoot is true, receives
    // the inflated view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSellOutSingleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<DialogSellOutSingleSettingBinding>inflateInternal(inflater, R.layout.dialog_sell_out_single_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSellOutSingleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSellOutSingleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSellOutSingleSettingBinding>inflateInternal(inflater, R.layout.dialog_sell_out_single_setting, null, false, component);
  }

  public static DialogSellOutSingleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSellOutSingleSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree was inflated from this same layout.
    return (DialogSellOutSingleSettingBinding)bind(component, view, R.layout.dialog_sell_out_single_setting);
  }
}
