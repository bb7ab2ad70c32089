/*
 * Declares the six view references of the popup_book_pay_custom layout, among them a price field,
 * a keypad and a list, and the static entry points that create the binding. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * base bind call, so callers get an instance whose fields were filled once by the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupBookPayCustomBinding extends ViewDataBinding {

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBookConfirm;

  @NonNull
  public final TextView tvTitle;

  protected PopupBookPayCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivClose, NumKeypadView keypadView, RecyclerView recyclerView,
      TextView tvBookConfirm, TextView tvTitle) {
    // The base class receives the binding component, root view and local field count before the
    // final view fields are assigned, since the superclass constructor has to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.recyclerView = recyclerView;
    this.tvBookConfirm = tvBookConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupBookPayCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers that set none still reach the same
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBookPayCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupBookPayCustomBinding>inflateInternal(inflater, R.layout.popup_book_pay_custom, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBookPayCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBookPayCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the inflated root comes back detached from
    // any view group.
    return ViewDataBinding.<PopupBookPayCustomBinding>inflateInternal(inflater, R.layout.popup_book_pay_custom, null, false, component);
  }

  public static PopupBookPayCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBookPayCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind call which layout the view belongs to; its result is cast
    // to this type.
    return (PopupBookPayCustomBinding)bind(component, view, R.layout.popup_book_pay_custom);
  }
}
