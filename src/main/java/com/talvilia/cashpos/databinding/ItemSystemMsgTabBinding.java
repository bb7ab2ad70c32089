/*
 * Gives typed access to the single text view of the item_system_msg_tab layout, either by
 * inflating that layout or by binding to a view already built from it. Each overload passes the
 * same layout id to ViewDataBinding's inflateInternal or bind, and a concrete subclass provides
 * the text view.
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

public abstract class ItemSystemMsgTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * tvText must be the text view found in this layout, and _localFieldCount is passed straight
   * through to the base class.
   */
  protected ItemSystemMsgTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemSystemMsgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the app-wide default component, which is null unless one was set, before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMsgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout parameters, and the caller adds the
    // view itself.
    return ViewDataBinding.<ItemSystemMsgTabBinding>inflateInternal(inflater, R.layout.item_system_msg_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMsgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached.
    return ViewDataBinding.<ItemSystemMsgTabBinding>inflateInternal(inflater, R.layout.item_system_msg_tab, null, false, component);
  }

  public static ItemSystemMsgTabBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemMsgTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_system_msg_tab.
    return (ItemSystemMsgTabBinding)bind(component, view, R.layout.item_system_msg_tab);
  }
}
