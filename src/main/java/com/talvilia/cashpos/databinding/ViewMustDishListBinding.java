/*
 * Wraps the view_must_dish_list layout and exposes a single RecyclerView, rvTableMustDishList, as
 * a final field set once by the protected constructor. Callers still supply its adapter and layout
 * manager. The static factories either inflate the layout or bind an existing root, and each
 * overload without a component uses DataBindingUtil's default component.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class ViewMustDishListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTableMustDishList;

  /**
   * Receives the single RecyclerView that the subclass located in the inflated layout.
   */
  protected ViewMustDishListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView rvTableMustDishList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTableMustDishList = rvTableMustDishList;
  }

  @NonNull
  public static ViewMustDishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The list is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMustDishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates the layout and returns this binding, so the list is reached through
    // the field.
    return ViewDataBinding.<ViewMustDishListBinding>inflateInternal(inflater, R.layout.view_must_dish_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMustDishListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() before the list is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMustDishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMustDishListBinding>inflateInternal(inflater, R.layout.view_must_dish_list, null, false, component);
  }

  public static ViewMustDishListBinding bind(@NonNull View view) {
    // Builds the binding over an already inflated root of this layout instead of creating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMustDishListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, which makes the cast to this class hold.
    return (ViewMustDishListBinding)bind(component, view, R.layout.view_must_dish_list);
  }
}
