/*
 * Maps R.layout.popup_set_select to six typed view fields: a set list, a count text, a title, a
 * bottom LinearLayout, and cancel and confirm texts. Either inflate builds the view tree from the
 * layout, or bind wraps a tree already inflated. Both overload pairs route through
 * DataBindingUtil's default component when the caller passes none.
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

/**
 * Final references to the views of R.layout.popup_set_select. There is no close icon field, only
 * cancel and confirm texts.
 */
public abstract class PopupSetSelectBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so ViewGroup methods such as getChildAt work on it without a cast.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvSetList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  protected PopupSetSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, RecyclerView rvSetList, TextView tvCancel, TextView tvConfirm,
      TextView tvCount, TextView tvTitle) {
    // This must precede the field assignments, and the base class keeps the root that getRoot()
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.rvSetList = rvSetList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null; with root null, the views are
    // inflated detached whatever the flag says.
    return ViewDataBinding.<PopupSetSelectBinding>inflateInternal(inflater, R.layout.popup_set_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, which matches the four-argument form called with null and
    // false.
    return ViewDataBinding.<PopupSetSelectBinding>inflateInternal(inflater, R.layout.popup_set_select, null, false, component);
  }

  public static PopupSetSelectBinding bind(@NonNull View view) {
    // Use this when the views already exist, because no new inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupSetSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, and the view should be a popup_set_select
    // root.
    return (PopupSetSelectBinding)bind(component, view, R.layout.popup_set_select);
  }
}
