/*
 * Gives typed access to the price input, close image and title of the popup_scan_pay_recharge
 * layout. The inflate overloads create the view tree through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing view through ViewDataBinding.bind; both use
 * R.layout.popup_scan_pay_recharge. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * explicit component.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Abstract with a protected constructor, so the factory methods are the entry points and the
 * library provides the subclass.
 */
public abstract class PopupScanPayRechargeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored in a final field, so the references stay fixed for the lifetime of this
   * binding.
   */
  protected PopupScanPayRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupScanPayRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view is returned unattached, and the caller is responsible for
    // placing it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupScanPayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupScanPayRechargeBinding>inflateInternal(inflater, R.layout.popup_scan_pay_recharge, null, false, bindingComponent);
  }

  @NonNull
  public static PopupScanPayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; either way, root supplies
    // the layout parameters when it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupScanPayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupScanPayRechargeBinding>inflateInternal(inflater, R.layout.popup_scan_pay_recharge, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupScanPayRechargeBinding bind(@NonNull View view) {
    // Binds to a view that already exists rather than inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static PopupScanPayRechargeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id lets the library build the matching binding for the given view, which
    // is then cast to this type.
    return (PopupScanPayRechargeBinding)bind(bindingComponent, view, R.layout.popup_scan_pay_recharge);
  }
}
