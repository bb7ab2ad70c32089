/*
 * Wraps the popup_member_remain_amount layout, whose only referenced view is the tvRemain
 * TextView. Instances come from the inflate overloads or from bind. Each overload lacking a
 * component argument forwards to its counterpart with DataBindingUtil's default component.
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

public abstract class PopupMemberRemainAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRemain;

  /**
   * The single view reference is fixed at construction; a new binding is needed to point at
   * another view.
   */
  protected PopupMemberRemainAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRemain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRemain = tvRemain;
  }

  @NonNull
  public static PopupMemberRemainAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; ViewDataBinding accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMemberRemainAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMemberRemainAmountBinding>inflateInternal(inflater, R.layout.popup_member_remain_amount, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMemberRemainAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMemberRemainAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that has no parent-generated
    // layout params.
    return ViewDataBinding.<PopupMemberRemainAmountBinding>inflateInternal(inflater, R.layout.popup_member_remain_amount, null, false, component);
  }

  public static PopupMemberRemainAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMemberRemainAmountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of a popup_member_remain_amount hierarchy for this cast
    // to succeed.
    return (PopupMemberRemainAmountBinding)bind(component, view, R.layout.popup_member_remain_amount);
  }
}
