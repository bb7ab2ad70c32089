/*
 * Exposes the views of the activity_deposit_business layout as two final fields: a FrameLayout
 * named frameLayout and a TopBar. A caller inflates the layout through the static inflate methods
 * or wraps an existing view with bind. The overloads without a component argument fetch
 * DataBindingUtil's default component and then call the overloads that pass
 * R.layout.activity_deposit_business to the ViewDataBinding base class.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

public abstract class ActivityDepositBusinessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * The subclass must pass the FrameLayout before the TopBar; each is stored once in its final
   * field and never reassigned.
   */
  protected ActivityDepositBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityDepositBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routing through the four-argument form keeps a single place where the layout id is named for
    // inflation with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositBusinessBinding>inflateInternal(inflater, R.layout.activity_deposit_business, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepositBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is returned detached, so the caller must attach it itself.
    return ViewDataBinding.<ActivityDepositBusinessBinding>inflateInternal(inflater, R.layout.activity_deposit_business, null, false, component);
  }

  @NonNull
  public static ActivityDepositBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding for this view before the result is cast
    // to this type.
    return (ActivityDepositBusinessBinding)bind(component, view, R.layout.activity_deposit_business);
  }
}
