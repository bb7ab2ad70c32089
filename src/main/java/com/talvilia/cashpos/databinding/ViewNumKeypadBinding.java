/*
 * Exposes the keys of the view_num_keypad layout as typed final fields: fifteen FrameLayout cells
 * (layout0 to layout9 plus point, backspace-or-00, a second backspace, clear and confirm), the
 * inner views iv00, ivBackspace, ivPoint and tvConfirm, and the LinearLayout layoutRight.
 * ViewNumKeypadBindingImpl fills these fields from its view array through the protected
 * constructor. The static inflate and bind overloads are the only public entry points; the
 * undeprecated ones forward to the deprecated ones with the default binding component, and those
 * call ViewDataBinding with R.layout.view_num_keypad.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ViewNumKeypadBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, like ivPoint below, so it is given text rather than an image.
   */
  @NonNull
  public final TextView iv00;

  @NonNull
  public final ImageView ivBackspace;

  @NonNull
  public final TextView ivPoint;

  @NonNull
  public final FrameLayout layout0;

  @NonNull
  public final FrameLayout layout1;

  @NonNull
  public final FrameLayout layout2;

  @NonNull
  public final FrameLayout layout3;

  @NonNull
  public final FrameLayout layout4;

  @NonNull
  public final FrameLayout layout5;

  @NonNull
  public final FrameLayout layout6;

  @NonNull
  public final FrameLayout layout7;

  @NonNull
  public final FrameLayout layout8;

  @NonNull
  public final FrameLayout layout9;

  @NonNull
  public final FrameLayout layoutBackspace2;

  @NonNull
  public final FrameLayout layoutBackspaceOr00;

  @NonNull
  public final FrameLayout layoutClear;

  @NonNull
  public final FrameLayout layoutConfirm;

  @NonNull
  public final FrameLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameter order, not field order, decides which view ends up in which field.
   * ViewNumKeypadBindingImpl passes its array slots in exactly this order, so a change here must
   * be mirrored there.
   */
  protected ViewNumKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iv00, ImageView ivBackspace, TextView ivPoint, FrameLayout layout0,
      FrameLayout layout1, FrameLayout layout2, FrameLayout layout3, FrameLayout layout4,
      FrameLayout layout5, FrameLayout layout6, FrameLayout layout7, FrameLayout layout8,
      FrameLayout layout9, FrameLayout layoutBackspace2, FrameLayout layoutBackspaceOr00,
      FrameLayout layoutClear, FrameLayout layoutConfirm, FrameLayout layoutPoint,
      LinearLayout layoutRight, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv00 = iv00;
    this.ivBackspace = ivBackspace;
    this.ivPoint = ivPoint;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.layoutBackspace2 = layoutBackspace2;
    this.layoutBackspaceOr00 = layoutBackspaceOr00;
    this.layoutClear = layoutClear;
    this.layoutConfirm = layoutConfirm;
    this.layoutPoint = layoutPoint;
    this.layoutRight = layoutRight;
    this.tvConfirm = tvConfirm;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the caller attaches the
   * returned root view.
   */
  @NonNull
  public static ViewNumKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNumKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the keypad layout and returns the binding instance created for it.
    return ViewDataBinding.<ViewNumKeypadBinding>inflateInternal(inflater, R.layout.view_num_keypad, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNumKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view has no container layout parameters until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNumKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNumKeypadBinding>inflateInternal(inflater, R.layout.view_num_keypad, null, false, component);
  }

  /**
   * Wraps a view that is already the root of a view_num_keypad layout instead of inflating a new
   * one.
   */
  public static ViewNumKeypadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNumKeypadBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by the superclass is cast to the keypad type.
    return (ViewNumKeypadBinding)bind(component, view, R.layout.view_num_keypad);
  }
}
