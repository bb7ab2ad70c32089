/*
 * Holds typed references to ten views of the activity_elec_scale layout and provides static
 * factories that produce them. The inflate overloads end in ViewDataBinding.inflateInternal and
 * the bind overloads in the library's bind, both with this layout id; the overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). ActivityElecScaleBindingImpl
 * supplies the concrete views.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

/**
 * Fields are final and never reassigned, so they stay tied to the tree this binding was made from.
 */
public abstract class ActivityElecScaleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScaleIcon;

  @NonNull
  public final ConstraintLayout switchRoot;

  /**
   * Typed as android.widget.Switch, so the layout's view must be that class or a subclass of it.
   */
  @NonNull
  public final Switch switchState;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddSwitch;

  @NonNull
  public final TextView tvScaleModel;

  @NonNull
  public final TextView tvScaleName;

  @NonNull
  public final TextView tvScaleStatus;

  @NonNull
  public final TextView tvSwitchScale;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order, not layout order; six of them are TextViews, so a swap compiles
   * but binds the wrong view.
   */
  protected ActivityElecScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScaleIcon, ConstraintLayout switchRoot, Switch switchState, TopBar topBar,
      TextView tvAddSwitch, TextView tvScaleModel, TextView tvScaleName, TextView tvScaleStatus,
      TextView tvSwitchScale, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScaleIcon = ivScaleIcon;
    this.switchRoot = switchRoot;
    this.switchState = switchState;
    this.topBar = topBar;
    this.tvAddSwitch = tvAddSwitch;
    this.tvScaleModel = tvScaleModel;
    this.tvScaleName = tvScaleName;
    this.tvScaleStatus = tvScaleStatus;
    this.tvSwitchScale = tvSwitchScale;
    this.tvTitle = tvTitle;
  }

  /**
   * Attaches the inflated tree to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityElecScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElecScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component variant; the result comes back already typed to this class.
    return ViewDataBinding.<ActivityElecScaleBinding>inflateInternal(inflater, R.layout.activity_elec_scale, root, attachToRoot, component);
  }

  /**
   * No parent: same as a null root with attachToRoot false.
   */
  @NonNull
  public static ActivityElecScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElecScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityElecScaleBinding>inflateInternal(inflater, R.layout.activity_elec_scale, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, using the default component.
   */
  public static ActivityElecScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityElecScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which layout the library maps before the cast.
    return (ActivityElecScaleBinding)bind(component, view, R.layout.activity_elec_scale);
  }
}
