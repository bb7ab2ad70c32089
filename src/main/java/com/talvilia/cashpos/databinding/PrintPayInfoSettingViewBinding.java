/*
 * Holds the views of print_pay_info_setting_view as public final fields and offers static
 * factories that inflate that layout or bind an existing view. A subclass constructor passes in
 * the views, and this constructor stores them once. The non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call inflateInternal or
 * bind with the layout id.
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
 * Binding for print_pay_info_setting_view: one field per view with an id.
 */
public abstract class PrintPayInfoSettingViewBinding extends ViewDataBinding {
    /**
     * paymentType and totalAmount share the type PrintItemSettingView.
     */
    @NonNull
    public final PrintItemSettingView paymentType;

    @NonNull
    public final LinearLayout printPayInfoLl;

    @NonNull
    public final RelativeLayout printPayInfoTitle;

    @NonNull
    public final ImageView printPayInfoTitleIv;

    @NonNull
    public final PrintItemSettingView totalAmount;

    /**
     * The fields are final and set only here, so each one keeps the view passed at construction
     * for the binding's lifetime.
     */
    protected PrintPayInfoSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PrintItemSettingView paymentType, LinearLayout printPayInfoLl, RelativeLayout printPayInfoTitle, ImageView printPayInfoTitleIv, PrintItemSettingView totalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentType = paymentType;
        this.printPayInfoLl = printPayInfoLl;
        this.printPayInfoTitle = printPayInfoTitle;
        this.printPayInfoTitleIv = printPayInfoTitleIv;
        this.totalAmount = totalAmount;
    }

    @NonNull
    public static PrintPayInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintPayInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id so inflateInternal inflates print_pay_info_setting_view and returns
        // its binding.
        return ViewDataBinding.<PrintPayInfoSettingViewBinding>inflateInternal(inflater, R.layout.print_pay_info_setting_view, root, attachToRoot, component);
    }

    @NonNull
    public static PrintPayInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintPayInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<PrintPayInfoSettingViewBinding>inflateInternal(inflater, R.layout.print_pay_info_setting_view, null, false, component);
    }

    /**
     * Uses the default component, as the inflate overloads do.
     */
    public static PrintPayInfoSettingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintPayInfoSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view coming from print_pay_info_setting_view.
        return (PrintPayInfoSettingViewBinding)bind(component, view, R.layout.print_pay_info_setting_view);
    }
}
