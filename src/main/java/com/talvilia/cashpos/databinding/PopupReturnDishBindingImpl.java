/*
 * Binds the return-dish popup's views by slot number. The static table gives 22 view ids the slots
 * 1 to 22. The public constructor has mapBindings fill a 23-element array from the root. The
 * private constructor then casts each slot and hands the views to the superclass, keeping slot 0
 * for the root ConstraintLayout. There are no variables and no observed fields, so rebinding only
 * sets and clears a single dirty flag. invalidateAll sets the flag, and executeBindings clears it.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class PopupReturnDishBindingImpl extends PopupReturnDishBinding {

    /**
     * Null, so mapBindings gets no table of included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads, so changing
        // one means changing both places; slot 0 has no entry because it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.layoutSingleTable, 4);
        sViewsWithIds.put(R.id.ivTableMinus, 5);
        sViewsWithIds.put(R.id.tvCount, 6);
        sViewsWithIds.put(R.id.ivTablePlus, 7);
        sViewsWithIds.put(R.id.layoutUnionTable, 8);
        sViewsWithIds.put(R.id.tvTableCount, 9);
        sViewsWithIds.put(R.id.tvTotalReturnCount, 10);
        sViewsWithIds.put(R.id.layoutModifyCount, 11);
        sViewsWithIds.put(R.id.tvDishCount, 12);
        sViewsWithIds.put(R.id.tvModifyCount, 13);
        sViewsWithIds.put(R.id.rvTableDishCount, 14);
        sViewsWithIds.put(R.id.barTop, 15);
        sViewsWithIds.put(R.id.tvReason, 16);
        sViewsWithIds.put(R.id.labelViewReason, 17);
        sViewsWithIds.put(R.id.etReason, 18);
        sViewsWithIds.put(R.id.tvEditLimitCount, 19);
        sViewsWithIds.put(R.id.tvEditCount, 20);
        sViewsWithIds.put(R.id.tvConfirm, 21);
        sViewsWithIds.put(R.id.tvPrintReturnTicket, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupReturnDishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 23 covers slot 0 for the root plus the 22 mapped ids; an id given a
        // slot of 23 or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order; for example,
     * bindings[15] (barTop) comes first because the Barrier is the first view parameter. The 0
     * passed as the local field count means no fields are observed.
     */
    private PopupReturnDishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.talvilia.cashpos.ui.views.LabelView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckedTextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag once that view has been taken into slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can look it up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this binding tracks nothing but "needs a pass".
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
        // No variables exist, so every id is reported as set, even though nothing is stored.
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
            // There is nothing to apply to the views; clearing the flag makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
