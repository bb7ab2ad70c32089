/*
 * Exposes the close icon and confirm text of the popup_refund_success layout as final fields.
 * Static factories either inflate that layout or wrap an existing view. All of them end in the
 * library lookup keyed by R.layout.popup_refund_success, which returns the concrete subclass for
 * that id, so the cast in bind holds for views of this layout.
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

/**
 * Binding for popup_refund_success: one field per view with an id.
 */
public abstract class PopupRefundSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Stores ivClose and tvConfirm in the order the subclass passes them, with no checks.
     */
    protected PopupRefundSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Root only lends layout parameters unless attachToRoot is true; in that case the popup view
     * is also added to it.
     */
    @NonNull
    public static PopupRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupRefundSuccessBinding>inflateInternal(inflater, R.layout.popup_refund_success, root, attachToRoot, component);
    }

    /**
     * Same as the form above with root null and attachToRoot false.
     */
    @NonNull
    public static PopupRefundSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupRefundSuccessBinding>inflateInternal(inflater, R.layout.popup_refund_success, null, false, component);
    }

    public static PopupRefundSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupRefundSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupRefundSuccessBinding)bind(component, view, R.layout.popup_refund_success);
    }
}
