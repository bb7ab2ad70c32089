/*
 * Wraps the activity_report layout in an object that exposes its TopBar and a FrameLayout called
 * webViewLayout as final fields. Callers either inflate the layout through inflate, optionally
 * into a parent ViewGroup, or attach to an existing view with bind. Every overload that lacks a
 * component argument gets one from DataBindingUtil.getDefaultComponent() and defers to the
 * overload that accepts it, which calls ViewDataBinding with R.layout.activity_report.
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

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final FrameLayout webViewLayout;

  /**
   * The constructor only records the views; super stores the component, the root view and the
   * count of observed fields.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar topBar, FrameLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.webViewLayout = webViewLayout;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the created tree detached; the caller places its root, for
    // example with setContentView.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
