/*
 * Holds typed references to the views of the popup_temp_order layout: a close icon, a bottom
 * LinearLayout, two RecyclerViews and three text views. Each static inflate or bind overload ends
 * in the base class inflating or binding that layout id. Overloads without a component argument
 * use DataBindingUtil's default one. The returned binding has every field set through the
 * protected constructor, so callers reach each view without looking it up by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class PopupTempOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvTempDishList;

  @NonNull
  public final RecyclerView rvTempOrderList;

  @NonNull
  public final TextView tvConfirmOrder;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Passes component, root and local field count to the base class, then stores each view once.
   * The fields are final and marked non-null, so a subclass must supply all seven, in this
   * parameter order.
   */
  protected PopupTempOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llBottom, RecyclerView rvTempDishList,
      RecyclerView rvTempOrderList, TextView tvConfirmOrder, TextView tvDeleteOrder,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.rvTempDishList = rvTempDishList;
    this.rvTempOrderList = rvTempOrderList;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvTitle = tvTitle;
  }

  /**
   * Fills in the default component and delegates; with attachToRoot true the inflated layout is
   * also added to root.
   */
  @NonNull
  public static PopupTempOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTempOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupTempOrderBinding>inflateInternal(inflater, R.layout.popup_temp_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static PopupTempOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTempOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupTempOrderBinding>inflateInternal(inflater, R.layout.popup_temp_order, null, false, component);
  }

  /**
   * view must already be the root of a popup_temp_order layout; the base bind call's result is
   * cast to this type.
   */
  public static PopupTempOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTempOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupTempOrderBinding)bind(component, view, R.layout.popup_temp_order);
  }
}
