/*
 * Holds typed references to the delete icon, frame container and number text of the keypad cell
 * layout. Instances are made either by inflating that layout or by attaching to a view already
 * inflated from it. Each inflate and bind overload without a component argument fetches the
 * default component from DataBindingUtil and hands off to the overload that takes one, so one
 * layout id drives every entry point.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemTableNumKeypadBinding extends ViewDataBinding {
  public final ImageView ivDelete;

  public final FrameLayout root;

  public final TextView tvNum;

  /**
   * The three view arguments are stored once here and never reassigned, so callers read them
   * straight from the public fields.
   */
  protected ItemTableNumKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, FrameLayout root, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.root = root;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ItemTableNumKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableNumKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableNumKeypadBinding>inflateInternal(inflater, R.layout.item_table_num_keypad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableNumKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableNumKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the new view stands alone and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemTableNumKeypadBinding>inflateInternal(inflater, R.layout.item_table_num_keypad, null, false, component);
  }

  public static ItemTableNumKeypadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableNumKeypadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTableNumKeypadBinding)bind(component, view, R.layout.item_table_num_keypad);
  }
}
