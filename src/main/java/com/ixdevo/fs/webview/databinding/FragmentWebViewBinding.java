/*
 * Gives typed, non-null access to the progress bar, title bar and web view container of
 * fragment_web_view. Each inflate and bind overload finishes in ViewDataBinding with this layout
 * id, falling back to the default binding component when the caller gives none.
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
 * Binding for fragment_web_view: one field per view with an id.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar fragmentWebPb;

    @NonNull
    public final WebTitleView webTitleView;

    @NonNull
    public final FrameLayout webViewContainer;

    /**
     * The order here, progress bar first, is the order the subclass passes the mapped views in.
     */
    protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar fragmentWebPb, WebTitleView webTitleView, FrameLayout webViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentWebPb = fragmentWebPb;
        this.webTitleView = webTitleView;
        this.webViewContainer = webViewContainer;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A given root with attachToRoot false only supplies layout parameters; the returned view
        // stays detached.
        return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
    }

    public static FragmentWebViewBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from fragment_web_view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
    }
}
