/*
 * Holds typed references to the three text views and the plain View vRead of item_inbox_message,
 * with static factories that inflate that layout or bind a view already built from it. Each
 * overload lacking a component argument supplies DataBindingUtil's default component and forwards,
 * so every path reaches ViewDataBinding with R.layout.item_inbox_message. The constructor stores
 * each view once.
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

public abstract class ItemInboxMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vRead;

  /**
   * Views are assigned by position in time, title, view, vRead order.
   */
  protected ItemInboxMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime, TextView tvTitle, TextView tvView, View vRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
    this.vRead = vRead;
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInboxMessageBinding>inflateInternal(inflater, R.layout.item_inbox_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInboxMessageBinding>inflateInternal(inflater, R.layout.item_inbox_message, null, false, component);
  }

  public static ItemInboxMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInboxMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInboxMessageBinding)bind(component, view, R.layout.item_inbox_message);
  }
}
