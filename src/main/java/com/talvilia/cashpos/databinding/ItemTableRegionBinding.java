/*
 * Wraps the single text view of the table region item layout, so one instance represents one
 * inflated or bound copy of that layout. Inflating creates the view tree from the layout id, while
 * binding reuses a view already inflated from it. Overloads lacking a component fetch
 * DataBindingUtil's default and forward to the deprecated variants that accept one.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemTableRegionBinding extends ViewDataBinding {
  public final TextView tvText;

  protected ItemTableRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    // tvText is the only child view held, and it is assigned here once; the root view itself is
    // reached through the base class.
    this.tvText = tvText;
  }

  @NonNull
  public static ItemTableRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableRegionBinding>inflateInternal(inflater, R.layout.item_table_region, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout as the other inflate path, but with no parent, so no parent layout
    // parameters are applied.
    return ViewDataBinding.<ItemTableRegionBinding>inflateInternal(inflater, R.layout.item_table_region, null, false, component);
  }

  public static ItemTableRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableRegionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTableRegionBinding)bind(component, view, R.layout.item_table_region);
  }
}
