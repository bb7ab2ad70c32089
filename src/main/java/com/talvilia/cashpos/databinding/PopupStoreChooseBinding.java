/*
 * Exposes the close icon, store list, login store text and title of R.layout.popup_store_choose as
 * final typed fields. A caller either inflates the layout or binds an existing view tree. The
 * overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * Object-typed ones, which pass the layout id on to ViewDataBinding.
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

/**
 * Final references to the close icon, store list and text views of R.layout.popup_store_choose,
 * each set once in the constructor.
 */
public abstract class PopupStoreChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView tvLoginStore;

  @NonNull
  public final TextView tvTitle;

  protected PopupStoreChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvStoreList, TextView tvLoginStore, TextView tvTitle) {
    // Java requires the super call first, and the base class stores the component and root view
    // before these fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvStoreList = rvStoreList;
    this.tvLoginStore = tvLoginStore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This behaves like the four-argument overload with the default component, which is null
    // unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated views to root, and with root null, no layout parameters come
    // from a parent.
    return ViewDataBinding.<PopupStoreChooseBinding>inflateInternal(inflater, R.layout.popup_store_choose, root, attachToRoot, component);
  }

  @NonNull
  public static PopupStoreChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, because the parent is null and attach is false.
    return ViewDataBinding.<PopupStoreChooseBinding>inflateInternal(inflater, R.layout.popup_store_choose, null, false, component);
  }

  public static PopupStoreChooseBinding bind(@NonNull View view) {
    // Binds views that are already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupStoreChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result, and the view should be a popup_store_choose root.
    return (PopupStoreChooseBinding)bind(component, view, R.layout.popup_store_choose);
  }
}
