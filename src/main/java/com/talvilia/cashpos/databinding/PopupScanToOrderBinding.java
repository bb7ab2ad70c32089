/*
 * Holds final references to the two images and two text views of the popup_scan_to_order layout,
 * and provides static ways to get them. All inflate paths reach ViewDataBinding.inflateInternal
 * with R.layout.popup_scan_to_order, and all bind paths reach ViewDataBinding.bind with the same
 * id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() into the
 * overloads that take one.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Instances are created by the data binding library through the static methods below; the
 * protected constructor is for the concrete subclass.
 */
public abstract class PopupScanToOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScanPay;

  @NonNull
  public final TextView scanCodeTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the subclass once it has found each view; the fields are final, so they are assigned
   * exactly once here.
   */
  protected PopupScanToOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivScanPay, TextView scanCodeTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivScanPay = ivScanPay;
    this.scanCodeTips = scanCodeTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupScanToOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and the view is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupScanToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The deprecated form lets a specific binding component be supplied; null root and false
    // attachToRoot match the one-argument overload.
    return ViewDataBinding.<PopupScanToOrderBinding>inflateInternal(inflater, R.layout.popup_scan_to_order, null, false, bindingComponent);
  }

  @NonNull
  public static PopupScanToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view becomes a child of root; with false, root only
    // supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupScanToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupScanToOrderBinding>inflateInternal(inflater, R.layout.popup_scan_to_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupScanToOrderBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from popup_scan_to_order, instead of inflating
    // a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static PopupScanToOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to construct for this view, and the result is
    // cast back to this type.
    return (PopupScanToOrderBinding)bind(bindingComponent, view, R.layout.popup_scan_to_order);
  }
}
