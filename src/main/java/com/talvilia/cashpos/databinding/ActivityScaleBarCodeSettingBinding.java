/*
 * Exposes ten views of the activity_scale_bar_code_setting layout: four ImageViews and four
 * LinearLayouts numbered 1 to 4, a LinearLayout named layoutLeft, and a TopBar. Each is a final
 * field set once by the protected constructor, which ViewDataBinding reaches when an instance is
 * created through inflate or bind. The overloads without a component argument look one up with
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take it. Code that
 * drives the four numbered entries has to address each field by name, because the class holds them
 * in no array or list.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

public abstract class ActivityScaleBarCodeSettingBinding extends ViewDataBinding {
  /**
   * Each ivBarcodeTypeN shares its number with a layoutBarcodeTypeN field; only the names carry
   * that pairing, and nothing in this class links the two.
   */
  @NonNull
  public final ImageView ivBarcodeType1;

  @NonNull
  public final ImageView ivBarcodeType2;

  @NonNull
  public final ImageView ivBarcodeType3;

  @NonNull
  public final ImageView ivBarcodeType4;

  @NonNull
  public final LinearLayout layoutBarcodeType1;

  @NonNull
  public final LinearLayout layoutBarcodeType2;

  @NonNull
  public final LinearLayout layoutBarcodeType3;

  @NonNull
  public final LinearLayout layoutBarcodeType4;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final TopBar topBar;

  /**
   * Ten views follow the three superclass arguments in a fixed order: the four ImageViews, then
   * the four numbered LinearLayouts, then layoutLeft and topBar. Because all four ImageViews share
   * one type, a call that passes them in the wrong order still compiles.
   */
  protected ActivityScaleBarCodeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBarcodeType1, ImageView ivBarcodeType2,
      ImageView ivBarcodeType3, ImageView ivBarcodeType4, LinearLayout layoutBarcodeType1,
      LinearLayout layoutBarcodeType2, LinearLayout layoutBarcodeType3,
      LinearLayout layoutBarcodeType4, LinearLayout layoutLeft, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarcodeType1 = ivBarcodeType1;
    this.ivBarcodeType2 = ivBarcodeType2;
    this.ivBarcodeType3 = ivBarcodeType3;
    this.ivBarcodeType4 = ivBarcodeType4;
    this.layoutBarcodeType1 = layoutBarcodeType1;
    this.layoutBarcodeType2 = layoutBarcodeType2;
    this.layoutBarcodeType3 = layoutBarcodeType3;
    this.layoutBarcodeType4 = layoutBarcodeType4;
    this.layoutLeft = layoutLeft;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityScaleBarCodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScaleBarCodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which tree is inflated; attachToRoot decides whether that tree is also
    // added to root.
    return ViewDataBinding.<ActivityScaleBarCodeSettingBinding>inflateInternal(inflater, R.layout.activity_scale_bar_code_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScaleBarCodeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScaleBarCodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScaleBarCodeSettingBinding>inflateInternal(inflater, R.layout.activity_scale_bar_code_setting, null, false, component);
  }

  public static ActivityScaleBarCodeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScaleBarCodeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityScaleBarCodeSettingBinding)bind(component, view, R.layout.activity_scale_bar_code_setting);
  }
}
