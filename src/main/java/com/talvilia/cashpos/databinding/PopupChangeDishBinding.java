/*
 * Gives typed access to the popup_change_dish layout's price EditText, close icon, NumKeypadView
 * and title label, plus static factories. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.popup_change_dish, every bind overload reaches the
 * base bind with the same id, and the forms without a component argument insert
 * DataBindingUtil.getDefaultComponent().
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

public abstract class PopupChangeDishBinding extends ViewDataBinding {

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvTitle;

  protected PopupChangeDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivClose, NumKeypadView keypadView, TextView tvTitle) {
    // The four view fields are final, so they stay fixed for the binding's lifetime once the
    // superclass has stored the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupChangeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false it is not added.
    return ViewDataBinding.<PopupChangeDishBinding>inflateInternal(inflater, R.layout.popup_change_dish, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChangeDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false are fixed here, so this path always yields a detached root.
    return ViewDataBinding.<PopupChangeDishBinding>inflateInternal(inflater, R.layout.popup_change_dish, null, false, component);
  }

  public static PopupChangeDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChangeDishBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegated bind plus cast; the layout id given selects the layout the view is bound as.
    return (PopupChangeDishBinding)bind(component, view, R.layout.popup_change_dish);
  }
}
