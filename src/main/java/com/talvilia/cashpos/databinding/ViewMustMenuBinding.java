/*
 * Gives typed, final references to the views of the view_must_menu layout: two LinearLayout tip
 * rows, two RecyclerView lists and six TextViews. Subclasses supply the views through the
 * protected constructor. Callers get an instance through the static inflate overloads, which build
 * a new view tree from the layout, or through bind, which wraps a view already inflated from it.
 * The undeprecated overloads pass the default binding component on to their deprecated
 * counterparts, which call into ViewDataBinding with R.layout.view_must_menu.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class ViewMustMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutByPersonTip;

  @NonNull
  public final LinearLayout layoutByTableTip;

  @NonNull
  public final RecyclerView rvPersonMenuList;

  @NonNull
  public final RecyclerView rvTableMenuList;

  @NonNull
  public final TextView tvCustomerNum;

  @NonNull
  public final TextView tvPersonDishNum;

  @NonNull
  public final TextView tvPersonFinishTip;

  @NonNull
  public final TextView tvTableDishNum;

  @NonNull
  public final TextView tvTableFinishTip;

  @NonNull
  public final TextView tvTableNum;

  /**
   * Each view argument is stored unchanged in the field of the same name, so argument order
   * decides which view lands where. _localFieldCount tells the ViewDataBinding superclass how many
   * observable fields the binding tracks.
   */
  protected ViewMustMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutByPersonTip, LinearLayout layoutByTableTip,
      RecyclerView rvPersonMenuList, RecyclerView rvTableMenuList, TextView tvCustomerNum,
      TextView tvPersonDishNum, TextView tvPersonFinishTip, TextView tvTableDishNum,
      TextView tvTableFinishTip, TextView tvTableNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutByPersonTip = layoutByPersonTip;
    this.layoutByTableTip = layoutByTableTip;
    this.rvPersonMenuList = rvPersonMenuList;
    this.rvTableMenuList = rvTableMenuList;
    this.tvCustomerNum = tvCustomerNum;
    this.tvPersonDishNum = tvPersonDishNum;
    this.tvPersonFinishTip = tvPersonFinishTip;
    this.tvTableDishNum = tvTableDishNum;
    this.tvTableFinishTip = tvTableFinishTip;
    this.tvTableNum = tvTableNum;
  }

  /**
   * With attachToRoot false, root may be null and only supplies layout parameters; the caller must
   * then add the returned binding's root view to a parent itself.
   */
  @NonNull
  public static ViewMustMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMustMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<ViewMustMenuBinding>inflateInternal(inflater, R.layout.view_must_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMustMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root view gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMustMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMustMenuBinding>inflateInternal(inflater, R.layout.view_must_menu, null, false, component);
  }

  /**
   * The view must be the root view inflated from view_must_menu.
   */
  public static ViewMustMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMustMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general binding, which is cast down to this type.
    return (ViewMustMenuBinding)bind(component, view, R.layout.view_must_menu);
  }
}
