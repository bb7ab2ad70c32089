/*
 * Holds typed references to the three TextViews of the popup_revoke_checkout_confirm layout. It
 * offers static inflate and bind entry points that create or attach a binding for that layout. The
 * non-deprecated overloads add DataBindingUtil's default component and pass it to the deprecated
 * ones. Those in turn call ViewDataBinding with the layout id. A concrete subclass finds the views
 * and passes them to the protected constructor.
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

@SuppressWarnings("unchecked")
public abstract class PopupRevokeCheckoutConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  protected PopupRevokeCheckoutConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContinue, TextView tvExit, TextView tvTitle) {
    // The local field count is passed up unchanged and tells the base class how many observed
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupRevokeCheckoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers with no component of their own get the
    // same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupRevokeCheckoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot follow LayoutInflater rules: with attachToRoot false, the parent
    // only supplies layout parameters.
    return ViewDataBinding.<PopupRevokeCheckoutConfirmBinding>inflateInternal(inflater, R.layout.popup_revoke_checkout_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PopupRevokeCheckoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupRevokeCheckoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view is left detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<PopupRevokeCheckoutConfirmBinding>inflateInternal(inflater, R.layout.popup_revoke_checkout_confirm, null, false, component);
  }

  public static PopupRevokeCheckoutConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRevokeCheckoutConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from popup_revoke_checkout_confirm, since the layout
    // id picks which binding class is built.
    return (PopupRevokeCheckoutConfirmBinding)bind(component, view, R.layout.popup_revoke_checkout_confirm);
  }
}
