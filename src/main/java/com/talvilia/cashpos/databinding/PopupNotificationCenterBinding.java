/*
 * Gives typed access to the fourteen id-bearing views of the popup_notification_center layout,
 * from two RecyclerViews and two ProgressBars to a TabLayout and a NestedScrollView, plus the
 * factory methods that build it. All views arrive through the protected constructor and are held
 * in final public fields. The inflate overloads differ only in parent, attach flag and component,
 * and all end in inflateInternal with R.layout.popup_notification_center. bind wraps a view tree
 * that is already inflated.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talvilia.cashpos.R;

/**
 * Binding for popup_notification_center: one field per view with an id.
 */
public abstract class PopupNotificationCenterBinding extends ViewDataBinding {
    /**
     * The fields are assigned once in the constructor and annotated non-null, so callers use them
     * without null checks.
     */
    @NonNull
    public final ImageView ivDetailClose;

    @NonNull
    public final LinearLayout layoutDetailContent;

    @NonNull
    public final ConstraintLayout layoutInboxMsgDetail;

    @NonNull
    public final ConstraintLayout layoutList;

    @NonNull
    public final ProgressBar listProgressBar;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvInboxMsg;

    @NonNull
    public final RecyclerView rvNotification;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvDetailContent;

    @NonNull
    public final TextView tvDetailTime;

    @NonNull
    public final TextView tvDetailTitle;

    @NonNull
    public final LinearLayout viewEmpty;

    /**
     * The parameters follow the alphabetical order of the view ids, which matches the slot numbers
     * the subclass passes in.
     */
    protected PopupNotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDetailClose, LinearLayout layoutDetailContent, ConstraintLayout layoutInboxMsgDetail, ConstraintLayout layoutList, ProgressBar listProgressBar, NestedScrollView nsv, ProgressBar progressBar, RecyclerView rvInboxMsg, RecyclerView rvNotification, TabLayout tabLayout, TextView tvDetailContent, TextView tvDetailTime, TextView tvDetailTitle, LinearLayout viewEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDetailClose = ivDetailClose;
        this.layoutDetailContent = layoutDetailContent;
        this.layoutInboxMsgDetail = layoutInboxMsgDetail;
        this.layoutList = layoutList;
        this.listProgressBar = listProgressBar;
        this.nsv = nsv;
        this.progressBar = progressBar;
        this.rvInboxMsg = rvInboxMsg;
        this.rvNotification = rvNotification;
        this.tabLayout = tabLayout;
        this.tvDetailContent = tvDetailContent;
        this.tvDetailTime = tvDetailTime;
        this.tvDetailTitle = tvDetailTitle;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public static PopupNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true, the new root is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.popup_notification_center and returns its binding,
        // typed here as this class.
        return ViewDataBinding.<PopupNotificationCenterBinding>inflateInternal(inflater, R.layout.popup_notification_center, root, attachToRoot, component);
    }

    @NonNull
    public static PopupNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller places getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupNotificationCenterBinding>inflateInternal(inflater, R.layout.popup_notification_center, null, false, component);
    }

    public static PopupNotificationCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupNotificationCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type. The view must come from this layout for the
        // cast to hold.
        return (PopupNotificationCenterBinding)bind(component, view, R.layout.popup_notification_center);
    }
}
