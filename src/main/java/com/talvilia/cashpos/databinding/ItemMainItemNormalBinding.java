/*
 * Holds typed references to the four views of the item_main_item_normal layout: a RelativeLayout
 * root, two TextViews and an ImageView. Callers reach those views through these fields instead of
 * looking them up by id. The inflate overloads pass R.layout.item_main_item_normal to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * concrete subclass fills every field through the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

@SuppressWarnings("unchecked")
public abstract class ItemMainItemNormalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvMoreModule;

  @NonNull
  public final ImageView vModuleIcon;

  /**
   * Each field is final and set once here, so a binding instance points at the same views for its
   * whole life.
   */
  protected ItemMainItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot, TextView tvModuleName, TextView tvMoreModule, ImageView vModuleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.tvModuleName = tvModuleName;
    this.tvMoreModule = tvMoreModule;
    this.vModuleIcon = vModuleIcon;
  }

  @NonNull
  public static ItemMainItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses the root only to build
    // layout parameters for the new view.
    return ViewDataBinding.<ItemMainItemNormalBinding>inflateInternal(inflater, R.layout.item_main_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainItemNormalBinding>inflateInternal(inflater, R.layout.item_main_item_normal, null, false, component);
  }

  public static ItemMainItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_main_item_normal, because the binding
    // class is chosen by that layout id.
    return (ItemMainItemNormalBinding)bind(component, view, R.layout.item_main_item_normal);
  }
}
