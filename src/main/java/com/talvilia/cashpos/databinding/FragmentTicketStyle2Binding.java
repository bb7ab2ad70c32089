/*
 * Declares the typed view fields for the second ticket-style fragment layout and the static entry
 * points that create them. A caller either inflates R.layout.fragment_ticket_style2 through one of
 * the inflate overloads or attaches to an already inflated root with bind. Both routes end in
 * ViewDataBinding helpers that produce a concrete subclass, which resolves each view and passes it
 * to the protected constructor. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones that take it as Object.
 * Once constructed, the 25 view references never change.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.PrintBarCodeSettingView;
import com.talvilia.cashpos.ui.views.PrintBaseSettingView;
import com.talvilia.cashpos.ui.views.PrintBottomSettingView;
import com.talvilia.cashpos.ui.views.PrintCollectStatSettingView;
import com.talvilia.cashpos.ui.views.PrintDeliveryRefundView;
import com.talvilia.cashpos.ui.views.PrintDiscountSettingView;
import com.talvilia.cashpos.ui.views.PrintDishSettingView;
import com.talvilia.cashpos.ui.views.PrintPayInfoSettingView;
import com.talvilia.cashpos.ui.views.PrintQueryParamSettingView;
import com.talvilia.cashpos.ui.views.PrintRefundInfoSettingView;
import com.talvilia.cashpos.ui.views.PrintSettlementSettingView;
import com.talvilia.cashpos.ui.views.PrintSubtotalSettingView;

public abstract class FragmentTicketStyle2Binding extends ViewDataBinding {
  /**
   * The twelve Print setting views come first in constructor order, followed by the thirteen
   * ticketStyle views; all fields are public final, so fragment code reads them directly and
   * cannot reassign them.
   */
  @NonNull
  public final PrintBarCodeSettingView printBarCodeSettingView;

  @NonNull
  public final PrintBaseSettingView printBaseSettingView;

  @NonNull
  public final PrintBottomSettingView printBottomSettingView;

  @NonNull
  public final PrintCollectStatSettingView printCollectStatSettingView;

  @NonNull
  public final PrintDeliveryRefundView printDeliveryRefundView;

  @NonNull
  public final PrintDiscountSettingView printDiscountSettingView;

  @NonNull
  public final PrintDishSettingView printDishSettingView;

  @NonNull
  public final PrintPayInfoSettingView printPayInfoSettingView;

  @NonNull
  public final PrintQueryParamSettingView printQueryParamSettingView;

  @NonNull
  public final PrintRefundInfoSettingView printRefundInfoSettingView;

  @NonNull
  public final PrintSettlementSettingView printSettlementSettingView;

  @NonNull
  public final PrintSubtotalSettingView printSubtotalSettingView;

  @NonNull
  public final TextView ticketStyleBackDefault;

  @NonNull
  public final ImageView ticketStyleCashArrow;

  @NonNull
  public final RecyclerView ticketStyleCashList;

  @NonNull
  public final RelativeLayout ticketStyleCashLl;

  @NonNull
  public final ImageView ticketStyleCookArrow;

  @NonNull
  public final RecyclerView ticketStyleCookList;

  @NonNull
  public final RelativeLayout ticketStyleCookLl;

  @NonNull
  public final TextView ticketStyleSaveTemplate;

  @NonNull
  public final LinearLayout ticketStyleSettingLayout;

  @NonNull
  public final ImageView ticketStyleTagArrow;

  @NonNull
  public final RecyclerView ticketStyleTagList;

  @NonNull
  public final RelativeLayout ticketStyleTagLl;

  @NonNull
  public final ImageView ticketStyleTemplateIv;

  protected FragmentTicketStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PrintBarCodeSettingView printBarCodeSettingView, PrintBaseSettingView printBaseSettingView,
      PrintBottomSettingView printBottomSettingView,
      PrintCollectStatSettingView printCollectStatSettingView,
      PrintDeliveryRefundView printDeliveryRefundView,
      PrintDiscountSettingView printDiscountSettingView,
      PrintDishSettingView printDishSettingView, PrintPayInfoSettingView printPayInfoSettingView,
      PrintQueryParamSettingView printQueryParamSettingView,
      PrintRefundInfoSettingView printRefundInfoSettingView,
      PrintSettlementSettingView printSettlementSettingView,
      PrintSubtotalSettingView printSubtotalSettingView, TextView ticketStyleBackDefault,
      ImageView ticketStyleCashArrow, RecyclerView ticketStyleCashList,
      RelativeLayout ticketStyleCashLl, ImageView ticketStyleCookArrow,
      RecyclerView ticketStyleCookList, RelativeLayout ticketStyleCookLl,
      TextView ticketStyleSaveTemplate, LinearLayout ticketStyleSettingLayout,
      ImageView ticketStyleTagArrow, RecyclerView ticketStyleTagList,
      RelativeLayout ticketStyleTagLl, ImageView ticketStyleTemplateIv) {
    // The component, root and local-field count go to ViewDataBinding first; each assignment after
    // that stores the view handed in, so which view lands in which field depends wholly on the
    // subclass passing its arguments in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.printBarCodeSettingView = printBarCodeSettingView;
    this.printBaseSettingView = printBaseSettingView;
    this.printBottomSettingView = printBottomSettingView;
    this.printCollectStatSettingView = printCollectStatSettingView;
    this.printDeliveryRefundView = printDeliveryRefundView;
    this.printDiscountSettingView = printDiscountSettingView;
    this.printDishSettingView = printDishSettingView;
    this.printPayInfoSettingView = printPayInfoSettingView;
    this.printQueryParamSettingView = printQueryParamSettingView;
    this.printRefundInfoSettingView = printRefundInfoSettingView;
    this.printSettlementSettingView = printSettlementSettingView;
    this.printSubtotalSettingView = printSubtotalSettingView;
    this.ticketStyleBackDefault = ticketStyleBackDefault;
    this.ticketStyleCashArrow = ticketStyleCashArrow;
    this.ticketStyleCashList = ticketStyleCashList;
    this.ticketStyleCashLl = ticketStyleCashLl;
    this.ticketStyleCookArrow = ticketStyleCookArrow;
    this.ticketStyleCookList = ticketStyleCookList;
    this.ticketStyleCookLl = ticketStyleCookLl;
    this.ticketStyleSaveTemplate = ticketStyleSaveTemplate;
    this.ticketStyleSettingLayout = ticketStyleSettingLayout;
    this.ticketStyleTagArrow = ticketStyleTagArrow;
    this.ticketStyleTagList = ticketStyleTagList;
    this.ticketStyleTagLl = ticketStyleTagLl;
    this.ticketStyleTemplateIv = ticketStyleTemplateIv;
  }

  @NonNull
  public static FragmentTicketStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the layout root comes back unattached and
    // the caller adds binding.getRoot() to a parent itself; without a parent, LayoutInflater
    // ignores the layout parameters declared on the XML root.
    return ViewDataBinding.<FragmentTicketStyle2Binding>inflateInternal(inflater, R.layout.fragment_ticket_style2, null, false, component);
  }

  @NonNull
  public static FragmentTicketStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates; root supplies layout parameters for the
    // inflated view, and attachToRoot decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, inflating R.layout.fragment_ticket_style2 and returning the
    // binding cast to this type; component may be null.
    return ViewDataBinding.<FragmentTicketStyle2Binding>inflateInternal(inflater, R.layout.fragment_ticket_style2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketStyle2Binding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketStyle2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_ticket_style2 layout inflated with data binding;
    // ViewDataBinding.bind looks up the binding for that layout id and the result is cast here.
    return (FragmentTicketStyle2Binding)bind(component, view, R.layout.fragment_ticket_style2);
  }
}
