/*
 * Keeps typed references to the CardView and three text views of item_deposit_menu_dishes and
 * supplies static factories to inflate that layout or bind a view already built from it. Overloads
 * lacking a component obtain DataBindingUtil's default one and delegate to the overload that
 * accepts it, which calls ViewDataBinding with R.layout.item_deposit_menu_dishes. The constructor
 * assigns each view once, and the fields are final.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemDepositMenuDishesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvStart;

  /**
   * Views are assigned by position, so a subclass must pass the card first and then the three text
   * views in the declared order.
   */
  protected ItemDepositMenuDishesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView tvName, TextView tvPrices, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvName = tvName;
    this.tvPrices = tvPrices;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ItemDepositMenuDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepositMenuDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDepositMenuDishesBinding>inflateInternal(inflater, R.layout.item_deposit_menu_dishes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDepositMenuDishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepositMenuDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDepositMenuDishesBinding>inflateInternal(inflater, R.layout.item_deposit_menu_dishes, null, false, component);
  }

  public static ItemDepositMenuDishesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDepositMenuDishesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library produces for this layout id, cast to this type; the
    // component may be null and is passed through unchanged.
    return (ItemDepositMenuDishesBinding)bind(component, view, R.layout.item_deposit_menu_dishes);
  }
}
