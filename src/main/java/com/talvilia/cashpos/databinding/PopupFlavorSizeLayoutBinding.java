/*
 * Gives typed access to the views of the popup_flavor_size_layout layout: a list of flavors, a
 * custom LabelView for sizes, and the title, close and confirm controls. The binding is created by
 * inflating the layout or by binding a view that already exists. Overloads without a component
 * fetch DataBindingUtil's default component and delegate to those that take one, ending in
 * inflateInternal or bind with R.layout.popup_flavor_size_layout. PopupFlavorSizeLayoutBindingImpl
 * supplies the view instances through the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.LabelView;

public abstract class PopupFlavorSizeLayoutBinding extends ViewDataBinding {
  /**
   * Typed as RelativeLayout, not ImageView, so callers can only use RelativeLayout and View
   * members on it.
   */
  @NonNull
  public final RelativeLayout ivClose;

  @NonNull
  public final RecyclerView rvFlavorList;

  /**
   * The app's LabelView class; the cast in PopupFlavorSizeLayoutBindingImpl fails if the layout
   * declares a different class for this id.
   */
  @NonNull
  public final LabelView sizeLabelView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in the field order declared here; the subclass chooses array slots to match
   * this parameter order.
   */
  protected PopupFlavorSizeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ivClose, RecyclerView rvFlavorList, LabelView sizeLabelView,
      TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvFlavorList = rvFlavorList;
    this.sizeLabelView = sizeLabelView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupFlavorSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupFlavorSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout params.
    return ViewDataBinding.<PopupFlavorSizeLayoutBinding>inflateInternal(inflater, R.layout.popup_flavor_size_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupFlavorSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupFlavorSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so placing getRoot() is left to the caller.
    return ViewDataBinding.<PopupFlavorSizeLayoutBinding>inflateInternal(inflater, R.layout.popup_flavor_size_layout, null, false, component);
  }

  public static PopupFlavorSizeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupFlavorSizeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast assumes view is a popup_flavor_size_layout root.
    return (PopupFlavorSizeLayoutBinding)bind(component, view, R.layout.popup_flavor_size_layout);
  }
}
