/*
 * Builds the give-dish popup binding from an inflated view tree. A static table assigns each view
 * id a slot, mapBindings fills a 13-slot array, and the private constructor passes the slots to
 * the parent in its parameter order. The binding holds no variables or observed fields, so the
 * dirty-flag methods only record whether a rebind is pending, and executeBindings merely clears
 * that record.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class PopupGiveDishOptBindingImpl extends PopupGiveDishOptBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids take slots 1 to 12; slot 0 belongs to the root FrameLayout, which gives the array
     * size of 13 used below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.etGiveCount, 4);
        sViewsWithIds.put(R.id.tvEtTitle, 5);
        sViewsWithIds.put(R.id.tvDishCount, 6);
        sViewsWithIds.put(R.id.keypadView, 7);
        sViewsWithIds.put(R.id.tvReason, 8);
        sViewsWithIds.put(R.id.labelViewReason, 9);
        sViewsWithIds.put(R.id.etReason, 10);
        sViewsWithIds.put(R.id.tvEditLimitCount, 11);
        sViewsWithIds.put(R.id.tvEditCount, 12);
    }

    public PopupGiveDishOptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupGiveDishOptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Slot order and argument order differ: etGiveCount sits
        // in slot 4 yet is the first argument, and the root in slot 0 comes third as flRoot.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.NumKeypadView) bindings[7]
            , (com.talvilia.cashpos.ui.views.LabelView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The root is reached through the parent's flRoot field instead of a field of its own; its
        // tag is cleared once mapping is done.
        this.flRoot.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a pending full rebind, overwriting the all-ones start value;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so the 64-bit
            // flag value is never seen half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true although nothing is stored.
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
            // No views depend on expressions, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
