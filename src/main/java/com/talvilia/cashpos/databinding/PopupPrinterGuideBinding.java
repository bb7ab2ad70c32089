/*
 * Binds four views of the popup_printer_guide layout to public final fields: a top bar with its
 * close area, a RelativeLayout named printerGuideStepIv, and a TextView named connectedNextStep.
 * Each static factory hands R.layout.popup_printer_guide to ViewDataBinding, either inflating the
 * layout or wrapping an existing root. The concrete subclass returned from there assigns the
 * fields once through the protected constructor.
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

public abstract class PopupPrinterGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectedNextStep;

  @NonNull
  public final RelativeLayout printerGuideStepIv;

  @NonNull
  public final RelativeLayout printerGuideTop;

  @NonNull
  public final RelativeLayout printerGuideTopClose;

  /**
   * Keeps the four views as given. _localFieldCount passes to the base class as the number of
   * observable fields to watch.
   */
  protected PopupPrinterGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectedNextStep, RelativeLayout printerGuideStepIv,
      RelativeLayout printerGuideTop, RelativeLayout printerGuideTopClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedNextStep = connectedNextStep;
    this.printerGuideStepIv = printerGuideStepIv;
    this.printerGuideTop = printerGuideTop;
    this.printerGuideTopClose = printerGuideTopClose;
  }

  /**
   * Uses the default component from DataBindingUtil. If attachToRoot is false, root only provides
   * layout params and the view stays detached.
   */
  @NonNull
  public static PopupPrinterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopupPrinterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPrinterGuideBinding>inflateInternal(inflater, R.layout.popup_printer_guide, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static PopupPrinterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopupPrinterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPrinterGuideBinding>inflateInternal(inflater, R.layout.popup_printer_guide, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from popup_printer_guide.
   */
  public static PopupPrinterGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static PopupPrinterGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPrinterGuideBinding)bind(component, view, R.layout.popup_printer_guide);
  }
}
