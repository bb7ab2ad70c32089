/*
 * Gives typed access to five named views of the fragment_table_list layout: a ConstraintLayout
 * container, two LinearLayoutCompat blocks and two RecyclerViews. It creates a binding by
 * inflating the layout or by wrapping a view already inflated from it. The overloads without a
 * component use DataBindingUtil's default component and reach ViewDataBinding with this layout id.
 * A subclass passes the views once through the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class FragmentTableListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final LinearLayoutCompat layoutEmpty;

  /**
   * rvCountStatistic and rvTable are separate RecyclerViews, so each needs its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvCountStatistic;

  @NonNull
  public final RecyclerView rvTable;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass the views in this order,
   * not in layout order.
   */
  protected FragmentTableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayoutCompat layoutBottom,
      LinearLayoutCompat layoutEmpty, RecyclerView rvCountStatistic, RecyclerView rvTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.rvCountStatistic = rvCountStatistic;
    this.rvTable = rvTable;
  }

  @NonNull
  public static FragmentTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params, and the view is not
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTableListBinding>inflateInternal(inflater, R.layout.fragment_table_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root stays detached without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates fragment_table_list and returns the binding already typed, so no
    // cast is needed.
    return ViewDataBinding.<FragmentTableListBinding>inflateInternal(inflater, R.layout.fragment_table_list, null, false, component);
  }

  public static FragmentTableListBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTableListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_table_list, because the layout id decides which
    // binding class is built.
    return (FragmentTableListBinding)bind(component, view, R.layout.fragment_table_list);
  }
}
