/*
 * Declares the typed view fields for the popup_oncredit_pwd layout and the static ways to get an
 * instance: inflate a new view tree or bind one that already exists. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.popup_oncredit_pwd, and every bind overload
 * ends in bind with the same layout id, so the concrete subclass is picked by that id. The
 * constructor only stores the three views the subclass pulls out of the tree.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

/**
 * Binding for popup_oncredit_pwd: one field per view with an id.
 */
public abstract class PopupOncreditPwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final NumKeypadView keypadView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * PopupOncreditPwdBindingImpl passes 0.
     */
    protected PopupOncreditPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPwd, ImageView ivClose, NumKeypadView keypadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPwd = etPwd;
        this.ivClose = ivClose;
        this.keypadView = keypadView;
    }

    @NonNull
    public static PopupOncreditPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupOncreditPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupOncreditPwdBinding>inflateInternal(inflater, R.layout.popup_oncredit_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static PopupOncreditPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupOncreditPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated without being attached and the
        // caller adds it.
        return ViewDataBinding.<PopupOncreditPwdBinding>inflateInternal(inflater, R.layout.popup_oncredit_pwd, null, false, component);
    }

    public static PopupOncreditPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupOncreditPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a popup_oncredit_pwd layout.
        return (PopupOncreditPwdBinding)bind(component, view, R.layout.popup_oncredit_pwd);
    }
}
