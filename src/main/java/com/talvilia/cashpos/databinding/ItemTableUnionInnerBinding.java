/*
 * Declares the view handles of one inner entry in a table union list: a user icon, a root
 * constraint layout, a consumer count label and a table name label. The constructor only stores
 * those views. The concrete subclass in this package finds them in the view tree and passes them
 * up. Static inflate and bind overloads build or attach an instance for the inner entry layout,
 * and the component-free ones fill in DataBindingUtil's default component.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemTableUnionInnerBinding extends ViewDataBinding {
  public final ImageView ivUserIcon;

  public final ConstraintLayout root;

  public final TextView tvConsumerCount;

  public final TextView tvTableName;

  /**
   * The concrete subclass passes 0 for _localFieldCount, since the layout observes no fields.
   */
  protected ItemTableUnionInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserIcon, ConstraintLayout root, TextView tvConsumerCount, TextView tvTableName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.root = root;
    this.tvConsumerCount = tvConsumerCount;
    this.tvTableName = tvTableName;
  }

  @NonNull
  public static ItemTableUnionInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableUnionInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns its binding, typed by the type
    // argument as this class.
    return ViewDataBinding.<ItemTableUnionInnerBinding>inflateInternal(inflater, R.layout.item_table_union_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableUnionInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableUnionInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTableUnionInnerBinding>inflateInternal(inflater, R.layout.item_table_union_inner, null, false, component);
  }

  public static ItemTableUnionInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableUnionInnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTableUnionInnerBinding)bind(component, view, R.layout.item_table_union_inner);
  }
}
