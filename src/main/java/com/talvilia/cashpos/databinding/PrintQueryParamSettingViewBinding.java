/*
 * Declares the views of the query-parameter print setting layout as final fields and provides the
 * static entry points that produce them. Every inflate overload ends in inflateInternal with
 * R.layout.print_query_param_setting_view, which inflates the layout and builds the matching
 * binding. bind instead attaches a binding to a view tree that is already inflated. Either way,
 * the concrete subclass fills the fields once, in its constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.PrintItemSettingView;

/**
 * Binding for print_query_param_setting_view: one field per view with an id.
 */
public abstract class PrintQueryParamSettingViewBinding extends ViewDataBinding {
    @NonNull
    public final PrintItemSettingView businessType;

    @NonNull
    public final PrintItemSettingView payType;

    @NonNull
    public final LinearLayout printQueryParamLl;

    @NonNull
    public final RelativeLayout printQueryParamTitle;

    @NonNull
    public final ImageView printQueryParamTitleIv;

    /**
     * The fields are assigned once here and never change. Their NonNull annotations hold only if
     * the subclass found every id in the inflated layout. _localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected PrintQueryParamSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PrintItemSettingView businessType, PrintItemSettingView payType, LinearLayout printQueryParamLl, RelativeLayout printQueryParamTitle, ImageView printQueryParamTitleIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessType = businessType;
        this.payType = payType;
        this.printQueryParamLl = printQueryParamLl;
        this.printQueryParamTitle = printQueryParamTitle;
        this.printQueryParamTitleIv = printQueryParamTitleIv;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, the parent only supplies
     * layout parameters, and the caller must add the returned root view itself.
     */
    @NonNull
    public static PrintQueryParamSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintQueryParamSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PrintQueryParamSettingViewBinding>inflateInternal(inflater, R.layout.print_query_param_setting_view, root, attachToRoot, component);
    }

    @NonNull
    public static PrintQueryParamSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintQueryParamSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view gets no parent layout
        // parameters until a caller adds it to a container.
        return ViewDataBinding.<PrintQueryParamSettingViewBinding>inflateInternal(inflater, R.layout.print_query_param_setting_view, null, false, component);
    }

    public static PrintQueryParamSettingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintQueryParamSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout, because the lookup is keyed on
        // R.layout.print_query_param_setting_view.
        return (PrintQueryParamSettingViewBinding)bind(component, view, R.layout.print_query_param_setting_view);
    }
}
