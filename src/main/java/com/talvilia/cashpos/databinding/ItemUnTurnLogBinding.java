/*
 * Holds typed references to the five TextViews of the item_un_turn_log layout and offers static
 * ways to obtain a binding for it. Every inflate overload ends in inflateInternal with that layout
 * id. The bind overloads wrap a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the ones that take it. A concrete
 * subclass supplies the views to the protected constructor, which keeps them in final fields.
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

import com.talvilia.cashpos.R;

public abstract class ItemUnTurnLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTurnId;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass can register.
   */
  protected ItemUnTurnLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvOperate, TextView tvPay, TextView tvTime, TextView tvTurnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvPay = tvPay;
    this.tvTime = tvTime;
    this.tvTurnId = tvTurnId;
  }

  @NonNull
  public static ItemUnTurnLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach choice; with attachToRoot true the inflated row is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnTurnLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnTurnLogBinding>inflateInternal(inflater, R.layout.item_un_turn_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnTurnLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnTurnLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view gets no layout params
    // from a container until the caller adds it somewhere.
    return ViewDataBinding.<ItemUnTurnLogBinding>inflateInternal(inflater, R.layout.item_un_turn_log, null, false, component);
  }

  public static ItemUnTurnLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnTurnLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_un_turn_log, because the library
    // picks the binding class by that layout id.
    return (ItemUnTurnLogBinding)bind(component, view, R.layout.item_un_turn_log);
  }
}
