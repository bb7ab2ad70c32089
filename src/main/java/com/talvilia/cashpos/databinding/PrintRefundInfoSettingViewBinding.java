/*
 * Declares the views of the refund-info print setting layout as final fields and provides the
 * static ways to obtain them. The four inflate overloads inflate
 * R.layout.print_refund_info_setting_view through inflateInternal. The two bind overloads wrap a
 * view tree that was inflated elsewhere. The concrete subclass supplies the five views to the
 * protected constructor after locating them by id.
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
 * Binding for print_refund_info_setting_view: one field per view with an id.
 */
public abstract class PrintRefundInfoSettingViewBinding extends ViewDataBinding {
    @NonNull
    public final PrintItemSettingView paymentType;

    @NonNull
    public final LinearLayout printRefundInfoLl;

    @NonNull
    public final RelativeLayout printRefundInfoTitle;

    @NonNull
    public final ImageView printRefundInfoTitleIv;

    @NonNull
    public final PrintItemSettingView totalAmount;

    /**
     * Stores each view exactly once. The NonNull promise on the fields depends on the subclass
     * passing a real view for every id. _localFieldCount is handed to the base class to size its
     * tracking of observable fields.
     */
    protected PrintRefundInfoSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PrintItemSettingView paymentType, LinearLayout printRefundInfoLl, RelativeLayout printRefundInfoTitle, ImageView printRefundInfoTitleIv, PrintItemSettingView totalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentType = paymentType;
        this.printRefundInfoLl = printRefundInfoLl;
        this.printRefundInfoTitle = printRefundInfoTitle;
        this.printRefundInfoTitleIv = printRefundInfoTitleIv;
        this.totalAmount = totalAmount;
    }

    /**
     * Delegates with the default DataBindingComponent. With attachToRoot true, the inflated tree
     * is added to root; otherwise root only lends layout parameters.
     */
    @NonNull
    public static PrintRefundInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintRefundInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PrintRefundInfoSettingViewBinding>inflateInternal(inflater, R.layout.print_refund_info_setting_view, root, attachToRoot, component);
    }

    @NonNull
    public static PrintRefundInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintRefundInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent at all, so the returned root carries no parent layout parameters
        // until the caller places it.
        return ViewDataBinding.<PrintRefundInfoSettingViewBinding>inflateInternal(inflater, R.layout.print_refund_info_setting_view, null, false, component);
    }

    public static PrintRefundInfoSettingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintRefundInfoSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds only a view that is the root of print_refund_info_setting_view. The result is cast
        // to this type because the lookup is keyed on that layout id.
        return (PrintRefundInfoSettingViewBinding)bind(component, view, R.layout.print_refund_info_setting_view);
    }
}
