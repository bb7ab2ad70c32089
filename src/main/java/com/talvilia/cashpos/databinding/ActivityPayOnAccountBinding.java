/*
 * Exposes the views of the activity_pay_on_account layout as typed, final fields: a FrameLayout
 * named flWeb and a TopBar. Instances come from the static factories, because the class is
 * abstract and its constructor protected. The inflate overloads create the view tree from the
 * layout resource, while bind wraps a view that is already inflated; both hand off to
 * ViewDataBinding, which builds the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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

public abstract class ActivityPayOnAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final TopBar topBar;

  /**
   * Stores each view exactly as passed; the superclass keeps the binding component, the root view
   * and the count of observed fields.
   */
  protected ActivityPayOnAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flWeb, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWeb = flWeb;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityPayOnAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayOnAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayOnAccountBinding>inflateInternal(inflater, R.layout.activity_pay_on_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayOnAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayOnAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayOnAccountBinding>inflateInternal(inflater, R.layout.activity_pay_on_account, null, false, component);
  }

  public static ActivityPayOnAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOnAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayOnAccountBinding)bind(component, view, R.layout.activity_pay_on_account);
  }
}
