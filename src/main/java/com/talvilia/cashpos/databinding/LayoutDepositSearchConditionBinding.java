/*
 * Holds typed references to the views of layout_deposit_search_condition: an EditText, six
 * TextViews and a plain background View. It also gives static ways to inflate or bind that layout.
 * Each inflate overload ends in inflateInternal with the layout id. The bind overloads attach to
 * an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores each view from a
 * concrete subclass in a final field, so the references are set once and never reassigned.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class LayoutDepositSearchConditionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDaySelect;

  @NonNull
  public final TextView tvDayType;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusSelect;

  @NonNull
  public final View viewConditionEditBg;

  /**
   * Views arrive in the order etPhone, tvClear, tvDaySelect, tvDayType, tvQuery, tvStatus,
   * tvStatusSelect, viewConditionEditBg. A subclass must cast its binding slots into this order.
   */
  protected LayoutDepositSearchConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPhone, TextView tvClear, TextView tvDaySelect,
      TextView tvDayType, TextView tvQuery, TextView tvStatus, TextView tvStatusSelect,
      View viewConditionEditBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.tvClear = tvClear;
    this.tvDaySelect = tvDaySelect;
    this.tvDayType = tvDayType;
    this.tvQuery = tvQuery;
    this.tvStatus = tvStatus;
    this.tvStatusSelect = tvStatusSelect;
    this.viewConditionEditBg = viewConditionEditBg;
  }

  @NonNull
  public static LayoutDepositSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDepositSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_deposit_search_condition. With attachToRoot true the view is added to root,
    // which must then be non-null.
    return ViewDataBinding.<LayoutDepositSearchConditionBinding>inflateInternal(inflater, R.layout.layout_deposit_search_condition, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDepositSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDepositSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the result is detached and has no container layout params.
    return ViewDataBinding.<LayoutDepositSearchConditionBinding>inflateInternal(inflater, R.layout.layout_deposit_search_condition, null, false, component);
  }

  public static LayoutDepositSearchConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDepositSearchConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses layout_deposit_search_condition's id, so passing a view from another layout
    // does not yield this binding type.
    return (LayoutDepositSearchConditionBinding)bind(component, view, R.layout.layout_deposit_search_condition);
  }
}
