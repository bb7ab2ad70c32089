/*
 * Gives typed access to the views of the popup_weigh_opt layout: an EditText etSale, a close icon,
 * a NumKeypadView and five text views. The static inflate and bind overloads route through the
 * base class with that layout id. They use DataBindingUtil's default component when none is
 * passed. The returned binding has every field set by the protected constructor.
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
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupWeighOptBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSale;

  @NonNull
  public final ImageView ivClose;

  /**
   * keypadView is typed as the app's own NumKeypadView from ui.views, not a platform widget.
   */
  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeighTip;

  /**
   * Parameters follow field-name order. For example, PopupWeighOptBindingImpl passes etSale from
   * slot 5 first and tvWeighTip from slot 7 last, so both sides must change together.
   */
  protected PopupWeighOptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSale, ImageView ivClose, NumKeypadView keypadView, TextView tvConfirm,
      TextView tvTip, TextView tvTitle, TextView tvUnit, TextView tvWeighTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSale = etSale;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvWeighTip = tvWeighTip;
  }

  @NonNull
  public static PopupWeighOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated layout is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWeighOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWeighOptBinding>inflateInternal(inflater, R.layout.popup_weigh_opt, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWeighOptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWeighOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWeighOptBinding>inflateInternal(inflater, R.layout.popup_weigh_opt, null, false, component);
  }

  public static PopupWeighOptBinding bind(@NonNull View view) {
    // view must already be the root of a popup_weigh_opt layout; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWeighOptBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupWeighOptBinding)bind(component, view, R.layout.popup_weigh_opt);
  }
}
