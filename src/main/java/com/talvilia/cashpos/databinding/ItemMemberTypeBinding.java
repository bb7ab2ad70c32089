/*
 * Wraps the item_member_type layout, whose only named view is the TextView tvName. Callers either
 * inflate a new tree through the inflate overloads, which pass R.layout.item_member_type to
 * ViewDataBinding.inflateInternal, or attach to an existing view with bind. The shorter overloads
 * fill in DataBindingUtil.getDefaultComponent(), and the subclass passes the found TextView
 * through the protected constructor.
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

@SuppressWarnings("unchecked")
public abstract class ItemMemberTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount sets how many observable fields the base class tracks; the view argument is
   * stored once in the final field.
   */
  protected ItemMemberTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters and
    // the new view stays detached.
    return ViewDataBinding.<ItemMemberTypeBinding>inflateInternal(inflater, R.layout.item_member_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters come from a container until the caller adds the
    // view to one.
    return ViewDataBinding.<ItemMemberTypeBinding>inflateInternal(inflater, R.layout.item_member_type, null, false, component);
  }

  public static ItemMemberTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_member_type.
    return (ItemMemberTypeBinding)bind(component, view, R.layout.item_member_type);
  }
}
