/*
 * Gives typed access to the views of the popup_img_mode layout: the close and check icons, the
 * single and double choice rows with their labels, two dividers, and the cancel and confirm
 * buttons. Callers get an instance in one of two ways: the inflate overloads build the layout, and
 * bind wraps a view that is already inflated. Both paths end in ViewDataBinding helpers keyed by
 * R.layout.popup_img_mode. The class is abstract with a protected constructor, so a subclass finds
 * the views and passes them in, and each final field is set once there.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupImgModeBinding extends ViewDataBinding {
  /**
   * Each field is public and final and is assigned only in the constructor, so callers read views
   * straight from the binding and the references never change afterwards.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerInner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDoubleCheck;

  @NonNull
  public final ImageView ivSingleCheck;

  @NonNull
  public final ConstraintLayout layoutDouble;

  @NonNull
  public final ConstraintLayout layoutSingle;

  @NonNull
  public final TextView tvDouble;

  @NonNull
  public final TextView tvImgModeText;

  @NonNull
  public final TextView tvSingle;

  /**
   * The view parameters follow the fields' alphabetical order, and a subclass must pass views in
   * exactly that order, because several share a type and a swap would still compile.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected PopupImgModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, View divider, View dividerInner, ImageView ivClose,
      ImageView ivDoubleCheck, ImageView ivSingleCheck, ConstraintLayout layoutDouble,
      ConstraintLayout layoutSingle, TextView tvDouble, TextView tvImgModeText, TextView tvSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.dividerInner = dividerInner;
    this.ivClose = ivClose;
    this.ivDoubleCheck = ivDoubleCheck;
    this.ivSingleCheck = ivSingleCheck;
    this.layoutDouble = layoutDouble;
    this.layoutSingle = layoutSingle;
    this.tvDouble = tvDouble;
    this.tvImgModeText = tvImgModeText;
    this.tvSingle = tvSingle;
  }

  /**
   * Takes the default component from DataBindingUtil and delegates to the four-argument form. When
   * attachToRoot is false, root only supplies layout parameters and does not receive the view.
   */
  @NonNull
  public static PopupImgModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout by its resource id and returns the binding that the library creates for
   * it.
   */
  @Deprecated
  @NonNull
  public static PopupImgModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupImgModeBinding>inflateInternal(inflater, R.layout.popup_img_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static PopupImgModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static PopupImgModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupImgModeBinding>inflateInternal(inflater, R.layout.popup_img_mode, null, false, component);
  }

  /**
   * The view must come from popup_img_mode, because the lookup is keyed to that layout id.
   */
  public static PopupImgModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupImgModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id chooses
    // which binding the library builds.
    return (PopupImgModeBinding)bind(component, view, R.layout.popup_img_mode);
  }
}
