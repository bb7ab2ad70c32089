/*
 * Concrete binding for popup_printer_search. mapBindings fills an eleven-entry array with the
 * ConstraintLayout root in slot 0 and the ten registered views in slots 1 to 10. The constructor
 * casts those ten into the parent's fields in parameter order. Since there are no variables or
 * observable fields, the only mutable state is mDirtyFlags, set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings under the instance lock.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PopupPrinterSearchBindingImpl extends PopupPrinterSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Ten ids plus root slot 0
        // give the 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.printer_search_top, 1);
        sViewsWithIds.put(R.id.printer_search_top_close, 2);
        sViewsWithIds.put(R.id.printer_search_tip, 3);
        sViewsWithIds.put(R.id.printer_search_top_tip_iv, 4);
        sViewsWithIds.put(R.id.printer_search_top_loading, 5);
        sViewsWithIds.put(R.id.printer_search_list, 6);
        sViewsWithIds.put(R.id.printer_search_center_loading, 7);
        sViewsWithIds.put(R.id.printer_search_manual_add_layout, 8);
        sViewsWithIds.put(R.id.printer_search_manual_add_usb, 9);
        sViewsWithIds.put(R.id.printer_search_manual_add_net, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupPrinterSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupPrinterSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not in ascending order. For example,
        // bindings[7], from R.id.printer_search_center_loading, is the first argument and
        // bindings[10], from R.id.printer_search_manual_add_net, is the fourth.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.RotateGradientLineView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.talvilia.cashpos.ui.views.RotateGradientLineView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has already run after super. This call lowers it
        // to 0x1 and requests a rebind, so hasPendingBindings stays true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag completes the bind; no view is modified because the layout has no
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
