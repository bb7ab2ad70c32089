/*
 * Lets callers reach the close icon, side list, category text, confirm text and title of
 * R.layout.popup_side through final fields. Inflate creates the view tree from that layout, and
 * bind wraps one that is already built. Each short overload adds DataBindingUtil's default
 * component and delegates to its Object-typed twin, which calls into ViewDataBinding with the
 * layout id.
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
 * Final references to the views of R.layout.popup_side, set once by the constructor and never
 * reassigned.
 */
public abstract class PopupSideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * The RecyclerView reference is final, but its adapter and data are left for callers to set.
   */
  @NonNull
  public final RecyclerView rvSideList;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  protected PopupSideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvSideList, TextView tvCategory, TextView tvConfirm,
      TextView tvTitle) {
    // Base setup runs before the five assignments, as Java requires for a super call, and it keeps
    // the root that getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvSideList = rvSideList;
    this.tvCategory = tvCategory;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands on the default component, which is null if DataBindingUtil.setDefaultComponent was
    // never called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, the layout's root gets no parent-derived layout parameters; with
    // attachToRoot true, the new views are added to root.
    return ViewDataBinding.<PopupSideBinding>inflateInternal(inflater, R.layout.popup_side, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<PopupSideBinding>inflateInternal(inflater, R.layout.popup_side, null, false, component);
  }

  public static PopupSideBinding bind(@NonNull View view) {
    // Wraps views that already exist, so this path performs no inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupSideBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, which is cast here, and the view should be the root
    // of a popup_side layout.
    return (PopupSideBinding)bind(component, view, R.layout.popup_side);
  }
}
