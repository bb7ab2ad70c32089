/*
 * Concrete binding for the table item. It finds all eighteen id'd views plus the root in one pass
 * of mapBindings, casts each to its declared type, and hands them to the parent constructor. A
 * single dirty flag links invalidateAll, hasPendingBindings and executeBindings. The layout has no
 * variables or expressions, so a binding pass never touches the views and only resets that flag.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ItemTableBindingImpl extends ItemTableBinding  {

    /**
     * This item binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 18 by view id, leaving slot 0 for the root. For example, R.id.hcv
        // takes slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTableName, 1);
        sViewsWithIds.put(R.id.hcv, 2);
        sViewsWithIds.put(R.id.tvTableState, 3);
        sViewsWithIds.put(R.id.ivUserIcon, 4);
        sViewsWithIds.put(R.id.tvConsumerCount, 5);
        sViewsWithIds.put(R.id.tvTableShareText, 6);
        sViewsWithIds.put(R.id.ivTimeIcon, 7);
        sViewsWithIds.put(R.id.tvOpenTime, 8);
        sViewsWithIds.put(R.id.llLogo, 9);
        sViewsWithIds.put(R.id.tvUnionLogo, 10);
        sViewsWithIds.put(R.id.tvSettleBackLogo, 11);
        sViewsWithIds.put(R.id.tvScanCodeLogo, 12);
        sViewsWithIds.put(R.id.tvMemberLogo, 13);
        sViewsWithIds.put(R.id.bgLock, 14);
        sViewsWithIds.put(R.id.ivLock, 15);
        sViewsWithIds.put(R.id.bgOperation, 16);
        sViewsWithIds.put(R.id.ivCheck, 17);
        sViewsWithIds.put(R.id.tvOperationText, 18);
    }

    public ItemTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: eighteen ids plus the root. A view whose id is absent from the
        // tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the parent's parameters, not by slot. hcv is the third argument
        // and comes from bindings[2], cast to HorizontalCircleView, which throws if the layout
        // uses a different view type there.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.talvilia.cashpos.ui.views.HorizontalCircleView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Drops the tag mapBindings used to find the root, then stores this binding on the root
        // view with setRootTag.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is needed because no variables or fields can change independently.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this reports pending work even before
            // invalidateAll runs, and it keeps doing so until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and true is returned whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, this always returns false, so no observable change
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs writing to the views, so the pass only clears the dirty state under
            // the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
