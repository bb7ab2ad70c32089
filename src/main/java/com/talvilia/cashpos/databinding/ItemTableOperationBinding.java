/*
 * Gives direct access to the background linear layout and operation label of the table operation
 * item layout. Callers get an instance by inflating that layout, optionally into a parent, or by
 * binding to a view already built from it. The overloads without a component resolve the default
 * component and defer to the component-taking ones, which call the ViewDataBinding helpers with
 * the same layout id.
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

import com.talvilia.cashpos.R;

public abstract class ItemTableOperationBinding extends ViewDataBinding {
  public final LinearLayout layoutBg;

  public final TextView tvOperation;

  protected ItemTableOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBg, TextView tvOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBg = layoutBg;
    this.tvOperation = tvOperation;
  }

  @NonNull
  public static ItemTableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null; a null root leaves the view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableOperationBinding>inflateInternal(inflater, R.layout.item_table_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTableOperationBinding>inflateInternal(inflater, R.layout.item_table_operation, null, false, component);
  }

  public static ItemTableOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper looks up the binding for this layout id, and the result is cast to this type for
    // the caller.
    return (ItemTableOperationBinding)bind(component, view, R.layout.item_table_operation);
  }
}
