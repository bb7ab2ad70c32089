/*
 * Gives code typed access to six views of the activity_print_manage layout: five Button fields and
 * the TextView tvScan. Instances are built only through ViewDataBinding. The inflate overloads
 * create the view tree from the layout id, and bind wraps a tree that is already on screen. Each
 * convenience overload supplies DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that names a component explicitly.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ActivityPrintManageBinding extends ViewDataBinding {
  /**
   * Although their names start with tv, the first five fields are typed as Button; since Button
   * extends TextView, text methods still apply to them.
   */
  @NonNull
  public final Button tvConnect;

  @NonNull
  public final Button tvPrintCheck;

  @NonNull
  public final Button tvPrintCustom;

  @NonNull
  public final Button tvPrintPreCheck;

  @NonNull
  public final Button tvPrintRefund;

  @NonNull
  public final TextView tvScan;

  /**
   * Arguments are assigned by name, so a subclass must pass the six views in the order declared
   * here; swapping two Buttons would compile yet wire the wrong view.
   */
  protected ActivityPrintManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button tvConnect, Button tvPrintCheck, Button tvPrintCustom, Button tvPrintPreCheck,
      Button tvPrintRefund, TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConnect = tvConnect;
    this.tvPrintCheck = tvPrintCheck;
    this.tvPrintCustom = tvPrintCustom;
    this.tvPrintPreCheck = tvPrintPreCheck;
    this.tvPrintRefund = tvPrintRefund;
    this.tvScan = tvScan;
  }

  @NonNull
  public static ActivityPrintManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrintManageBinding>inflateInternal(inflater, R.layout.activity_print_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrintManageBinding>inflateInternal(inflater, R.layout.activity_print_manage, null, false, component);
  }

  public static ActivityPrintManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the binding built for this layout id is an
    // ActivityPrintManageBinding.
    return (ActivityPrintManageBinding)bind(component, view, R.layout.activity_print_manage);
  }
}
