/*
 * Concrete binding for item_deposit_list: the constructor maps id-bearing views into a 14-slot
 * array, hands them by index to the parent constructor, then marks everything dirty. The layout
 * binds no variables or observable fields, so setVariable, onFieldChange and executeBindings do no
 * view work. The only state is mDirtyFlags, guarded by synchronized(this). invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ItemDepositListBindingImpl extends ItemDepositListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. No id takes slot 0, which
        // supplies the ConstraintLayout passed as root, so 13 ids plus that slot give the size 14
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkView, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvRemainPre, 3);
        sViewsWithIds.put(R.id.tvDepositRemain, 4);
        sViewsWithIds.put(R.id.vDash, 5);
        sViewsWithIds.put(R.id.tvPhoneNumPre, 6);
        sViewsWithIds.put(R.id.tvDepositIdPre, 7);
        sViewsWithIds.put(R.id.tvPagerTicketPre, 8);
        sViewsWithIds.put(R.id.tvDepositGetTimePre, 9);
        sViewsWithIds.put(R.id.tvPhoneNum, 10);
        sViewsWithIds.put(R.id.tvDepositId, 11);
        sViewsWithIds.put(R.id.tvPagerTicket, 12);
        sViewsWithIds.put(R.id.tvDepositGetTime, 13);
    }

    public ItemDepositListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemDepositListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen to match the parent's parameter order. For example,
        // R.id.tvDepositGetTime was put at 13, and bindings[13] is the third view argument, so it
        // lands in tvDepositGetTime.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables, so only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so a binding counts as pending from the moment fields are
     * initialised. The constructor's invalidateAll then narrows it to 0x1 until executeBindings
     * zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
