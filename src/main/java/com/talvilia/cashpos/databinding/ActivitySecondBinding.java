/*
 * Gives typed access to the one view of the activity_second layout, a FrameLayout stored in
 * flutterframe. The static inflate overloads create the tree from the layout resource, and bind
 * attaches to an existing one; both end in ViewDataBinding, which returns the concrete subclass.
 * The forms without a component pass DataBindingUtil.getDefaultComponent() on to the forms that
 * take one.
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

public abstract class ActivitySecondBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flutterframe;

  /**
   * Subclasses pass the FrameLayout they located; the field is final, so it is kept as passed and
   * never replaced.
   */
  protected ActivitySecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flutterframe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flutterframe = flutterframe;
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecondBinding>inflateInternal(inflater, R.layout.activity_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySecondBinding>inflateInternal(inflater, R.layout.activity_second, null, false, component);
  }

  public static ActivitySecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding built for the view's layout id is an
    // ActivitySecondBinding.
    return (ActivitySecondBinding)bind(component, view, R.layout.activity_second);
  }
}
