/*
 * Holds typed references to the two views of the activity_print_center layout, a FrameLayout and a
 * TopBar, so callers need no findViewById lookups. A caller gets an instance either by inflating
 * the layout through one of the inflate overloads or by passing an existing root view to bind. The
 * short overloads fill in DataBindingUtil.getDefaultComponent() and forward to the forms taking a
 * component, which call into ViewDataBinding with the R.layout.activity_print_center id.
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

public abstract class ActivityPrintCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TopBar topBar;

  protected ActivityPrintCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityPrintCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrintCenterBinding>inflateInternal(inflater, R.layout.activity_print_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned tree unattached to any ViewGroup.
    return ViewDataBinding.<ActivityPrintCenterBinding>inflateInternal(inflater, R.layout.activity_print_center, null, false, component);
  }

  public static ActivityPrintCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrintCenterBinding)bind(component, view, R.layout.activity_print_center);
  }
}
