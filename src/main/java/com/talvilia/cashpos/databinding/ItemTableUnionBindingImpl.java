/*
 * Hands the views of one inflated layout to the superclass as typed fields: a ConstraintLayout
 * root, a RecyclerView and four TextViews. The public constructor has mapBindings fill six slots,
 * the root at 0 and the five id-listed views at 1 to 5, and the private constructor casts them in
 * slot order. Construction ends by clearing the root's tag, registering this binding on the root
 * and queuing a rebind that only clears the dirty flag.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTableUnionBindingImpl extends ItemTableUnionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 5 plus the root give six slots, the count passed to mapBindings. The
        // RecyclerView's content is not touched here; only the reference is kept.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvInner, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvCancelUnion, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvEdit, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvEnterOrder, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvUnionInfo, 5);
    }

    public ItemTableUnionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTableUnionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.root.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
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
