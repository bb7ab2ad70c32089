/*
 * Holds the fifteen views of the popup_deposit_detail layout (twelve TextViews, two ImageViews and
 * a plain View) and the static ways to get them. inflate creates a fresh tree from
 * R.layout.popup_deposit_detail and bind wraps an existing one. Both pairs of overloads route to
 * the deprecated forms, which take the component as an untyped Object. The fields are final, so a
 * caller reads them after inflate or bind returns and they cannot be reassigned.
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

import com.talvilia.cashpos.R;

public abstract class PopupDepositDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView checkView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDepositGetTime;

    @NonNull
    public final TextView tvDepositGetTimePre;

    @NonNull
    public final TextView tvDepositId;

    @NonNull
    public final TextView tvDepositIdPre;

    @NonNull
    public final TextView tvDepositRemain;

    @NonNull
    public final TextView tvPagerTicket;

    @NonNull
    public final TextView tvPagerTicketPre;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvPhoneNumPre;

    @NonNull
    public final TextView tvRemainPre;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserName;

    /**
     * Typed as a plain View, so only generic View methods are available on it.
     */
    @NonNull
    public final View vDash;

    /**
     * Views arrive in this parameter order and each lands in the field of the same name;
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks.
     */
    protected PopupDepositDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView checkView, ImageView ivClose, TextView tvDepositGetTime,
        TextView tvDepositGetTimePre, TextView tvDepositId, TextView tvDepositIdPre,
        TextView tvDepositRemain, TextView tvPagerTicket, TextView tvPagerTicketPre,
        TextView tvPhoneNum, TextView tvPhoneNumPre, TextView tvRemainPre, TextView tvTitle,
        TextView tvUserName, View vDash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.ivClose = ivClose;
        this.tvDepositGetTime = tvDepositGetTime;
        this.tvDepositGetTimePre = tvDepositGetTimePre;
        this.tvDepositId = tvDepositId;
        this.tvDepositIdPre = tvDepositIdPre;
        this.tvDepositRemain = tvDepositRemain;
        this.tvPagerTicket = tvPagerTicket;
        this.tvPagerTicketPre = tvPagerTicketPre;
        this.tvPhoneNum = tvPhoneNum;
        this.tvPhoneNumPre = tvPhoneNumPre;
        this.tvRemainPre = tvRemainPre;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.vDash = vDash;
    }

    @NonNull
    public static PopupDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. With attachToRoot true the tree is added to root;
        // otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupDepositDetailBinding>inflateInternal(inflater, R.layout.popup_deposit_detail, root, attachToRoot, component);
    }

    @NonNull
    public static PopupDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the returned root view is not in any
        // hierarchy yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupDepositDetailBinding>inflateInternal(inflater, R.layout.popup_deposit_detail, null, false, component);
    }

    @NonNull
    public static PopupDepositDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDepositDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever the library returns for this layout id, so view must be the root of a
        // popup_deposit_detail tree.
        return (PopupDepositDetailBinding)bind(component, view, R.layout.popup_deposit_detail);
    }
}
