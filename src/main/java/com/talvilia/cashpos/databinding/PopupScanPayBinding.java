/*
 * Exposes final, typed references to the ten views of the popup_scan_pay layout, plus static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.popup_scan_pay, and every
 * bind overload ends in ViewDataBinding.bind with the same id. The data binding library then
 * builds the concrete subclass that fills the fields. Callers should read the fields only after
 * one of these factories has returned.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * The class is abstract and its constructor is protected, so callers get instances from the static
 * factories below rather than through new.
 */
public abstract class PopupScanPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScanPay;

  @NonNull
  public final LinearLayout scanPayTypeLayout;

  @NonNull
  public final TextView tvAliScan;

  @NonNull
  public final TextView tvManualInputPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnionScan;

  @NonNull
  public final TextView tvWxScan;

  @NonNull
  public final TextView tvYiPayScan;

  /**
   * Receives views that the subclass has already located and stores each one once in a final
   * field, so a binding keeps pointing at the same view for its whole life.
   */
  protected PopupScanPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivScanPay, LinearLayout scanPayTypeLayout, TextView tvAliScan,
      TextView tvManualInputPay, TextView tvPrice, TextView tvTitle, TextView tvUnionScan,
      TextView tvWxScan, TextView tvYiPayScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivScanPay = ivScanPay;
    this.scanPayTypeLayout = scanPayTypeLayout;
    this.tvAliScan = tvAliScan;
    this.tvManualInputPay = tvManualInputPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnionScan = tvUnionScan;
    this.tvWxScan = tvWxScan;
    this.tvYiPayScan = tvYiPayScan;
  }

  @NonNull
  public static PopupScanPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent, so the inflated root comes back detached
    // and without any parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupScanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is null and attachToRoot is false, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<PopupScanPayBinding>inflateInternal(inflater, R.layout.popup_scan_pay, null, false, bindingComponent);
  }

  @NonNull
  public static PopupScanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the inflater apply that parent's layout
    // parameters without adding the view; true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupScanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupScanPayBinding>inflateInternal(inflater, R.layout.popup_scan_pay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupScanPayBinding bind(@NonNull View view) {
    // Forwards with the default component, so a binding component set through DataBindingUtil
    // applies here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static PopupScanPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which concrete binding to build for this view, and the
    // result is cast back to this type.
    return (PopupScanPayBinding)bind(bindingComponent, view, R.layout.popup_scan_pay);
  }
}
