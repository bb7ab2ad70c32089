/*
 * Holds typed references to six views of the popup_print_order_source layout. Static factories
 * inflate or bind that layout by its resource id through ViewDataBinding, which returns the
 * concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one, so every
 * path ends at inflateInternal or bind with the same layout id.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.widget.CenterCheckBox;

public abstract class PopupPrintOrderSourceBinding extends ViewDataBinding {
    @NonNull
    public final CenterCheckBox printOrderSourceAllCb;

    @NonNull
    public final RelativeLayout printOrderSourceBottom;

    @NonNull
    public final RecyclerView printOrderSourceList;

    @NonNull
    public final TextView printOrderSourcePopupOk;

    @NonNull
    public final RelativeLayout printerOrderSourceTop;

    @NonNull
    public final RelativeLayout printerOrderSourceTopClose;

    /**
     * Only stores the references; the subclass decides which view fills each parameter, and
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected PopupPrintOrderSourceBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, CenterCheckBox printOrderSourceAllCb,
            RelativeLayout printOrderSourceBottom, RecyclerView printOrderSourceList,
            TextView printOrderSourcePopupOk, RelativeLayout printerOrderSourceTop,
            RelativeLayout printerOrderSourceTopClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.printOrderSourceAllCb = printOrderSourceAllCb;
        this.printOrderSourceBottom = printOrderSourceBottom;
        this.printOrderSourceList = printOrderSourceList;
        this.printOrderSourcePopupOk = printOrderSourcePopupOk;
        this.printerOrderSourceTop = printerOrderSourceTop;
        this.printerOrderSourceTopClose = printerOrderSourceTopClose;
    }

    @NonNull
    public static PopupPrintOrderSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root;
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPrintOrderSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupPrintOrderSourceBinding>inflateInternal(inflater, R.layout.popup_print_order_source, root, attachToRoot, component);
    }

    @NonNull
    public static PopupPrintOrderSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPrintOrderSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached anywhere and
        // its XML layout parameters are not resolved against a parent.
        return ViewDataBinding.<PopupPrintOrderSourceBinding>inflateInternal(inflater, R.layout.popup_print_order_source, null, false, component);
    }

    @NonNull
    public static PopupPrintOrderSourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPrintOrderSourceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from popup_print_order_source, the
        // layout id passed to bind.
        return (PopupPrintOrderSourceBinding)bind(component, view, R.layout.popup_print_order_source);
    }
}
