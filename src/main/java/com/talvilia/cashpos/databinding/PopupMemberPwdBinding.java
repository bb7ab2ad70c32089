/*
 * Exposes the views of the popup_member_pwd layout, an entry EditText, a close ImageView and title
 * and verify TextViews, as final fields. The inflate and bind families both resolve through
 * ViewDataBinding with the popup_member_pwd layout id. Each overload that takes no component
 * delegates to the one that does, passing the default component.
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

public abstract class PopupMemberPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerify;

  /**
   * The views arrive already located by the concrete subclass; assignment order has no effect
   * because the fields are independent.
   */
  protected PopupMemberPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, ImageView ivClose, TextView tvTitle, TextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @NonNull
  public static PopupMemberPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // hierarchy stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMemberPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMemberPwdBinding>inflateInternal(inflater, R.layout.popup_member_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMemberPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMemberPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<PopupMemberPwdBinding>inflateInternal(inflater, R.layout.popup_member_pwd, null, false, component);
  }

  public static PopupMemberPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMemberPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an existing view rather than inflating, so that view must come from
    // popup_member_pwd for the cast to hold.
    return (PopupMemberPwdBinding)bind(component, view, R.layout.popup_member_pwd);
  }
}
