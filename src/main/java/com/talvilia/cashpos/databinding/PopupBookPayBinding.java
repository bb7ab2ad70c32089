/*
 * Exposes all eighteen views of the popup_book_pay layout as public final fields: two EditTexts, a
 * close icon, a NumKeypadView, a confirm button, a title, six ivRadio image views and six layout
 * rows. The ivRadio and layout suffixes pair up one to one (Dazhong, Meituan, Other, Union, Wx,
 * Zfb). The static inflate and bind factories hand R.layout.popup_book_pay to ViewDataBinding, and
 * the overloads without a component supply DataBindingUtil.getDefaultComponent(). The concrete
 * binding fills the fields through the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupBookPayBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBookPayWay;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRadioDazhong;

  @NonNull
  public final ImageView ivRadioMeituan;

  @NonNull
  public final ImageView ivRadioOther;

  @NonNull
  public final ImageView ivRadioUnion;

  @NonNull
  public final ImageView ivRadioWx;

  @NonNull
  public final ImageView ivRadioZfb;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final LinearLayout layoutDazhong;

  @NonNull
  public final LinearLayout layoutMeituan;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutUnion;

  @NonNull
  public final LinearLayout layoutWx;

  @NonNull
  public final LinearLayout layoutZfb;

  @NonNull
  public final TextView tvBookConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * There are 18 view arguments, including seven ImageViews and six LinearLayouts of the same
   * type. Any reordering compiles but binds, for example, one row's icon to another row's field,
   * so the concrete subclass must pass them exactly in this order.
   */
  protected PopupBookPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBookPayWay, EditText etPrice, ImageView ivClose, ImageView ivRadioDazhong,
      ImageView ivRadioMeituan, ImageView ivRadioOther, ImageView ivRadioUnion, ImageView ivRadioWx,
      ImageView ivRadioZfb, NumKeypadView keypadView, LinearLayout layoutDazhong,
      LinearLayout layoutMeituan, LinearLayout layoutOther, LinearLayout layoutUnion,
      LinearLayout layoutWx, LinearLayout layoutZfb, TextView tvBookConfirm, TextView tvTitle) {
    // The base constructor has to run before any field is assigned, and it receives the count of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etBookPayWay = etBookPayWay;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.ivRadioDazhong = ivRadioDazhong;
    this.ivRadioMeituan = ivRadioMeituan;
    this.ivRadioOther = ivRadioOther;
    this.ivRadioUnion = ivRadioUnion;
    this.ivRadioWx = ivRadioWx;
    this.ivRadioZfb = ivRadioZfb;
    this.keypadView = keypadView;
    this.layoutDazhong = layoutDazhong;
    this.layoutMeituan = layoutMeituan;
    this.layoutOther = layoutOther;
    this.layoutUnion = layoutUnion;
    this.layoutWx = layoutWx;
    this.layoutZfb = layoutZfb;
    this.tvBookConfirm = tvBookConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupBookPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves the parent and attach choice to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBookPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The hierarchy is also added under root only when attachToRoot is true.
    return ViewDataBinding.<PopupBookPayBinding>inflateInternal(inflater, R.layout.popup_book_pay, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBookPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBookPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach are used, so the caller must place the returned root view into a
    // container.
    return ViewDataBinding.<PopupBookPayBinding>inflateInternal(inflater, R.layout.popup_book_pay, null, false, component);
  }

  public static PopupBookPayBinding bind(@NonNull View view) {
    // Binds an existing hierarchy using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBookPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a popup_book_pay layout.
    return (PopupBookPayBinding)bind(component, view, R.layout.popup_book_pay);
  }
}
