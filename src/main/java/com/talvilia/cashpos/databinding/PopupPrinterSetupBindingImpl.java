/*
 * Fills PopupPrinterSetupBinding by finding the sixteen views of popup_printer_setup in one pass,
 * then handing fifteen of them to the parent constructor. The static table sViewsWithIds tells
 * mapBindings which array slot each view id lands in, and the private constructor casts those
 * slots in parameter order. The layout has no variables and no observed fields, so a dirty flag is
 * the only state. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class PopupPrinterSetupBindingImpl extends PopupPrinterSetupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids start at 1. For example, printer_setup_top goes to
        // slot 1, which the private constructor casts to RelativeLayout and passes as
        // printerSetupTop.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.printer_setup_top, 1);
        sViewsWithIds.put(R.id.printer_setup, 2);
        sViewsWithIds.put(R.id.printer_add_use_close, 3);
        sViewsWithIds.put(R.id.setup_base_printer_iv, 4);
        sViewsWithIds.put(R.id.setup_base_printer_name, 5);
        sViewsWithIds.put(R.id.setup_base_printer_status, 6);
        sViewsWithIds.put(R.id.setup_base_printer_info, 7);
        sViewsWithIds.put(R.id.setup_base_printer_edit, 8);
        sViewsWithIds.put(R.id.setup_stall_printer_edit, 9);
        sViewsWithIds.put(R.id.printer_setup_stall_cash_list, 10);
        sViewsWithIds.put(R.id.printer_setup_stall_label_list, 11);
        sViewsWithIds.put(R.id.printer_setup_bottom, 12);
        sViewsWithIds.put(R.id.printer_setup_enable, 13);
        sViewsWithIds.put(R.id.printer_setup_delete, 14);
        sViewsWithIds.put(R.id.printer_setup_print_test, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupPrinterSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 16 is the root plus the fifteen mapped ids. Adding an id to the table
        // means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PopupPrinterSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // The root ConstraintLayout sits in slot 0. Clearing its tag removes the layout tag that
        // identified it during mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this object.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout has no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as invalidateAll and executeBindings keeps this check
            // consistent when those run on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and the value is dropped. The caller gets true
        // either way.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reported here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views, so the pass only clears the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
