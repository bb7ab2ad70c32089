/*
 * Exposes the views of the popup_wipe_price layout: an EditText etPrice, a close icon, a
 * NumKeypadView and two text views. The static inflate and bind overloads send that layout id to
 * the base class, using DataBindingUtil's default component when none is passed. The binding that
 * comes back has every final field filled through the protected constructor.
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

public abstract class PopupWipePriceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  /**
   * keypadView is typed as the app's own NumKeypadView from ui.views.
   */
  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvReceivablePrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in field-name order from etPrice to tvTitle; any subclass must pass its views
   * in that order.
   */
  protected PopupWipePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivClose, NumKeypadView keypadView, TextView tvReceivablePrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvReceivablePrice = tvReceivablePrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupWipePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWipePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWipePriceBinding>inflateInternal(inflater, R.layout.popup_wipe_price, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWipePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWipePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWipePriceBinding>inflateInternal(inflater, R.layout.popup_wipe_price, null, false, component);
  }

  public static PopupWipePriceBinding bind(@NonNull View view) {
    // view must already be the root of a popup_wipe_price layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWipePriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind call producing a binding for popup_wipe_price.
    return (PopupWipePriceBinding)bind(component, view, R.layout.popup_wipe_price);
  }
}
