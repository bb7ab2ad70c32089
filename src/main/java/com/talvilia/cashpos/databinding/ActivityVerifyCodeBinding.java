/*
 * Holds typed references to the seven views with ids in the activity_verify_code layout: four
 * EditTexts, an ImageView and two TextViews. Screen code uses them to read typed input and attach
 * click handling. The inflate overloads end in ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads end in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil's default. A subclass supplies the looked-up views to the protected constructor.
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

public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etShopId;

  @NonNull
  public final EditText etSrcCode;

  @NonNull
  public final ImageView ivGetCaptcha;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Each view is stored once in a final field, in the order of this parameter list.
   */
  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, EditText etInputCode, EditText etPhone, EditText etShopId,
      EditText etSrcCode, ImageView ivGetCaptcha, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etInputCode = etInputCode;
    this.etPhone = etPhone;
    this.etShopId = etShopId;
    this.etSrcCode = etSrcCode;
    this.ivGetCaptcha = ivGetCaptcha;
    this.tvGetCode = tvGetCode;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the result is
   * also added to it.
   */
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, ready to pass to setContentView.
   */
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_verify_code.
   */
  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_verify_code, because that layout id
    // selects the binding that is built.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
