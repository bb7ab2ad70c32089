/*
 * Bundles the views of a table union card: a root constraint layout, an inner recycler view, three
 * action labels and an info label. A caller inflates the card layout or binds an existing view of
 * it, then reads these fields to fill in text and set up the nested list. The overloads without a
 * component pick up the default from DataBindingUtil and delegate to those with one, so both paths
 * end in ViewDataBinding calls keyed by the same layout id.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class ItemTableUnionBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final RecyclerView rvInner;

  public final TextView tvCancelUnion;

  public final TextView tvEdit;

  public final TextView tvEnterOrder;

  public final TextView tvUnionInfo;

  /**
   * Arguments arrive in a fixed order matching the parameter list, and each is copied into the
   * field of the same name.
   */
  protected ItemTableUnionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView rvInner, TextView tvCancelUnion, TextView tvEdit,
      TextView tvEnterOrder, TextView tvUnionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.rvInner = rvInner;
    this.tvCancelUnion = tvCancelUnion;
    this.tvEdit = tvEdit;
    this.tvEnterOrder = tvEnterOrder;
    this.tvUnionInfo = tvUnionInfo;
  }

  @NonNull
  public static ItemTableUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableUnionBinding>inflateInternal(inflater, R.layout.item_table_union, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no parent layout parameters, so
    // the caller adds it to a container itself.
    return ViewDataBinding.<ItemTableUnionBinding>inflateInternal(inflater, R.layout.item_table_union, null, false, component);
  }

  public static ItemTableUnionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableUnionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTableUnionBinding)bind(component, view, R.layout.item_table_union);
  }
}
