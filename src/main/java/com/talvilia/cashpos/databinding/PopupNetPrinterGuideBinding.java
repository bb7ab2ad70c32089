/*
 * Wraps the popup_net_printer_guide layout. It exposes one TextView and three RelativeLayouts as
 * final fields. The static inflate overloads build the hierarchy, and bind wraps a view that
 * already holds it; both hand the popup_net_printer_guide id to ViewDataBinding. Overloads without
 * a component argument forward to those with one, passing DataBindingUtil's default component.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupNetPrinterGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectedNextStep;

  /**
   * Although the name ends in Iv, the field is typed RelativeLayout, so callers see container
   * methods, not ImageView ones.
   */
  @NonNull
  public final RelativeLayout printerGuideStepIv;

  @NonNull
  public final RelativeLayout printerGuideTop;

  @NonNull
  public final RelativeLayout printerGuideTopClose;

  /**
   * The four views arrive already located, and the final fields pin these references for the
   * binding's life.
   */
  protected PopupNetPrinterGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectedNextStep, RelativeLayout printerGuideStepIv,
      RelativeLayout printerGuideTop, RelativeLayout printerGuideTopClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedNextStep = connectedNextStep;
    this.printerGuideStepIv = printerGuideStepIv;
    this.printerGuideTop = printerGuideTop;
    this.printerGuideTopClose = printerGuideTopClose;
  }

  @NonNull
  public static PopupNetPrinterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null when
    // none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupNetPrinterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only provides layout params for the
    // inflated root.
    return ViewDataBinding.<PopupNetPrinterGuideBinding>inflateInternal(inflater, R.layout.popup_net_printer_guide, root, attachToRoot, component);
  }

  @NonNull
  public static PopupNetPrinterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupNetPrinterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied to the returned, detached root.
    return ViewDataBinding.<PopupNetPrinterGuideBinding>inflateInternal(inflater, R.layout.popup_net_printer_guide, null, false, component);
  }

  public static PopupNetPrinterGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNetPrinterGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_net_printer_guide hierarchy for the cast to succeed.
    return (PopupNetPrinterGuideBinding)bind(component, view, R.layout.popup_net_printer_guide);
  }
}
