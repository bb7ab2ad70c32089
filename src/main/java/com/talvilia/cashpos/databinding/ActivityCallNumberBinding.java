/*
 * Gives typed access to the two views of the activity_call_number layout: a FrameLayout held in
 * flWeb and a TopBar held in topBar. A caller either inflates that layout with one of the static
 * inflate methods or wraps an already inflated view with bind. The shorter overloads supply
 * DataBindingUtil's default component and delegate to the overloads that take a component. Those
 * hand R.layout.activity_call_number to the ViewDataBinding base class, which builds the binding.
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

public abstract class ActivityCallNumberBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final TopBar topBar;

  /**
   * Both view references are final and are set once here, so they cannot change for as long as
   * this binding object exists.
   */
  protected ActivityCallNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWeb, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWeb = flWeb;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityCallNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one has been registered
    // there; the overload below receives it unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallNumberBinding>inflateInternal(inflater, R.layout.activity_call_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached, so the caller
    // must attach it, for example as an activity's content view.
    return ViewDataBinding.<ActivityCallNumberBinding>inflateInternal(inflater, R.layout.activity_call_number, null, false, component);
  }

  @NonNull
  public static ActivityCallNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCallNumberBinding)bind(component, view, R.layout.activity_call_number);
  }
}
