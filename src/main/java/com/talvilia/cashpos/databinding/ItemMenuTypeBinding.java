/*
 * Exposes the item_menu_type layout's two TextViews, tvName and tvNumber, as final fields, with
 * inflate and bind entry points for R.layout.item_menu_type. The plain overloads supply
 * DataBindingUtil's default component and delegate to the deprecated forms that take a component
 * explicitly. Those forms call ViewDataBinding's inflateInternal for a new tree or bind for an
 * existing one. A concrete subclass locates the two views and passes them to the protected
 * constructor.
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

@SuppressWarnings("deprecation")
public abstract class ItemMenuTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public static ItemMenuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root at once. With false, root only
    // supplies layout parameters and the caller attaches the view later.
    return ViewDataBinding.<ItemMenuTypeBinding>inflateInternal(inflater, R.layout.item_menu_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenuTypeBinding>inflateInternal(inflater, R.layout.item_menu_type, null, false, component);
  }

  public static ItemMenuTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMenuTypeBinding)bind(component, view, R.layout.item_menu_type);
  }

  /**
   * The views arrive already found and are stored as given, and the final fields cannot be
   * reassigned afterwards.
   */
  protected ItemMenuTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }
}
