/*
 * Holds the nineteen views of the popup_deposit_take layout and the static entry points that
 * produce them. The views are eleven TextViews, three plain Views, an EditText, an ImageView, a
 * RelativeLayout, a RecyclerView and a CenterCheckBox, all final fields set once in the
 * constructor. inflate builds a new tree from R.layout.popup_deposit_take and bind wraps an
 * existing one, with the non-deprecated overloads adding DataBindingUtil.getDefaultComponent().
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.widget.CenterCheckBox;

public abstract class PopupDepositTakeBinding extends ViewDataBinding {

    @NonNull
    public final CenterCheckBox checkbox;

    @NonNull
    public final TextView etCount;

    @NonNull
    public final EditText etMark;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout lltMark;

    /**
     * Only the view is held here; its adapter and layout manager are not set by this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTakeCount;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWaiter;

    @NonNull
    public final TextView tvWaiterSelect;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final View viewListTitleBg;

    @NonNull
    public final View viewTipsBg;

    @NonNull
    public final View viewWaiterBg;

    /**
     * The nineteen views must come in this exact order, each stored in the field of the same name;
     * _localFieldCount goes to ViewDataBinding as the count of observable fields.
     */
    protected PopupDepositTakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CenterCheckBox checkbox, TextView etCount, EditText etMark, ImageView ivClose,
        RelativeLayout lltMark, RecyclerView recyclerView, TextView tvConfirm, TextView tvCount,
        TextView tvMark, TextView tvName, TextView tvTakeCount, TextView tvTips, TextView tvTitle,
        TextView tvWaiter, TextView tvWaiterSelect, TextView tvWeight, View viewListTitleBg,
        View viewTipsBg, View viewWaiterBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.etCount = etCount;
        this.etMark = etMark;
        this.ivClose = ivClose;
        this.lltMark = lltMark;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
        this.tvCount = tvCount;
        this.tvMark = tvMark;
        this.tvName = tvName;
        this.tvTakeCount = tvTakeCount;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvWaiter = tvWaiter;
        this.tvWaiterSelect = tvWaiterSelect;
        this.tvWeight = tvWeight;
        this.viewListTitleBg = viewListTitleBg;
        this.viewTipsBg = viewTipsBg;
        this.viewWaiterBg = viewWaiterBg;
    }

    @NonNull
    public static PopupDepositTakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands the default component to the four-argument form. attachToRoot decides whether the
        // tree joins root or root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDepositTakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.popup_deposit_take through the library, which creates the concrete
        // binding for that layout.
        return ViewDataBinding.<PopupDepositTakeBinding>inflateInternal(inflater, R.layout.popup_deposit_take, root, attachToRoot, component);
    }

    @NonNull
    public static PopupDepositTakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above with no parent and no attach, so the returned tree is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDepositTakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupDepositTakeBinding>inflateInternal(inflater, R.layout.popup_deposit_take, null, false, component);
    }

    @NonNull
    public static PopupDepositTakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDepositTakeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of a popup_deposit_take tree.
        return (PopupDepositTakeBinding)bind(component, view, R.layout.popup_deposit_take);
    }
}
