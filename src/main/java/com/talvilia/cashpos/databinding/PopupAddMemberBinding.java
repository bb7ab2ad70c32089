/*
 * Abstract binding for the add-member popup layout that exposes eight views as public final
 * fields: three EditTexts, three TextViews, an ImageView and a RecyclerView. A subclass maps the
 * view tree and passes the views to the protected constructor, which only stores them. The static
 * inflate overloads create the layout and its binding with the default component or a given one.
 * bind attaches a binding to a view that is already inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

/**
 * Binding for popup_add_member: one field per view with an id.
 */
public abstract class PopupAddMemberBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, so the views stay fixed for the life of
     * the binding.
     */
    @NonNull
    public final TextView btnRecharge;

    @NonNull
    public final TextView btnRegisterMember;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final EditText etPwdConfirm;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvTypeList;

    @NonNull
    public final TextView tvRechargeTip;

    /**
     * Parameters arrive in field order. etPhone, etPwd and etPwdConfirm share a type, so swapping
     * them would still compile but bind the wrong inputs.
     */
    protected PopupAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRecharge, TextView btnRegisterMember, EditText etPhone, EditText etPwd, EditText etPwdConfirm, ImageView ivClose, RecyclerView rvTypeList, TextView tvRechargeTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecharge = btnRecharge;
        this.btnRegisterMember = btnRegisterMember;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etPwdConfirm = etPwdConfirm;
        this.ivClose = ivClose;
        this.rvTypeList = rvTypeList;
        this.tvRechargeTip = tvRechargeTip;
    }

    @NonNull
    public static PopupAddMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupAddMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root before the binding is
        // returned.
        return ViewDataBinding.<PopupAddMemberBinding>inflateInternal(inflater, R.layout.popup_add_member, root, attachToRoot, component);
    }

    @NonNull
    public static PopupAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupAddMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied.
        return ViewDataBinding.<PopupAddMemberBinding>inflateInternal(inflater, R.layout.popup_add_member, null, false, component);
    }

    public static PopupAddMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupAddMemberBinding)bind(component, view, R.layout.popup_add_member);
    }
}
