/*
 * Gives typed access to the three text views of the font_size_view layout, built either by
 * inflating that layout or by wrapping a view already inflated from it. Every factory ends in a
 * ViewDataBinding helper given R.layout.font_size_view, and the overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class FontSizeViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView fontSizeBig;

  @NonNull
  public final TextView fontSizeMiddle;

  @NonNull
  public final TextView fontSizeSmall;

  protected FontSizeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fontSizeBig, TextView fontSizeMiddle, TextView fontSizeSmall) {
    // The base constructor receives the binding component, the root view and the count of observed
    // local fields before the three view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fontSizeBig = fontSizeBig;
    this.fontSizeMiddle = fontSizeMiddle;
    this.fontSizeSmall = fontSizeSmall;
  }

  @NonNull
  public static FontSizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontSizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FontSizeViewBinding>inflateInternal(inflater, R.layout.font_size_view, root, attachToRoot, component);
  }

  @NonNull
  public static FontSizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontSizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root gets no parent layout parameters and stays
    // detached until the caller adds it.
    return ViewDataBinding.<FontSizeViewBinding>inflateInternal(inflater, R.layout.font_size_view, null, false, component);
  }

  public static FontSizeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontSizeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose tree came from font_size_view; the result of the base bind call
    // is cast to this type.
    return (FontSizeViewBinding)bind(component, view, R.layout.font_size_view);
  }
}
