/*
 * Concrete binding for the print-order-source popup. mapBindings fills a 7-slot array with the
 * root ConstraintLayout and six id views, and the constructor casts them and hands them to
 * PopupPrintOrderSourceBinding. A dirty flag records a pending rebind, which executeBindings
 * clears without updating any view.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talvilia.cashpos.R;

public class PopupPrintOrderSourceBindingImpl extends PopupPrintOrderSourceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Slot numbers 1 to 6 index the bindings array; slot 0 is the root, which is why
        // mapBindings gets size 7.
        sViewsWithIds.put(R.id.printer_order_source_top, 1);
        sViewsWithIds.put(R.id.printer_order_source_top_close, 2);
        sViewsWithIds.put(R.id.print_order_source_list, 3);
        sViewsWithIds.put(R.id.print_order_source_bottom, 4);
        sViewsWithIds.put(R.id.print_order_source_all_cb, 5);
        sViewsWithIds.put(R.id.print_order_source_popup_ok, 6);
    }

    public PopupPrintOrderSourceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopupPrintOrderSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: the CenterCheckBox sits in slot 5 but is the first view
        // argument, matching printOrderSourceAllCb in the superclass constructor.
        super(bindingComponent, root, 0, (com.talvilia.cashpos.widget.CenterCheckBox) bindings[5],
                (android.widget.RelativeLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[6], (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the dirty flag and requests the first rebind once all references are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the whole rebind; hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}
