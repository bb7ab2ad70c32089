/*
 * Binds the menu layout and exposes no view fields, because the layout has no views with ids. Its
 * inflate overloads inflate the layout with the default component or a given one, with or without
 * a parent. bind wraps a view that is already inflated. Every route ends in inflateInternal or
 * bind with the same layout id.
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
 * Binding for layout_view_menu: one field per view with an id.
 */
public abstract class LayoutViewMenuBinding extends ViewDataBinding {

    /**
     * Only forwards to the base class; there are no views to store.
     */
    protected LayoutViewMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutViewMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root with attachToRoot false still lets root supply layout params without adding
        // the view to it.
        return ViewDataBinding.<LayoutViewMenuBinding>inflateInternal(inflater, R.layout.layout_view_menu, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutViewMenuBinding>inflateInternal(inflater, R.layout.layout_view_menu, null, false, component);
    }

    public static LayoutViewMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Selects the binding by the menu layout id and casts the result.
        return (LayoutViewMenuBinding)bind(component, view, R.layout.layout_view_menu);
    }
}
