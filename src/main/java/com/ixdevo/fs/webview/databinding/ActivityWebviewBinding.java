/*
 * Gives typed, non-null access to the title bar, progress bar and web view container of
 * activity_webview. Every inflate and bind overload ends in a ViewDataBinding call with this
 * layout id, using the default binding component when none is passed; the concrete subclass
 * receives the views already cast.
 */
package com.ixdevo.fs.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdevo.fs.webview.R;
import com.ixdevo.fs.webview.view.WebTitleView;

/**
 * Binding for activity_webview: one field per view with an id.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final WebTitleView webTitleView;

    @NonNull
    public final ProgressBar webUrlProgressbar;

    @NonNull
    public final FrameLayout webViewContainer;

    /**
     * Fields are set once here and are final, so a binding stays tied to the views it was built
     * from.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebTitleView webTitleView, ProgressBar webUrlProgressbar, FrameLayout webViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webTitleView = webTitleView;
        this.webUrlProgressbar = webUrlProgressbar;
        this.webViewContainer = webViewContainer;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a given root only lends layout parameters and the view is
        // returned unattached.
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the view is neither attached nor given parent layout parameters.
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
    }

    public static ActivityWebviewBinding bind(@NonNull View view) {
        // For a view already inflated from activity_webview; nothing is inflated here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
    }
}
