/*
 * Exposes the views of the popup_unlock_table layout: cancel and confirm text buttons, a password
 * EditText, two ConstraintLayout groups and three text views. The static inflate and bind methods
 * pick a binding component, falling back to DataBindingUtil's default, and hand the layout id to
 * the base class. That call returns an instance whose fields were filled through the protected
 * constructor. PopupUnlockTableBindingImpl is one such subclass, and it maps its views onto these
 * parameters by array index.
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

import com.talvilia.cashpos.R;

public abstract class PopupUnlockTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameters run in alphabetical order of field name, from btnCancel to tvPhone. A subclass
   * passes views in exactly this order, so reordering them here means changing every caller of
   * this constructor.
   */
  protected PopupUnlockTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, EditText etPassword, ConstraintLayout layoutAccount,
      ConstraintLayout layoutPassword, TextView tvAccount, TextView tvPassword, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.layoutAccount = layoutAccount;
    this.layoutPassword = layoutPassword;
    this.tvAccount = tvAccount;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static PopupUnlockTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupUnlockTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupUnlockTableBinding>inflateInternal(inflater, R.layout.popup_unlock_table, root, attachToRoot, component);
  }

  @NonNull
  public static PopupUnlockTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent ViewGroup, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupUnlockTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupUnlockTableBinding>inflateInternal(inflater, R.layout.popup_unlock_table, null, false, component);
  }

  public static PopupUnlockTableBinding bind(@NonNull View view) {
    // view must already be the root of a popup_unlock_table layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupUnlockTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind call producing a binding for popup_unlock_table.
    return (PopupUnlockTableBinding)bind(component, view, R.layout.popup_unlock_table);
  }
}
