/*
 * Implements the table operation binding. It maps tagged views into a 6-slot array and builds a
 * nested binding for the one included layout. It forwards invalidation, pending checks, lifecycle
 * owner and execution to that nested binding. Two dirty bits are used: 0x2 marks this binding for
 * a rebind, and 0x1 is set when the nested binding reports a change through onFieldChange.
 * executeBindings clears both bits and then runs the nested binding's pending work.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.BR;
import com.talvilia.cashpos.R;

public class ActivityTableOperationBindingImpl extends ActivityTableOperationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the bindings array. setIncludes says slot 0, the root, holds one
        // include tagged include_table_operation_step, whose binding goes into slot 1 and is
        // inflated from R.layout.include_table_operation_step.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_table_operation_step"},
            new int[] {1},
            new int[] {R.layout.include_table_operation_step});
        // Slots 2 to 5 hold the plain views. Slot 1 is taken by the included binding, and slot 0
        // by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.layoutRegion, 3);
        sViewsWithIds.put(R.id.tabRegion, 4);
        sViewsWithIds.put(R.id.layoutFragment, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTableOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTableOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the base class track one observed field, which is
        // includeBottom at local field id 0.
        super(bindingComponent, root, 1
            , (com.talvilia.cashpos.databinding.IncludeTableOperationStepBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.talvilia.cashpos.ui.views.TopBar) bindings[2]
            );
        // Registers the nested binding so that its changes reach onFieldChange with local field id
        // 0, and so that it is treated as part of this binding.
        setContainedBinding(this.includeBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, which the flag mapping lists as null, meaning no expression. It then
     * invalidates the nested binding too, so both rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeBottom.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are nonzero or if the nested binding still has work
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner so that any LiveData in the included layout follows the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Local field id 0 is the only observed field. Any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottom((com.talvilia.cashpos.databinding.IncludeTableOperationStepBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, meaning the whole nested binding changed, sets bit 0x1 and reports the change
     * as handled. A change to a single field id is ignored.
     */
    private boolean onChangeIncludeBottom(com.talvilia.cashpos.databinding.IncludeTableOperationStepBinding IncludeBottom, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears this binding's flags first, then makes the nested binding apply its own pending
     * changes. No view of this layout is updated directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
