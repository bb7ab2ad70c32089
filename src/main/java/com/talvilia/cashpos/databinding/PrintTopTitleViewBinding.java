/*
 * Exposes the four TextViews of the print_top_title_view layout as final fields. Judging by the
 * names, these are tab-like titles for print task, printer, stall and ticket style screens.
 * Instances come only from the static inflate and bind factories. The overloads that omit a
 * component forward to those that take one, using DataBindingUtil's default component.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PrintTopTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView printTask;

  @NonNull
  public final TextView printerManage;

  @NonNull
  public final TextView stallManage;

  @NonNull
  public final TextView ticketStyleSetup;

  /**
   * A subclass supplies the four views in this order. All four are TextView, so a swapped argument
   * would compile and show the wrong view under a field name.
   */
  protected PrintTopTitleViewBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView printTask, @NonNull TextView printerManage,
      @NonNull TextView stallManage, @NonNull TextView ticketStyleSetup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printTask = printTask;
    this.printerManage = printerManage;
    this.stallManage = stallManage;
    this.ticketStyleSetup = ticketStyleSetup;
  }

  @NonNull
  public static PrintTopTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintTopTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through DataBindingUtil and returns its binding, not just the root
    // View.
    return ViewDataBinding.<PrintTopTitleViewBinding>inflateInternal(inflater, R.layout.print_top_title_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintTopTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintTopTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintTopTitleViewBinding>inflateInternal(inflater, R.layout.print_top_title_view, null, false, component);
  }

  public static PrintTopTitleViewBinding bind(@NonNull View view) {
    // Use this when the root of this layout already exists. The binding is built over it rather
    // than inflating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintTopTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using this layout's own id, so the returned binding can be cast to this class.
    return (PrintTopTitleViewBinding)bind(component, view, R.layout.print_top_title_view);
  }
}
