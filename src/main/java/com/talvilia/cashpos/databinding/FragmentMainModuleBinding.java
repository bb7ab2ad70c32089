/*
 * Exposes the container ConstraintLayout and the rvHomeItem list of the fragment_main_module
 * layout as final fields. It builds a binding by inflating that layout or by wrapping an existing
 * view tree from it. The overloads without a component forward to the deprecated overloads with
 * DataBindingUtil's default component, and those pass the layout id to ViewDataBinding. A subclass
 * then supplies both views once through the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class FragmentMainModuleBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, so callers can apply ConstraintLayout-specific settings to it
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvHomeItem;

  /**
   * The views are stored as passed, in parameter order, and are never reassigned afterwards.
   */
  protected FragmentMainModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView rvHomeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rvHomeItem = rvHomeItem;
  }

  @NonNull
  public static FragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainModuleBinding>inflateInternal(inflater, R.layout.fragment_main_module, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated view is detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainModuleBinding>inflateInternal(inflater, R.layout.fragment_main_module, null, false, component);
  }

  public static FragmentMainModuleBinding bind(@NonNull View view) {
    // Builds the binding from a view that already exists, without inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentMainModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_main_module, whose layout id selects
    // the binding class.
    return (FragmentMainModuleBinding)bind(component, view, R.layout.fragment_main_module);
  }
}
