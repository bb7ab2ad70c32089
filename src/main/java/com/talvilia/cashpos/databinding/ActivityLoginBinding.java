/*
 * Declares the abstract binding for activity_login: six public view fields set once in the
 * constructor, plus static inflate and bind helpers that all pass R.layout.activity_login to the
 * library. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, so both entry points share one path.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.LoginTypeView;

/**
 * Binding for activity_login: one field per view with an id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final CheckBox cbRememberPwd;

    @NonNull
    public final Group groupPwdOpt;

    @NonNull
    public final LoginTypeView loginTypeView;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final ImageView viewUserIcon;

    /**
     * Subclasses pass the views already cast from their bindings array in this parameter order;
     * _localFieldCount is how many observables the superclass tracks.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLogin, CheckBox cbRememberPwd, Group groupPwdOpt, LoginTypeView loginTypeView, TextView tvForgetPwd, ImageView viewUserIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cbRememberPwd = cbRememberPwd;
        this.groupPwdOpt = groupPwdOpt;
        this.loginTypeView = loginTypeView;
        this.tvForgetPwd = tvForgetPwd;
        this.viewUserIcon = viewUserIcon;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot means the same as in LayoutInflater.inflate: when true, the inflated layout
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_login and casts the library's result to this type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
