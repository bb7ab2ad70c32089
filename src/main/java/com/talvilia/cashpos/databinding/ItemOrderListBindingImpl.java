/*
 * Backs ItemOrderListBinding by mapping the layout's view tree into an eighteen-slot array and
 * handing each slot to the matching field. The static table sViewsWithIds gives each view ID a
 * slot from 1 to 17, and slot 0 holds the root ConstraintLayout. The public constructor runs
 * mapBindings with that table, and the private one casts the slots and passes them up in the
 * parent's parameter order. There are no variables or observed fields, so rebinding only sets and
 * clears mDirtyFlags under the instance lock.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ItemOrderListBindingImpl extends ItemOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads for that field,
        // or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCheckBox, 1);
        sViewsWithIds.put(R.id.tvDishName, 2);
        sViewsWithIds.put(R.id.tvDishCount, 3);
        sViewsWithIds.put(R.id.tvScribingPrice, 4);
        sViewsWithIds.put(R.id.tvDishPrice, 5);
        sViewsWithIds.put(R.id.iconLayout, 6);
        sViewsWithIds.put(R.id.ivMust, 7);
        sViewsWithIds.put(R.id.ivWait, 8);
        sViewsWithIds.put(R.id.ivPack, 9);
        sViewsWithIds.put(R.id.ivDishRefund, 10);
        sViewsWithIds.put(R.id.ivCrossOut, 11);
        sViewsWithIds.put(R.id.tvOverAllSale, 12);
        sViewsWithIds.put(R.id.tvSale, 13);
        sViewsWithIds.put(R.id.tvFlavor, 14);
        sViewsWithIds.put(R.id.tvFeeding, 15);
        sViewsWithIds.put(R.id.tvRemarks, 16);
        sViewsWithIds.put(R.id.tvBox, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the indices jump around.
        // iconLayout is read from slot 6 because sViewsWithIds maps R.id.iconLayout to 6, and
        // tvBox is read from slot 17.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole of the work, and hasPendingBindings returns false from
            // here until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
