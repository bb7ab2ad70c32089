/*
 * Keeps typed references to the RelativeLayout, two text views and the ImageView of
 * item_main_item_big, and offers static factories that inflate that layout or bind an existing
 * view of it. Overloads without a component take DataBindingUtil's default component and delegate
 * to the component-taking overloads, which call ViewDataBinding with R.layout.item_main_item_big.
 * Each view is set once in the constructor and held in a final field.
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

public abstract class ItemMainItemBigBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDisableText;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final ImageView vModuleIcon;

  /**
   * Views are assigned by position, with rlRoot first and vModuleIcon last, so the order here must
   * match the subclass call.
   */
  protected ItemMainItemBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot, TextView tvDisableText, TextView tvModuleName, ImageView vModuleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.tvDisableText = tvDisableText;
    this.tvModuleName = tvModuleName;
    this.vModuleIcon = vModuleIcon;
  }

  @NonNull
  public static ItemMainItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainItemBigBinding>inflateInternal(inflater, R.layout.item_main_item_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainItemBigBinding>inflateInternal(inflater, R.layout.item_main_item_big, null, false, component);
  }

  public static ItemMainItemBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainItemBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ItemMainItemBigBinding)bind(component, view, R.layout.item_main_item_big);
  }
}
