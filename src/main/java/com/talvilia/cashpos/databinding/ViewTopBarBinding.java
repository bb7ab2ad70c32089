/*
 * Holds typed references to the 25 views of view_top_bar, passed in one by one through the
 * protected constructor and kept in final fields. By kind these are eight ImageViews, an EditText,
 * a TextClock, ten TextViews, and containers: a FrameLayout, two LinearLayouts and two
 * ConstraintLayouts. The static inflate and bind overloads are the only public way to get an
 * instance. The shorter forms supply the default binding component and defer to the deprecated
 * forms, which call ViewDataBinding with R.layout.view_top_bar.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ViewTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRenewal;

  @NonNull
  public final EditText etSearch;

  /**
   * A FrameLayout is a ViewGroup, so child views can be added into this container at run time.
   */
  @NonNull
  public final FrameLayout extraLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMarketingIcon;

  @NonNull
  public final ImageView ivMarketingLogo;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout layoutCorner;

  @NonNull
  public final ConstraintLayout layoutMarketingLogo;

  @NonNull
  public final ConstraintLayout layoutMarketingTitle;

  /**
   * This field holds the LinearLayout mapped to it from the layout. It is not the same member as
   * getRoot(), which returns the _root view given to the constructor.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCornerLeft;

  @NonNull
  public final TextView tvCornerRight;

  /**
   * A TextClock refreshes its own text from the system clock, so code does not need to set the
   * date on it.
   */
  @NonNull
  public final TextClock tvDate;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMarketingSubTitle;

  @NonNull
  public final TextView tvMarketingTitle;

  @NonNull
  public final TextView tvMarketingValidity;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodoTask;

  @NonNull
  public final TextView updateBadge;

  /**
   * Arguments arrive in alphabetical order of field name and are stored unchanged. Passing them in
   * the wrong order would swap same-typed views, such as the ImageViews or the TextViews, without
   * any compile error.
   */
  protected ViewTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRenewal, EditText etSearch, FrameLayout extraLayout, ImageView ivIcon,
      ImageView ivMarketingIcon, ImageView ivMarketingLogo, ImageView ivNotice, ImageView ivPrinter,
      ImageView ivUserIcon, ImageView ivWifi, LinearLayout layoutCorner,
      ConstraintLayout layoutMarketingLogo, ConstraintLayout layoutMarketingTitle,
      LinearLayout root, TextView tvCornerLeft, TextView tvCornerRight, TextClock tvDate,
      TextView tvHelp, TextView tvMarketingSubTitle, TextView tvMarketingTitle,
      TextView tvMarketingValidity, TextView tvSubTitle, TextView tvTitle, TextView tvTodoTask,
      TextView updateBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRenewal = btnRenewal;
    this.etSearch = etSearch;
    this.extraLayout = extraLayout;
    this.ivIcon = ivIcon;
    this.ivMarketingIcon = ivMarketingIcon;
    this.ivMarketingLogo = ivMarketingLogo;
    this.ivNotice = ivNotice;
    this.ivPrinter = ivPrinter;
    this.ivUserIcon = ivUserIcon;
    this.ivWifi = ivWifi;
    this.layoutCorner = layoutCorner;
    this.layoutMarketingLogo = layoutMarketingLogo;
    this.layoutMarketingTitle = layoutMarketingTitle;
    this.root = root;
    this.tvCornerLeft = tvCornerLeft;
    this.tvCornerRight = tvCornerRight;
    this.tvDate = tvDate;
    this.tvHelp = tvHelp;
    this.tvMarketingSubTitle = tvMarketingSubTitle;
    this.tvMarketingTitle = tvMarketingTitle;
    this.tvMarketingValidity = tvMarketingValidity;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTodoTask = tvTodoTask;
    this.updateBadge = updateBadge;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters, and the caller attaches the
   * returned root view itself.
   */
  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the top-bar layout and returns the binding instance created for it.
    return ViewDataBinding.<ViewTopBarBinding>inflateInternal(inflater, R.layout.view_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout parameters until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new tree is never attached here.
    return ViewDataBinding.<ViewTopBarBinding>inflateInternal(inflater, R.layout.view_top_bar, null, false, component);
  }

  public static ViewTopBarBinding bind(@NonNull View view) {
    // Wraps an existing view that is already the root of a view_top_bar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the superclass to the top-bar type.
    return (ViewTopBarBinding)bind(component, view, R.layout.view_top_bar);
  }
}
