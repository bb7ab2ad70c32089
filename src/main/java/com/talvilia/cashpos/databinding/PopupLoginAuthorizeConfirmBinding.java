/*
 * Gives typed access to the views of popup_login_authorize_confirm: a close icon, a tips icon over
 * a background view, a LoginTypeView, and three text views for the title, tips and an authorize
 * label. Callers either inflate the layout through the inflate overloads or wrap an inflated view
 * with bind. Every route ends in ViewDataBinding with R.layout.popup_login_authorize_confirm. A
 * subclass supplies the found views to the protected constructor, which stores each one once in a
 * final field.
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
import com.talvilia.cashpos.ui.views.LoginTypeView;

public abstract class PopupLoginAuthorizeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClosePop;

  @NonNull
  public final ImageView ivTipsIcon;

  /**
   * A LoginTypeView from the app's own views package. Any state it holds lives in that view, not
   * in this binding.
   */
  @NonNull
  public final LoginTypeView loginTypeView;

  @NonNull
  public final TextView tvLoginAuthorize;

  @NonNull
  public final TextView tvLoginAuthorizeTips;

  @NonNull
  public final TextView tvLoginAuthorizeTitle;

  @NonNull
  public final View viewTipsBg;

  /**
   * The view arguments are in alphabetical field order, and a subclass must match it. The three
   * TextViews share a type, so a misordered call would still compile.
   */
  protected PopupLoginAuthorizeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClosePop, ImageView ivTipsIcon,
      LoginTypeView loginTypeView, TextView tvLoginAuthorize, TextView tvLoginAuthorizeTips,
      TextView tvLoginAuthorizeTitle, View viewTipsBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClosePop = ivClosePop;
    this.ivTipsIcon = ivTipsIcon;
    this.loginTypeView = loginTypeView;
    this.tvLoginAuthorize = tvLoginAuthorize;
    this.tvLoginAuthorizeTips = tvLoginAuthorizeTips;
    this.tvLoginAuthorizeTitle = tvLoginAuthorizeTitle;
    this.viewTipsBg = viewTipsBg;
  }

  /**
   * Delegates with the default component from DataBindingUtil. If attachToRoot is false, root only
   * lends layout parameters.
   */
  @NonNull
  public static PopupLoginAuthorizeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLoginAuthorizeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding the library creates for that layout.
    return ViewDataBinding.<PopupLoginAuthorizeConfirmBinding>inflateInternal(inflater, R.layout.popup_login_authorize_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static PopupLoginAuthorizeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLoginAuthorizeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<PopupLoginAuthorizeConfirmBinding>inflateInternal(inflater, R.layout.popup_login_authorize_confirm, null, false, component);
  }

  /**
   * The view must be the root of a popup_login_authorize_confirm inflation, since the lookup is
   * keyed to that layout id.
   */
  public static PopupLoginAuthorizeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLoginAuthorizeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns.
    return (PopupLoginAuthorizeConfirmBinding)bind(component, view, R.layout.popup_login_authorize_confirm);
  }
}
