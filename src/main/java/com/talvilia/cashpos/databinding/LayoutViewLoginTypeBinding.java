/*
 * Abstract binding for the login-type layout that exposes fourteen views as public final fields:
 * four EditTexts, two constraint Groups, three TextViews, three ImageViews and two plain Views. A
 * subclass maps the view tree and passes the views to the protected constructor, which stores each
 * one. The static inflate overloads inflate the layout with the default component or a given one
 * and return the binding. bind wraps a view that already holds this layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Binding for layout_view_login_type: one field per view with an id.
 */
public abstract class LayoutViewLoginTypeBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor parameter order. A subclass must pass views in exactly that
     * sequence, because many share a type: swapping etPhone and etUserName would still compile but
     * bind the wrong EditText.
     */
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final Group groupAccountPwd;

    @NonNull
    public final Group groupSmsCode;

    @NonNull
    public final TextView tvAccountPwdOpt;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvSmsCodeOpt;

    @NonNull
    public final ImageView viewAccountDel;

    @NonNull
    public final View viewIndicatorLeft;

    @NonNull
    public final View viewIndicatorRight;

    @NonNull
    public final ImageView viewPhoneDel;

    @NonNull
    public final ImageView viewPwdState;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already resolved and are only stored.
     */
    protected LayoutViewLoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPassword, EditText etPhone, EditText etUserName, EditText etVerifyCode, Group groupAccountPwd, Group groupSmsCode, TextView tvAccountPwdOpt, TextView tvGetCode, TextView tvSmsCodeOpt, ImageView viewAccountDel, View viewIndicatorLeft, View viewIndicatorRight, ImageView viewPhoneDel, ImageView viewPwdState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etUserName = etUserName;
        this.etVerifyCode = etVerifyCode;
        this.groupAccountPwd = groupAccountPwd;
        this.groupSmsCode = groupSmsCode;
        this.tvAccountPwdOpt = tvAccountPwdOpt;
        this.tvGetCode = tvGetCode;
        this.tvSmsCodeOpt = tvSmsCodeOpt;
        this.viewAccountDel = viewAccountDel;
        this.viewIndicatorLeft = viewIndicatorLeft;
        this.viewIndicatorRight = viewIndicatorRight;
        this.viewPhoneDel = viewPhoneDel;
        this.viewPwdState = viewPwdState;
    }

    @NonNull
    public static LayoutViewLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; attachToRoot decides
        // whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<LayoutViewLoginTypeBinding>inflateInternal(inflater, R.layout.layout_view_login_type, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutViewLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is returned unattached.
        return ViewDataBinding.<LayoutViewLoginTypeBinding>inflateInternal(inflater, R.layout.layout_view_login_type, null, false, component);
    }

    public static LayoutViewLoginTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewLoginTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is created for view, and the result is cast to this
        // type.
        return (LayoutViewLoginTypeBinding)bind(component, view, R.layout.layout_view_login_type);
    }
}
