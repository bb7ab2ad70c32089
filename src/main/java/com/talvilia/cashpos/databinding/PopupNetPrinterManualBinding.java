/*
 * Gives typed access to ten views of the popup_net_printer_manual layout. These are four EditTexts
 * named IP1 to IP4, TextViews for the next step, the input title and the video button, and three
 * RelativeLayouts. The inflate overloads create the hierarchy, and bind adopts an existing one;
 * each routes the popup_net_printer_manual id through ViewDataBinding. Component-less overloads
 * delegate with DataBindingUtil's default component.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupNetPrinterManualBinding extends ViewDataBinding {
  /**
   * IP1 through IP4 are four separate EditText fields. Code that reads them handles each field's
   * text on its own, since this binding does not combine them.
   */
  @NonNull
  public final EditText IP1;

  @NonNull
  public final EditText IP2;

  @NonNull
  public final EditText IP3;

  @NonNull
  public final EditText IP4;

  @NonNull
  public final TextView connectedNextStep;

  @NonNull
  public final TextView printerGuideInputIpTitle;

  /**
   * The field is typed RelativeLayout despite its Iv suffix, so image-specific calls need the
   * child views.
   */
  @NonNull
  public final RelativeLayout printerGuideStepIv;

  @NonNull
  public final RelativeLayout printerGuideTop;

  @NonNull
  public final RelativeLayout printerGuideTopClose;

  /**
   * The field is a TextView, so any click handling is attached by the binding's user, not here.
   */
  @NonNull
  public final TextView printerGuideVideoBtn;

  /**
   * All ten views come in already resolved by the concrete subclass. The final fields fix each
   * reference for the binding's life.
   */
  protected PopupNetPrinterManualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText IP1, EditText IP2, EditText IP3, EditText IP4,
      TextView connectedNextStep, TextView printerGuideInputIpTitle,
      RelativeLayout printerGuideStepIv, RelativeLayout printerGuideTop,
      RelativeLayout printerGuideTopClose, TextView printerGuideVideoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IP1 = IP1;
    this.IP2 = IP2;
    this.IP3 = IP3;
    this.IP4 = IP4;
    this.connectedNextStep = connectedNextStep;
    this.printerGuideInputIpTitle = printerGuideInputIpTitle;
    this.printerGuideStepIv = printerGuideStepIv;
    this.printerGuideTop = printerGuideTop;
    this.printerGuideTopClose = printerGuideTopClose;
    this.printerGuideVideoBtn = printerGuideVideoBtn;
  }

  @NonNull
  public static PopupNetPrinterManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupNetPrinterManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupNetPrinterManualBinding>inflateInternal(inflater, R.layout.popup_net_printer_manual, root, attachToRoot, component);
  }

  @NonNull
  public static PopupNetPrinterManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupNetPrinterManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached and without parent layout params, so the caller must add it to
    // a container.
    return ViewDataBinding.<PopupNetPrinterManualBinding>inflateInternal(inflater, R.layout.popup_net_printer_manual, null, false, component);
  }

  public static PopupNetPrinterManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNetPrinterManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_net_printer_manual hierarchy for this cast to hold.
    return (PopupNetPrinterManualBinding)bind(component, view, R.layout.popup_net_printer_manual);
  }
}
