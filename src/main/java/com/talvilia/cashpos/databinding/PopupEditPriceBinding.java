/*
 * Exposes the views of the popup_edit_price layout, including a price EditText and a
 * NumKeypadView, as final fields. The binding is built either by inflating the layout or by
 * binding a view that already exists. Component-less overloads pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads call inflateInternal or bind with
 * R.layout.popup_edit_price. PopupEditPriceBindingImpl finds the views and hands them to the
 * protected constructor.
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

public abstract class PopupEditPriceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the app's NumKeypadView, so the cast in PopupEditPriceBindingImpl fails if the
   * layout's keypadView is a different view class.
   */
  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters come in the field order declared here; PopupEditPriceBindingImpl picks array slots
   * to match, so reordering parameters means reordering its casts too.
   */
  protected PopupEditPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivClose, NumKeypadView keypadView, TextView tvConfirm,
      TextView tvTips, TextView tvTitle, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static PopupEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout params.
    return ViewDataBinding.<PopupEditPriceBinding>inflateInternal(inflater, R.layout.popup_edit_price, root, attachToRoot, component);
  }

  @NonNull
  public static PopupEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place getRoot() itself.
    return ViewDataBinding.<PopupEditPriceBinding>inflateInternal(inflater, R.layout.popup_edit_price, null, false, component);
  }

  public static PopupEditPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupEditPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the data binding mapper for this layout id, and the cast assumes view is a
    // popup_edit_price root.
    return (PopupEditPriceBinding)bind(component, view, R.layout.popup_edit_price);
  }
}
