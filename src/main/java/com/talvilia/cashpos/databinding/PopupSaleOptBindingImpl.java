/*
 * Binds the views of the popup_sale_opt layout by slot number for PopupSaleOptBinding. A static
 * table gives 20 view ids the slots 1 to 20. mapBindings fills a 21-element array from the root,
 * with slot 0 for the root FrameLayout. The private constructor then casts each slot and passes
 * the views up in the superclass's parameter order. The binding has no variables and no observed
 * fields, so a rebind only clears one dirty flag. invalidateAll sets the flag and schedules that
 * pass.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class PopupSaleOptBindingImpl extends PopupSaleOptBinding {

    /**
     * Null, so no included layouts are bound through mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array read below; keeping them in step with
        // the casts is what sends each view to the right field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.etSale, 4);
        sViewsWithIds.put(R.id.tvUnit, 5);
        sViewsWithIds.put(R.id.llCheckType, 6);
        sViewsWithIds.put(R.id.tvCheckDiscount, 7);
        sViewsWithIds.put(R.id.tvCheckReduce, 8);
        sViewsWithIds.put(R.id.llSalePrice, 9);
        sViewsWithIds.put(R.id.tvSalePrice, 10);
        sViewsWithIds.put(R.id.tvDiscount50, 11);
        sViewsWithIds.put(R.id.tvDiscount60, 12);
        sViewsWithIds.put(R.id.tvDiscount70, 13);
        sViewsWithIds.put(R.id.tvDiscount80, 14);
        sViewsWithIds.put(R.id.tvDiscount90, 15);
        sViewsWithIds.put(R.id.saleGroup, 16);
        sViewsWithIds.put(R.id.keypadView, 17);
        sViewsWithIds.put(R.id.tvReason, 18);
        sViewsWithIds.put(R.id.labelViewReason, 19);
        sViewsWithIds.put(R.id.etReason, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupSaleOptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 is the 20 mapped ids in slots 1 to 20 plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PopupSaleOptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order of the superclass, not slot order: bindings[20]
        // (etReason) goes first and bindings[4] (etSale) second, because the abstract class lists
        // them alphabetically.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.NumKeypadView) bindings[17]
            , (com.talvilia.cashpos.ui.views.LabelView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root FrameLayout, which has no id entry in the table.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view finds it.
        setRootTag(root);
        // Runs last, after every view is assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the only state is whether a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever sets a
        // flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
