/*
 * Holds the views of the popup_deposit_choose_day layout and the static ways to get them: inflate
 * builds a new tree from that layout, and bind wraps a tree that already exists. Every overload
 * ends in ViewDataBinding.inflateInternal or the library's bind with
 * R.layout.popup_deposit_choose_day, and the non-deprecated ones only add
 * DataBindingUtil.getDefaultComponent() as the component. The view fields are final and set once
 * by the constructor, which a concrete subclass calls with views it has already found.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupDepositChooseDayBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etDay;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDay15;

    @NonNull
    public final TextView tvDay30;

    @NonNull
    public final TextView tvForever;

    @NonNull
    public final TextView tvMonth2;

    @NonNull
    public final TextView tvMonth3;

    @NonNull
    public final TextView tvMonth6;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields
     * tracked; each view argument is stored in the field of the same name.
     */
    protected PopupDepositChooseDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnConfirm, EditText etDay, ImageView ivClose, TextView tvDay15, TextView tvDay30,
        TextView tvForever, TextView tvMonth2, TextView tvMonth3, TextView tvMonth6,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etDay = etDay;
        this.ivClose = ivClose;
        this.tvDay15 = tvDay15;
        this.tvDay30 = tvDay30;
        this.tvForever = tvForever;
        this.tvMonth2 = tvMonth2;
        this.tvMonth3 = tvMonth3;
        this.tvMonth6 = tvMonth6;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopupDepositChooseDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the inflated tree and the
        // tree is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDepositChooseDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupDepositChooseDayBinding>inflateInternal(inflater, R.layout.popup_deposit_choose_day, root, attachToRoot, component);
    }

    @NonNull
    public static PopupDepositChooseDayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree stays detached and its root's layout params are not
        // resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDepositChooseDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupDepositChooseDayBinding>inflateInternal(inflater, R.layout.popup_deposit_choose_day, null, false, component);
    }

    @NonNull
    public static PopupDepositChooseDayBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from this layout, since the result is cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDepositChooseDayBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupDepositChooseDayBinding)bind(component, view, R.layout.popup_deposit_choose_day);
    }
}
