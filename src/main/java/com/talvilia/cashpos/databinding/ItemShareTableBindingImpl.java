/*
 * Concrete binding for the share-table item. It maps the layout's views into an array once, passes
 * them to the parent's fields, and tracks one dirty flag for the rebind cycle. The layout has no
 * variables or expressions, so nothing is ever written to the views from here. Executing the
 * bindings just resets the flag that invalidateAll sets.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ItemShareTableBindingImpl extends ItemShareTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each id a fixed array slot from 1 to 15. Slot 0 belongs to the root view, which
        // mapBindings places by its tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTableName, 1);
        sViewsWithIds.put(R.id.tvTableState, 2);
        sViewsWithIds.put(R.id.ivUserIcon, 3);
        sViewsWithIds.put(R.id.tvConsumerCount, 4);
        sViewsWithIds.put(R.id.ivTimeIcon, 5);
        sViewsWithIds.put(R.id.tvOpenTime, 6);
        sViewsWithIds.put(R.id.llLogo, 7);
        sViewsWithIds.put(R.id.tvSettleBackLogo, 8);
        sViewsWithIds.put(R.id.tvScanCodeLogo, 9);
        sViewsWithIds.put(R.id.tvMemberLogo, 10);
        sViewsWithIds.put(R.id.bgLock, 11);
        sViewsWithIds.put(R.id.ivLock, 12);
        sViewsWithIds.put(R.id.bgOperation, 13);
        sViewsWithIds.put(R.id.ivCheck, 14);
        sViewsWithIds.put(R.id.tvOperationText, 15);
    }

    public ItemShareTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are the root plus the fifteen ids above. If a view id is missing from the
        // inflated tree, its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemShareTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the first one is bindings[11]
        // because R.id.bgLock maps to 11, and the root comes from bindings[0].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the marker tag mapBindings relied on. setRootTag then records this binding on
        // the root so it can later be retrieved from that view.
        this.root.setTag(null);
        setRootTag(root);
        // Queues the initial pass. Until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is the only dirty state this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and always reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so executing only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
