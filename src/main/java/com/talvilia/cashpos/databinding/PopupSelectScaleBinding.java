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
 * Keeps the close icon, scale list, connect text and title of R.layout.popup_select_scale as
 * final fields, assigned once in the constructor.
 */
public abstract class PopupSelectScaleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvScaleList;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvTitle;

  protected PopupSelectScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvScaleList, TextView tvConnect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvScaleList = rvScaleList;
    this.tvConnect = tvConnect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSelectScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSelectScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. A non-null root also supplies layout
    // params.
    return ViewDataBinding.<PopupSelectScaleBinding>inflateInternal(inflater, R.layout.popup_select_scale, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSelectScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSelectScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view comes back unattached and without parent layout params.
    return ViewDataBinding.<PopupSelectScaleBinding>inflateInternal(inflater, R.layout.popup_select_scale, null, false, component);
  }

  public static PopupSelectScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupSelectScaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupSelectScaleBinding)bind(component, view, R.layout.popup_select_scale);
  }
}
