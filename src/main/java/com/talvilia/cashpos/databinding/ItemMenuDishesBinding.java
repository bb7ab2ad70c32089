/*
 * Exposes typed references to the twelve views of the item_menu_dishes layout: two CardViews,
 * named cardView and CardViewCover, and ten TextViews for name, prices, label, minimum number,
 * start, state, weigh type and number. The inflate overloads pass R.layout.item_menu_dishes to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an inflated view. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent(), and the subclass fills every
 * field through the protected constructor.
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

@SuppressWarnings("unchecked")
public abstract class ItemMenuDishesBinding extends ViewDataBinding {
  /**
   * The field keeps the capitalised name of the layout id R.id.CardViewCover, so it differs from
   * cardView only in its first letter's case.
   */
  @NonNull
  public final CardView CardViewCover;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMinNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWeighType;

  /**
   * The view parameters follow the field names in character order, with capitals first, so
   * CardViewCover comes before cardView. The subclass must pass bindings[11] first and bindings[1]
   * second to match.
   */
  protected ItemMenuDishesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView CardViewCover, CardView cardView, TextView tvCurrentPrice, TextView tvLabel,
      TextView tvMinNum, TextView tvName, TextView tvNumber, TextView tvOriginPrice,
      TextView tvPrices, TextView tvStart, TextView tvState, TextView tvWeighType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CardViewCover = CardViewCover;
    this.cardView = cardView;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvLabel = tvLabel;
    this.tvMinNum = tvMinNum;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrices = tvPrices;
    this.tvStart = tvStart;
    this.tvState = tvState;
    this.tvWeighType = tvWeighType;
  }

  @NonNull
  public static ItemMenuDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root at once; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMenuDishesBinding>inflateInternal(inflater, R.layout.item_menu_dishes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuDishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets parent layout parameters only once it is
    // added to a container.
    return ViewDataBinding.<ItemMenuDishesBinding>inflateInternal(inflater, R.layout.item_menu_dishes, null, false, component);
  }

  public static ItemMenuDishesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuDishesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from item_menu_dishes, since the binding class is
    // looked up by that layout id.
    return (ItemMenuDishesBinding)bind(component, view, R.layout.item_menu_dishes);
  }
}
