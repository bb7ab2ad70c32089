/*
 * Exposes the eleven views of the popup_add_temp_dish layout as public final fields, so callers
 * reach each view directly instead of looking it up by id. Static inflate and bind factories are
 * the entry points: the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and all of them pass R.layout.popup_add_temp_dish to
 * ViewDataBinding. ViewDataBinding creates the concrete subclass, which resolves the views and
 * hands them to the protected constructor.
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
import com.talvilia.cashpos.ui.views.TitleEditText;

public abstract class PopupAddTempDishBinding extends ViewDataBinding {
  @NonNull
  public final TitleEditText etDishCategory;

  @NonNull
  public final TitleEditText etDishCount;

  @NonNull
  public final TitleEditText etDishName;

  @NonNull
  public final TitleEditText etDishPrice;

  @NonNull
  public final TitleEditText etDishUnit;

  @NonNull
  public final TitleEditText etStall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDishNameError;

  @NonNull
  public final TextView tvDishPriceError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, and six of them share the TitleEditText type. Passing them
   * in a different order still compiles but puts the wrong view in a field, so callers must keep
   * the declared order.
   */
  protected PopupAddTempDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleEditText etDishCategory, TitleEditText etDishCount, TitleEditText etDishName,
      TitleEditText etDishPrice, TitleEditText etDishUnit, TitleEditText etStall, ImageView ivClose,
      TextView tvConfirm, TextView tvDishNameError, TextView tvDishPriceError, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDishCategory = etDishCategory;
    this.etDishCount = etDishCount;
    this.etDishName = etDishName;
    this.etDishPrice = etDishPrice;
    this.etDishUnit = etDishUnit;
    this.etStall = etStall;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvDishNameError = tvDishNameError;
    this.tvDishPriceError = tvDishPriceError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupAddTempDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so bindings made here and through the no-parent overload resolve
    // adapters the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAddTempDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned in the
    // binding.
    return ViewDataBinding.<PopupAddTempDishBinding>inflateInternal(inflater, R.layout.popup_add_temp_dish, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAddTempDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAddTempDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the binding's root view to
    // a container itself.
    return ViewDataBinding.<PopupAddTempDishBinding>inflateInternal(inflater, R.layout.popup_add_temp_dish, null, false, component);
  }

  public static PopupAddTempDishBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAddTempDishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a popup_add_temp_dish layout.
    return (PopupAddTempDishBinding)bind(component, view, R.layout.popup_add_temp_dish);
  }
}
