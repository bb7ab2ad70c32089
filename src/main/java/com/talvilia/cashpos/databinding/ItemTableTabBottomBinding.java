/*
 * Exposes the color icon, background layout and state label of the bottom tab item layout as final
 * fields for callers that fill the tab in. Instances come from inflating that layout, into a
 * parent or standalone, or from binding an existing view built from it. Every public overload
 * without a component argument supplies DataBindingUtil's default component and forwards to the
 * matching deprecated overload. That overload does the work through ViewDataBinding with the fixed
 * layout id.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemTableTabBottomBinding extends ViewDataBinding {
  public final ImageView ivColor;

  public final LinearLayout layoutBackground;

  public final TextView tvState;

  /**
   * _localFieldCount is forwarded unchanged to the base class along with the component and root
   * view; the view arguments are then kept in the fields.
   */
  protected ItemTableTabBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivColor, LinearLayout layoutBackground, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.layoutBackground = layoutBackground;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemTableTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableTabBottomBinding>inflateInternal(inflater, R.layout.item_table_tab_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTableTabBottomBinding>inflateInternal(inflater, R.layout.item_table_tab_bottom, null, false, component);
  }

  public static ItemTableTabBottomBinding bind(@NonNull View view) {
    // The view passed in must come from the bottom tab layout, since the lookup uses that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableTabBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTableTabBottomBinding)bind(component, view, R.layout.item_table_tab_bottom);
  }
}
