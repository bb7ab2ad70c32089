/*
 * Holds typed references to the seven views of activity_environment, six RadioButtons and the
 * RadioGroup rgAppEnvSet, plus static factories that create them. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the library's bind, both with this
 * layout id; the overloads without a component use DataBindingUtil.getDefaultComponent(). No view
 * state is read or set here.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Abstract: a subclass supplies the looked-up views through the constructor.
 */
public abstract class ActivityEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbAppEnvDev;

  @NonNull
  public final RadioButton rbAppEnvPre;

  @NonNull
  public final RadioButton rbAppEnvPro;

  @NonNull
  public final RadioButton rbAppEnvTst;

  /**
   * rbAppEnvTst, rbAppEnvTst2 and rbAppEnvTst3 share a type, so only the constructor's argument
   * order decides which view each one holds.
   */
  @NonNull
  public final RadioButton rbAppEnvTst2;

  @NonNull
  public final RadioButton rbAppEnvTst3;

  /**
   * A RadioGroup tracks check changes only for RadioButtons that are its direct children; buttons
   * elsewhere in the layout are not made exclusive by it.
   */
  @NonNull
  public final RadioGroup rgAppEnvSet;

  /**
   * Six RadioButton parameters in a row: swapping two compiles but binds the wrong button.
   */
  protected ActivityEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbAppEnvDev, RadioButton rbAppEnvPre, RadioButton rbAppEnvPro,
      RadioButton rbAppEnvTst, RadioButton rbAppEnvTst2, RadioButton rbAppEnvTst3,
      RadioGroup rgAppEnvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAppEnvDev = rbAppEnvDev;
    this.rbAppEnvPre = rbAppEnvPre;
    this.rbAppEnvPro = rbAppEnvPro;
    this.rbAppEnvTst = rbAppEnvTst;
    this.rbAppEnvTst2 = rbAppEnvTst2;
    this.rbAppEnvTst3 = rbAppEnvTst3;
    this.rgAppEnvSet = rgAppEnvSet;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnvironmentBinding>inflateInternal(inflater, R.layout.activity_environment, root, attachToRoot, component);
  }

  /**
   * No parent: equivalent to a null root with attachToRoot false.
   */
  @NonNull
  public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnvironmentBinding>inflateInternal(inflater, R.layout.activity_environment, null, false, component);
  }

  /**
   * Wraps an already inflated activity_environment view with the default component.
   */
  public static ActivityEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnvironmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the mapping, and the result is cast to this type.
    return (ActivityEnvironmentBinding)bind(component, view, R.layout.activity_environment);
  }
}
