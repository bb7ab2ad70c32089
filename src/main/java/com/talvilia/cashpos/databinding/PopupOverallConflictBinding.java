/*
 * Holds typed references to the six views of the popup_overall_conflict layout: two text buttons,
 * a close icon, a RecyclerView and two text labels. It also offers static factories that either
 * inflate that layout or attach to a view tree already inflated from it. Each public factory fills
 * in DataBindingUtil.getDefaultComponent() and calls a deprecated overload that takes an explicit
 * component. That overload hands the layout id to ViewDataBinding and casts the result to this
 * type. The constructor is protected and only stores the views, so callers get instances through
 * inflate or bind.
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

public abstract class PopupOverallConflictBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvConflict;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the
   * binding's life. _localFieldCount goes to the base class, which sizes its table of observed
   * fields from it.
   */
  protected PopupOverallConflictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, ImageView ivClose, RecyclerView rvConflict,
      TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvConflict = rvConflict;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupOverallConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated root view and
    // does not receive it as a child, following the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOverallConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOverallConflictBinding>inflateInternal(inflater, R.layout.popup_overall_conflict, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOverallConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOverallConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupOverallConflictBinding>inflateInternal(inflater, R.layout.popup_overall_conflict, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from popup_overall_conflict, since the lookup in the
   * overload below is keyed by that layout id.
   */
  public static PopupOverallConflictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOverallConflictBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupOverallConflictBinding)bind(component, view, R.layout.popup_overall_conflict);
  }
}
