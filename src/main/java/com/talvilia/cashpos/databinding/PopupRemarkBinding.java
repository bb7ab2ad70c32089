/*
 * Collects the remark popup's editable text, close icon, label list, confirm, counter and title
 * views into final fields. Factories either inflate popup_remark or wrap a view that already
 * contains it. Both paths go through the data binding library with the same layout id, so the
 * returned object is the subclass mapped to popup_remark.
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
import com.talvilia.cashpos.ui.views.LabelView;

/**
 * Binding for popup_remark: one field per view with an id.
 */
public abstract class PopupRemarkBinding extends ViewDataBinding {
    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ImageView ivClose;

    /**
     * LabelView is a project view class. The subclass casts the view in its slot to it, so the
     * layout element must be a LabelView or a subclass of it.
     */
    @NonNull
    public final LabelView remarkListLabelView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEditCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each view is stored as passed, so the subclass must supply them in this parameter order.
     */
    protected PopupRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etRemark, ImageView ivClose, LabelView remarkListLabelView, TextView tvConfirm, TextView tvEditCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemark = etRemark;
        this.ivClose = ivClose;
        this.remarkListLabelView = remarkListLabelView;
        this.tvConfirm = tvConfirm;
        this.tvEditCount = tvEditCount;
        this.tvTitle = tvTitle;
    }

    /**
     * Root, when given, supplies layout parameters; the view joins it only if attachToRoot is
     * true.
     */
    @NonNull
    public static PopupRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupRemarkBinding>inflateInternal(inflater, R.layout.popup_remark, root, attachToRoot, component);
    }

    @NonNull
    public static PopupRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupRemarkBinding>inflateInternal(inflater, R.layout.popup_remark, null, false, component);
    }

    /**
     * Binds an existing popup_remark hierarchy instead of inflating a new one.
     */
    public static PopupRemarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupRemarkBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupRemarkBinding)bind(component, view, R.layout.popup_remark);
    }
}
