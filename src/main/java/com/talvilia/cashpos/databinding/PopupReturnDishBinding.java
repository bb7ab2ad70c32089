/*
 * Gathers the twenty-two views with ids in popup_return_dish into final fields. They include the
 * reason input and label list, the add and minus icons around a count, the single-table and
 * union-table layouts, a per-table count list and a print-ticket check. Static factories inflate
 * popup_return_dish or bind an existing view through the data binding library, which returns the
 * subclass mapped to that layout id. The constructor stores the views once, in parameter order,
 * and nothing here changes them afterward; callers set visibility, text and listeners through the
 * fields.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.LabelView;

/**
 * Binding for popup_return_dish: one field per view with an id.
 */
public abstract class PopupReturnDishBinding extends ViewDataBinding {
    /**
     * Barrier is a ConstraintLayout helper that takes its position from the views it references.
     * It draws nothing and is exposed only because it has an id.
     */
    @NonNull
    public final Barrier barTop;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final LabelView labelViewReason;

    @NonNull
    public final LinearLayout layoutModifyCount;

    @NonNull
    public final LinearLayout layoutSingleTable;

    @NonNull
    public final LinearLayout layoutUnionTable;

    /**
     * RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView rvTableDishCount;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDishCount;

    @NonNull
    public final TextView tvEditCount;

    @NonNull
    public final TextView tvEditLimitCount;

    @NonNull
    public final TextView tvModifyCount;

    /**
     * CheckedTextView holds a checked state, read with isChecked and changed with setChecked or
     * toggle.
     */
    @NonNull
    public final CheckedTextView tvPrintReturnTicket;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvTableCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalReturnCount;

    /**
     * The twenty-two views arrive by position. A subclass could swap two arguments of the same
     * type, such as two of the many TextViews, without a compile error, so the argument order must
     * track the field list.
     */
    protected PopupReturnDishBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barTop, EditText etReason, ImageView ivAdd, ImageView ivBack, ImageView ivClose, ImageView ivMinus, LabelView labelViewReason, LinearLayout layoutModifyCount, LinearLayout layoutSingleTable, LinearLayout layoutUnionTable, RecyclerView rvTableDishCount, TextView tvConfirm, TextView tvCount, TextView tvDishCount, TextView tvEditCount, TextView tvEditLimitCount, TextView tvModifyCount, CheckedTextView tvPrintReturnTicket, TextView tvReason, TextView tvTableCount, TextView tvTitle, TextView tvTotalReturnCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barTop = barTop;
        this.etReason = etReason;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivMinus = ivMinus;
        this.labelViewReason = labelViewReason;
        this.layoutModifyCount = layoutModifyCount;
        this.layoutSingleTable = layoutSingleTable;
        this.layoutUnionTable = layoutUnionTable;
        this.rvTableDishCount = rvTableDishCount;
        this.tvConfirm = tvConfirm;
        this.tvCount = tvCount;
        this.tvDishCount = tvDishCount;
        this.tvEditCount = tvEditCount;
        this.tvEditLimitCount = tvEditLimitCount;
        this.tvModifyCount = tvModifyCount;
        this.tvPrintReturnTicket = tvPrintReturnTicket;
        this.tvReason = tvReason;
        this.tvTableCount = tvTableCount;
        this.tvTitle = tvTitle;
        this.tvTotalReturnCount = tvTotalReturnCount;
    }

    /**
     * When root is non-null it supplies layout parameters, and the inflated view is added to it
     * only if attachToRoot is true.
     */
    @NonNull
    public static PopupReturnDishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupReturnDishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupReturnDishBinding>inflateInternal(inflater, R.layout.popup_return_dish, root, attachToRoot, component);
    }

    /**
     * No parent is used, so the root view gets no layout parameters until it is placed in a
     * container.
     */
    @NonNull
    public static PopupReturnDishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupReturnDishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupReturnDishBinding>inflateInternal(inflater, R.layout.popup_return_dish, null, false, component);
    }

    /**
     * Binds a view that already holds popup_return_dish. The cast in the two-argument form holds
     * because the lookup uses that same layout id.
     */
    public static PopupReturnDishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupReturnDishBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupReturnDishBinding)bind(component, view, R.layout.popup_return_dish);
    }
}
