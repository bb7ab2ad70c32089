/*
 * Declares the view fields of the popup_modify_dish_count layout and the static factories that
 * produce them. PopupModifyDishCountBindingImpl supplies the concrete subclass and locates the
 * seven views. The inflate overloads create a new hierarchy, while bind adopts one that already
 * exists. Component-less overloads forward to their counterparts with DataBindingUtil's default
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupModifyDishCountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNum;

  /**
   * Held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View etNumBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNumHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already cast by the subclass, so a type mismatch fails there, not here.
   */
  protected PopupModifyDishCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNum, View etNumBg, ImageView ivClose, NumKeypadView keypadView,
      TextView tvConfirm, TextView tvNumHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.etNumBg = etNumBg;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvConfirm = tvConfirm;
    this.tvNumHint = tvNumHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupModifyDishCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root contributes layout params but the
    // hierarchy stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupModifyDishCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupModifyDishCountBinding>inflateInternal(inflater, R.layout.popup_modify_dish_count, root, attachToRoot, component);
  }

  @NonNull
  public static PopupModifyDishCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupModifyDishCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root gets no parent-derived layout params until the caller
    // adds it.
    return ViewDataBinding.<PopupModifyDishCountBinding>inflateInternal(inflater, R.layout.popup_modify_dish_count, null, false, component);
  }

  public static PopupModifyDishCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupModifyDishCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_modify_dish_count hierarchy for the cast to succeed.
    return (PopupModifyDishCountBinding)bind(component, view, R.layout.popup_modify_dish_count);
  }
}
