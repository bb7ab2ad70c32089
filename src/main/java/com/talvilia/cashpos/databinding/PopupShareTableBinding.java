/*
 * Holds a close icon, a table list and a share text from R.layout.popup_share_table. It produces
 * instances by inflating that layout or by wrapping a view tree that already exists. The inflate
 * and bind overloads without a component supply DataBindingUtil.getDefaultComponent() and forward
 * to the Object-typed ones, which pass the layout id to ViewDataBinding.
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
 * Three final view references for R.layout.popup_share_table, each assigned once in the
 * constructor.
 */
public abstract class PopupShareTableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Being final only fixes which RecyclerView is referenced, while its adapter and layout manager
   * remain for callers to set.
   */
  @NonNull
  public final RecyclerView rvTable;

  @NonNull
  public final TextView tvTableShareText;

  /**
   * The constructor is protected and the class abstract, so instances come from the inflate and
   * bind factories rather than from new.
   */
  protected PopupShareTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvTable, TextView tvTableShareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvTable = rvTable;
    this.tvTableShareText = tvTableShareText;
  }

  @NonNull
  public static PopupShareTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no default component has been installed, the component handed on is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupShareTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated root, and attachToRoot also adds the views
    // to it.
    return ViewDataBinding.<PopupShareTableBinding>inflateInternal(inflater, R.layout.popup_share_table, root, attachToRoot, component);
  }

  @NonNull
  public static PopupShareTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupShareTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with a null parent and no attach, so the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<PopupShareTableBinding>inflateInternal(inflater, R.layout.popup_share_table, null, false, component);
  }

  public static PopupShareTableBinding bind(@NonNull View view) {
    // Wraps views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupShareTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-type result, and the view should be the root of a popup_share_table layout.
    return (PopupShareTableBinding)bind(component, view, R.layout.popup_share_table);
  }
}
