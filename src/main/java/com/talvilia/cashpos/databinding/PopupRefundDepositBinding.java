/*
 * Gives callers typed references to the views with ids in the popup_refund_deposit layout, from
 * the confirm button and close icon to the progress bar and the refund, remain and pay-way texts,
 * and offers static factories to get them. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.popup_refund_deposit, and the library returns the concrete subclass it
 * maps to that layout id. The fields are final and set once in the constructor, so a caller keeps
 * the returned binding and reads views from it instead of calling findViewById.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Binding for popup_refund_deposit: one field per view with an id.
 */
public abstract class PopupRefundDepositBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCanRefund;

    @NonNull
    public final TextView tvConsumeTip;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvPayWayCash;

    @NonNull
    public final TextView tvPayWayOther;

    @NonNull
    public final TextView tvRefundAmount;

    @NonNull
    public final TextView tvRefundWayText;

    @NonNull
    public final TextView tvRemain;

    @NonNull
    public final TextView tvRemainWithWay;

    /**
     * Only a subclass can call this, and it must pass views it has already looked up in the same
     * order as the parameters. Each view is stored as given, so two swapped arguments of the same
     * type would bind the wrong view to a field without any error.
     */
    protected PopupRefundDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, ImageView ivClose, ConstraintLayout layoutMain, ProgressBar progressBar, TextView tvCanRefund, TextView tvConsumeTip, TextView tvId, TextView tvPayWayCash, TextView tvPayWayOther, TextView tvRefundAmount, TextView tvRefundWayText, TextView tvRemain, TextView tvRemainWithWay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.layoutMain = layoutMain;
        this.progressBar = progressBar;
        this.tvCanRefund = tvCanRefund;
        this.tvConsumeTip = tvConsumeTip;
        this.tvId = tvId;
        this.tvPayWayCash = tvPayWayCash;
        this.tvPayWayOther = tvPayWayOther;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundWayText = tvRefundWayText;
        this.tvRemain = tvRemain;
        this.tvRemainWithWay = tvRemainWithWay;
    }

    /**
     * Follows LayoutInflater: root, when non-null, supplies layout parameters, and the inflated
     * view is added to it only if attachToRoot is true.
     */
    @NonNull
    public static PopupRefundDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupRefundDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupRefundDepositBinding>inflateInternal(inflater, R.layout.popup_refund_deposit, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the popup's root view gets no layout parameters until it is
     * placed in a container.
     */
    @NonNull
    public static PopupRefundDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupRefundDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupRefundDepositBinding>inflateInternal(inflater, R.layout.popup_refund_deposit, null, false, component);
    }

    /**
     * Wraps a view whose hierarchy is already popup_refund_deposit instead of inflating a new one.
     * The cast in the two-argument form holds because the lookup uses the same layout id as the
     * inflate methods.
     */
    public static PopupRefundDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupRefundDepositBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupRefundDepositBinding)bind(component, view, R.layout.popup_refund_deposit);
    }
}
