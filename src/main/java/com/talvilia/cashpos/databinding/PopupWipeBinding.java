/*
 * Holds the three text views of the popup_wipe layout: tvWipeJiao, tvWipeManual and tvWipeYuan.
 * Every inflate or bind overload passes that layout id to the base class, with DataBindingUtil's
 * default component unless a caller supplies one.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupWipeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWipeJiao;

  @NonNull
  public final TextView tvWipeManual;

  @NonNull
  public final TextView tvWipeYuan;

  /**
   * Stores the three text views after the base constructor records component, root and local field
   * count; a subclass must pass them in this order.
   */
  protected PopupWipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWipeJiao, TextView tvWipeManual, TextView tvWipeYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWipeJiao = tvWipeJiao;
    this.tvWipeManual = tvWipeManual;
    this.tvWipeYuan = tvWipeYuan;
  }

  @NonNull
  public static PopupWipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWipeBinding>inflateInternal(inflater, R.layout.popup_wipe, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWipeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWipeBinding>inflateInternal(inflater, R.layout.popup_wipe, null, false, component);
  }

  public static PopupWipeBinding bind(@NonNull View view) {
    // view must already be the root of a popup_wipe layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWipeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind call's result to this type.
    return (PopupWipeBinding)bind(component, view, R.layout.popup_wipe);
  }
}
