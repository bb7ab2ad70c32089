/*
 * Holds typed references to the twenty views of activity_logged_in and provides static factories
 * that create them. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in the library's bind with this layout id; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and set only in the constructor, so
 * they stay tied to the tree the binding was made from. Nothing here reads or sets view state;
 * callers act on the fields directly.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.widget.CenterCheckBox;

/**
 * Abstract: a concrete subclass looks up the views and passes them to the constructor in field
 * order.
 */
public abstract class ActivityLoggedInBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  /**
   * Typed as the app's CenterCheckBox, so the layout's view must be that class for the cast to
   * succeed.
   */
  @NonNull
  public final CenterCheckBox cbRememberPwd;

  @NonNull
  public final ConstraintLayout cslLogged;

  @NonNull
  public final ConstraintLayout cslSwitchAccount;

  /**
   * An EditText, so its text is editable, unlike the TextView fields around it.
   */
  @NonNull
  public final EditText etPassword;

  /**
   * Typed only as View, so layout-specific methods need a cast, and that cast fails if the
   * layout's view type changes.
   */
  @NonNull
  public final View loginLeftLayout;

  /**
   * No adapter or layout manager is set here; the caller must attach both before the list shows
   * items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvMerchantId;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * This field and the four View fields after it are plain Views like loginLeftLayout; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewLoggedClose;

  @NonNull
  public final View viewLoggedCloseExpand;

  @NonNull
  public final View viewPwdState;

  @NonNull
  public final View viewShopIcon;

  @NonNull
  public final View viewUserIcon;

  /**
   * Nine TextView and six View parameters mean that a swapped argument still compiles but wires a
   * field to the wrong view, so the order must match the field list exactly.
   */
  protected ActivityLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, CenterCheckBox cbRememberPwd, ConstraintLayout cslLogged,
      ConstraintLayout cslSwitchAccount, EditText etPassword, View loginLeftLayout,
      RecyclerView recyclerView, TextView tvAccountNumber, TextView tvDelete, TextView tvForgetPwd,
      TextView tvMerchantId, TextView tvShopName, TextView tvSwitchAccount, TextView tvUserName,
      TextView tvUserRole, View viewLoggedClose, View viewLoggedCloseExpand, View viewPwdState,
      View viewShopIcon, View viewUserIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbRememberPwd = cbRememberPwd;
    this.cslLogged = cslLogged;
    this.cslSwitchAccount = cslSwitchAccount;
    this.etPassword = etPassword;
    this.loginLeftLayout = loginLeftLayout;
    this.recyclerView = recyclerView;
    this.tvAccountNumber = tvAccountNumber;
    this.tvDelete = tvDelete;
    this.tvForgetPwd = tvForgetPwd;
    this.tvMerchantId = tvMerchantId;
    this.tvShopName = tvShopName;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.viewLoggedClose = viewLoggedClose;
    this.viewLoggedCloseExpand = viewLoggedCloseExpand;
    this.viewPwdState = viewPwdState;
    this.viewShopIcon = viewShopIcon;
    this.viewUserIcon = viewUserIcon;
  }

  /**
   * Attaches the inflated tree to root only when attachToRoot is true; with a null root,
   * LayoutInflater ignores the top-level layout params.
   */
  @NonNull
  public static ActivityLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; inflateInternal returns the binding already typed to this class.
   */
  @NonNull
  @Deprecated
  public static ActivityLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoggedInBinding>inflateInternal(inflater, R.layout.activity_logged_in, root, attachToRoot, component);
  }

  /**
   * No parent: same as a null root with attachToRoot false, so the caller adds the root view
   * itself.
   */
  @NonNull
  public static ActivityLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoggedInBinding>inflateInternal(inflater, R.layout.activity_logged_in, null, false, component);
  }

  public static ActivityLoggedInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoggedInBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which layout the library maps before the result is cast to this type.
    return (ActivityLoggedInBinding)bind(component, view, R.layout.activity_logged_in);
  }
}
