/*
 * Gives typed access to the four views of the flavor label layout: one RecyclerView and three
 * TextViews. The binding is created either by inflating R.layout.flavor_view_label or by binding a
 * view already inflated from it. The inflate and bind overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the @Deprecated versions, which do the
 * inflation or lookup.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class FlavorViewLabelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLabelList;

  @NonNull
  public final TextView tvLabelTip;

  @NonNull
  public final TextView tvLabelTipNum;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * Stores the views as passed. A subclass must supply them in this order: the list first, then
   * the three TextViews sorted by name.
   */
  protected FlavorViewLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLabelList, TextView tvLabelTip, TextView tvLabelTipNum, TextView tvLabelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLabelList = rvLabelList;
    this.tvLabelTip = tvLabelTip;
    this.tvLabelTipNum = tvLabelTipNum;
    this.tvLabelTitle = tvLabelTitle;
  }

  @NonNull
  public static FlavorViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlavorViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlavorViewLabelBinding>inflateInternal(inflater, R.layout.flavor_view_label, root, attachToRoot, component);
  }

  @NonNull
  public static FlavorViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlavorViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned without being attached.
    return ViewDataBinding.<FlavorViewLabelBinding>inflateInternal(inflater, R.layout.flavor_view_label, null, false, component);
  }

  public static FlavorViewLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlavorViewLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of flavor_view_label.
    return (FlavorViewLabelBinding)bind(component, view, R.layout.flavor_view_label);
  }
}
