/*
 * Holds the five views of the popup_dish_divide layout (an ImageView, a RecyclerView and three
 * TextViews) and the static entry points that produce them. inflate builds a fresh tree from
 * R.layout.popup_dish_divide and bind wraps one that exists; the non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class PopupDishDivideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    /**
     * Only the view is held; its adapter and contents are not set by this class.
     */
    @NonNull
    public final RecyclerView rvTableList;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDishCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Views must arrive in this order, each stored in the field of the same name; _localFieldCount
     * is forwarded to ViewDataBinding.
     */
    protected PopupDishDivideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, RecyclerView rvTableList, TextView tvConfirm, TextView tvDishCount,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvTableList = rvTableList;
        this.tvConfirm = tvConfirm;
        this.tvDishCount = tvDishCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopupDishDivideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the tree is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDishDivideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupDishDivideBinding>inflateInternal(inflater, R.layout.popup_dish_divide, root, attachToRoot, component);
    }

    @NonNull
    public static PopupDishDivideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the tree is detached and its root's layout params are not resolved
        // against one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDishDivideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupDishDivideBinding>inflateInternal(inflater, R.layout.popup_dish_divide, null, false, component);
    }

    @NonNull
    public static PopupDishDivideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDishDivideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of a popup_dish_divide tree.
        return (PopupDishDivideBinding)bind(component, view, R.layout.popup_dish_divide);
    }
}
