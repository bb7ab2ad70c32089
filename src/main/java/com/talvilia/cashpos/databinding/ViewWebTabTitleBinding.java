/*
 * Gives callers a binding for the web tab title layout, either by inflating
 * R.layout.view_web_tab_title or by binding a view that already exists. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Those in turn delegate to ViewDataBinding's inflateInternal or bind with this layout id.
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

public abstract class ViewWebTabTitleBinding extends ViewDataBinding {
    /**
     * The local field count goes straight to ViewDataBinding; the implementation class passes 0.
     */
    protected ViewWebTabTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewWebTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWebTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewWebTabTitleBinding>inflateInternal(inflater, R.layout.view_web_tab_title, root, attachToRoot, component);
    }
    @NonNull
    public static ViewWebTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWebTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewWebTabTitleBinding>inflateInternal(inflater, R.layout.view_web_tab_title, null, false, component);
    }
    public static ViewWebTabTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWebTabTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning the binding for view_web_tab_title when given that
        // layout id.
        return (ViewWebTabTitleBinding)bind(component, view, R.layout.view_web_tab_title);
    }
}
