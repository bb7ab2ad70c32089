/*
 * Exposes the views of the popup_sale_activity_list layout as public final fields. These are a
 * close icon, two plain View lines, a RecyclerView for the activity list and four TextViews.
 * Static inflate overloads build a binding by inflating that layout, and bind overloads wrap a
 * view that already exists. Each call without a component adds the default component from
 * DataBindingUtil and passes it to the deprecated overload. That overload names the layout id.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

@SuppressWarnings("unchecked")
public abstract class PopupSaleActivityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvActivityList;

  @NonNull
  public final TextView tvActivityCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  protected PopupSaleActivityListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, View line1, View line2,
      RecyclerView rvActivityList, TextView tvActivityCount, TextView tvConfirm,
      TextView tvSelectedCount, TextView tvTitle) {
    // The superclass gets the root and field count first; the view fields are assigned after it
    // returns, so they are unset while that constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.rvActivityList = rvActivityList;
    this.tvActivityCount = tvActivityCount;
    this.tvConfirm = tvConfirm;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSaleActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSaleActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which binding class is returned, so this method and bind
    // must name the same layout.
    return ViewDataBinding.<PopupSaleActivityListBinding>inflateInternal(inflater, R.layout.popup_sale_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSaleActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSaleActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false gives a detached view whose layout parameters are not taken from any
    // parent.
    return ViewDataBinding.<PopupSaleActivityListBinding>inflateInternal(inflater, R.layout.popup_sale_activity_list, null, false, component);
  }

  public static PopupSaleActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSaleActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from popup_sale_activity_list, or the cast to this type will not fit the
    // binding found for it.
    return (PopupSaleActivityListBinding)bind(component, view, R.layout.popup_sale_activity_list);
  }
}
