/*
 * Holds the index text view of the page selector item layout, giving callers one typed field
 * instead of a lookup by id. An instance is made either by inflating the layout, optionally into a
 * parent, or by binding a view already built from it. Each overload without a component obtains
 * DataBindingUtil's default component and delegates to the overload that accepts one, which calls
 * the ViewDataBinding helper with the fixed layout id.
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

public abstract class ItemTextPageSelectorBinding extends ViewDataBinding {
  public final TextView tvIndex;

  protected ItemTextPageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static ItemTextPageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextPageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextPageSelectorBinding>inflateInternal(inflater, R.layout.item_text_page_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextPageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextPageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextPageSelectorBinding>inflateInternal(inflater, R.layout.item_text_page_selector, null, false, component);
  }

  public static ItemTextPageSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextPageSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from the page selector layout, because the lookup is keyed by
    // that layout id.
    return (ItemTextPageSelectorBinding)bind(component, view, R.layout.item_text_page_selector);
  }
}
