/*
 * Concrete binding for popup_printer_dish. Its constructor asks mapBindings for nine views: root
 * slot 0 plus the eight ids registered in the static block. It casts eight of them into the
 * parent's fields and keeps the ConstraintLayout root privately. There are no variables to bind,
 * so the class only tracks whether a rebind is pending through mDirtyFlags, which every method
 * guards with the instance lock.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PopupPrinterDishBindingImpl extends PopupPrinterDishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value stored for each id is its index in the bindings array. Index 0 is left for the
        // root, so the array needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.printer_dish_top, 1);
        sViewsWithIds.put(R.id.printer_dish_top_close, 2);
        sViewsWithIds.put(R.id.print_dish_left_list, 3);
        sViewsWithIds.put(R.id.print_dish_right_all_select, 4);
        sViewsWithIds.put(R.id.print_dish_right_list, 5);
        sViewsWithIds.put(R.id.print_dish_bottom, 6);
        sViewsWithIds.put(R.id.print_dish_all_cb, 7);
        sViewsWithIds.put(R.id.print_dish_popup_ok, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupPrinterDishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupPrinterDishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered to match the parent's parameters. For example, bindings[1], from
        // R.id.printer_dish_top, is the seventh argument, printerDishTop.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.widget.CenterCheckBox) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.talvilia.cashpos.ui.views.PrintAllSelectView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapBindings has read it; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initializer, which ran after super.
        // invalidateAll replaces it with 0x1 and requests a rebind.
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
            // Reports a pending bind for as long as any flag bit remains set.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, because the layout declares no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
