/*
 * Supplies static factories that inflate R.layout.print_item_setting_view or bind an existing
 * view, and return this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call inflateInternal or
 * the ViewDataBinding bind method with the layout id, and no view fields are declared here.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Binding for print_item_setting_view: one field per view with an id.
 */
public abstract class PrintItemSettingViewBinding extends ViewDataBinding {

    /**
     * Takes the observable field count from its subclass; PrintItemSettingViewBindingImpl passes
     * 0.
     */
    protected PrintItemSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PrintItemSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintItemSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PrintItemSettingViewBinding>inflateInternal(inflater, R.layout.print_item_setting_view, root, attachToRoot, component);
    }

    @NonNull
    public static PrintItemSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintItemSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated without being attached anywhere.
        return ViewDataBinding.<PrintItemSettingViewBinding>inflateInternal(inflater, R.layout.print_item_setting_view, null, false, component);
    }

    public static PrintItemSettingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintItemSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from print_item_setting_view.
        return (PrintItemSettingViewBinding)bind(component, view, R.layout.print_item_setting_view);
    }
}
