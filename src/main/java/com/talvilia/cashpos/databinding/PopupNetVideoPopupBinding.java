/*
 * Gives typed access to the one id-bearing view of the popup_net_video_popup layout, plus the
 * factory calls that build it. Each inflate overload fills in the default component or a null
 * parent, then reaches inflateInternal with R.layout.popup_net_video_popup. bind wraps a view that
 * is already inflated. A subclass supplies the view through the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Binding for popup_net_video_popup: one field per view with an id.
 */
public abstract class PopupNetVideoPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView printerGuideVideoTopClose;

    /**
     * Passes the binding component, root and local field count up before storing the view.
     */
    protected PopupNetVideoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView printerGuideVideoTopClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.printerGuideVideoTopClose = printerGuideVideoTopClose;
    }

    @NonNull
    public static PopupNetVideoPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. With attachToRoot true, the inflated
        // root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNetVideoPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupNetVideoPopupBinding>inflateInternal(inflater, R.layout.popup_net_video_popup, root, attachToRoot, component);
    }

    @NonNull
    public static PopupNetVideoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached, and LayoutInflater does not
        // resolve its XML layout parameters against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNetVideoPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupNetVideoPopupBinding>inflateInternal(inflater, R.layout.popup_net_video_popup, null, false, component);
    }

    public static PopupNetVideoPopupBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupNetVideoPopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupNetVideoPopupBinding)bind(component, view, R.layout.popup_net_video_popup);
    }
}
