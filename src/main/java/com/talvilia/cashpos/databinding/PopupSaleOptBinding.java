/*
 * Gives typed access to the popup_sale_opt layout's views. These include two EditTexts, a
 * NumKeypadView, a LabelView, two LinearLayouts, a ConstraintLayout Group and a set of TextViews,
 * five of them named for discounts. Static inflate methods inflate the layout into a binding, and
 * bind methods wrap a view already inflated from it. The non-deprecated overloads add
 * DataBindingUtil's default component before calling the deprecated ones. Those pass
 * R.layout.popup_sale_opt to ViewDataBinding. A concrete subclass supplies all 20 views through
 * the protected constructor in one fixed order.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.LabelView;
import com.talvilia.cashpos.ui.views.NumKeypadView;

@SuppressWarnings("unchecked")
public abstract class PopupSaleOptBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReason;

  /**
   * The editable sale value; the keypad field below it is a separate view reached through its own
   * reference.
   */
  @NonNull
  public final EditText etSale;

  @NonNull
  public final ImageView ivClose;

  /**
   * Project view type, held as its own class so its specific methods can be called without a cast.
   */
  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final LabelView labelViewReason;

  @NonNull
  public final LinearLayout llCheckType;

  @NonNull
  public final LinearLayout llSalePrice;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to each view it references in the
   * layout.
   */
  @NonNull
  public final Group saleGroup;

  @NonNull
  public final TextView tvCheckDiscount;

  @NonNull
  public final TextView tvCheckReduce;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The five discount TextViews are separate fields, so code that handles them all must name each
   * one.
   */
  @NonNull
  public final TextView tvDiscount50;

  @NonNull
  public final TextView tvDiscount60;

  @NonNull
  public final TextView tvDiscount70;

  @NonNull
  public final TextView tvDiscount80;

  @NonNull
  public final TextView tvDiscount90;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters are in alphabetical order by field name, and any subclass must pass the views in
   * exactly this order, because the fields are assigned by position.
   */
  protected PopupSaleOptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReason, EditText etSale, ImageView ivClose, NumKeypadView keypadView,
      LabelView labelViewReason, LinearLayout llCheckType, LinearLayout llSalePrice,
      Group saleGroup, TextView tvCheckDiscount, TextView tvCheckReduce, TextView tvConfirm,
      TextView tvDiscount50, TextView tvDiscount60, TextView tvDiscount70, TextView tvDiscount80,
      TextView tvDiscount90, TextView tvReason, TextView tvSalePrice, TextView tvTitle,
      TextView tvUnit) {
    // The base constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.etSale = etSale;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.labelViewReason = labelViewReason;
    this.llCheckType = llCheckType;
    this.llSalePrice = llSalePrice;
    this.saleGroup = saleGroup;
    this.tvCheckDiscount = tvCheckDiscount;
    this.tvCheckReduce = tvCheckReduce;
    this.tvConfirm = tvConfirm;
    this.tvDiscount50 = tvDiscount50;
    this.tvDiscount60 = tvDiscount60;
    this.tvDiscount70 = tvDiscount70;
    this.tvDiscount80 = tvDiscount80;
    this.tvDiscount90 = tvDiscount90;
    this.tvReason = tvReason;
    this.tvSalePrice = tvSalePrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static PopupSaleOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSaleOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the parent receives the new view or only lends its layout
    // parameters.
    return ViewDataBinding.<PopupSaleOptBinding>inflateInternal(inflater, R.layout.popup_sale_opt, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSaleOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSaleOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached anywhere.
    return ViewDataBinding.<PopupSaleOptBinding>inflateInternal(inflater, R.layout.popup_sale_opt, null, false, component);
  }

  public static PopupSaleOptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSaleOptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view's layout is popup_sale_opt.
    return (PopupSaleOptBinding)bind(component, view, R.layout.popup_sale_opt);
  }
}
