/*
 * Gives typed access to the one id-bearing view of the popup_number_list layout, a RecyclerView,
 * together with the factory methods that create the binding. The inflate overloads fill in the
 * default component, or a null parent with no attach, and call inflateInternal with
 * R.layout.popup_number_list. bind wraps an existing view tree.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

/**
 * Binding for popup_number_list: one field per view with an id.
 */
public abstract class PopupNumberListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass supplies the RecyclerView here, after the base constructor takes the component,
     * root and local field count.
     */
    protected PopupNumberListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PopupNumberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNumberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object and pass it straight to
        // inflateInternal.
        return ViewDataBinding.<PopupNumberListBinding>inflateInternal(inflater, R.layout.popup_number_list, root, attachToRoot, component);
    }

    @NonNull
    public static PopupNumberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNumberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupNumberListBinding>inflateInternal(inflater, R.layout.popup_number_list, null, false, component);
    }

    public static PopupNumberListBinding bind(@NonNull View view) {
        // Binds an already inflated view tree using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupNumberListBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupNumberListBinding)bind(component, view, R.layout.popup_number_list);
    }
}
