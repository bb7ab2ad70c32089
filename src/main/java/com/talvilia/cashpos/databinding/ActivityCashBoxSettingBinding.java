/*
 * Holds the views of the activity_cash_box_setting layout as final fields: a RecyclerView, a
 * TopBar and the two TextViews tvConfirm and tvTitle. The static inflate methods create the
 * layout, and the bind methods wrap a view that already exists. Every overload ends in a call that
 * names R.layout.activity_cash_box_setting, so the base class always builds the binding for that
 * one layout. Overloads without a component argument first fetch DataBindingUtil's default
 * component, which is null unless one has been set.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

public abstract class ActivityCashBoxSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvConfirm and tvTitle share the TextView type. Passing them in the wrong order still compiles
   * but leaves each field pointing at the other view.
   */
  protected ActivityCashBoxSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TopBar topBar, TextView tvConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCashBoxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, so both paths inflate the same layout id; only
    // the component source differs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashBoxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashBoxSettingBinding>inflateInternal(inflater, R.layout.activity_cash_box_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashBoxSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashBoxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCashBoxSettingBinding>inflateInternal(inflater, R.layout.activity_cash_box_setting, null, false, component);
  }

  @NonNull
  public static ActivityCashBoxSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashBoxSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view; the result is then
    // cast down to this type.
    return (ActivityCashBoxSettingBinding)bind(component, view, R.layout.activity_cash_box_setting);
  }
}
