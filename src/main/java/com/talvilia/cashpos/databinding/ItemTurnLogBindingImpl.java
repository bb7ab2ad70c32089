/*
 * Connects the views of one turn-log row to the fields declared by ItemTurnLogBinding. The public
 * constructor has mapBindings walk the inflated tree into an 11-slot array. Slot 0 holds the root
 * ConstraintLayout and slots 1 to 10 hold the views registered in sViewsWithIds. The private
 * constructor then casts each slot into the superclass constructor. No variables or observable
 * fields are handled here, so the dirty flags only record the rebind that invalidateAll requests,
 * and executeBindings has no view values to set.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ItemTurnLogBindingImpl extends ItemTurnLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and mapBindings stores the view
        // with that id in that slot. The numbers must agree with the indexes cast in the private
        // constructor; for example, tvCurrentAmount is slot 7 and becomes the first TextView
        // argument there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTurnId, 1);
        sViewsWithIds.put(R.id.tvSpanLogo, 2);
        sViewsWithIds.put(R.id.tvItemTurnUser, 3);
        sViewsWithIds.put(R.id.tvTurnMode, 4);
        sViewsWithIds.put(R.id.tvTurnBeginTime, 5);
        sViewsWithIds.put(R.id.tvTurnEndTime, 6);
        sViewsWithIds.put(R.id.tvCurrentAmount, 7);
        sViewsWithIds.put(R.id.tvTradeOdd, 8);
        sViewsWithIds.put(R.id.tvPrintReport, 9);
        sViewsWithIds.put(R.id.tvOperation, 10);
    }
    /**
     * Every bit stays set until the constructor calls invalidateAll, which narrows the value to
     * 0x1. hasPendingBindings reports true while any bit remains set.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemTurnLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: one for the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTurnLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which matches
        // onFieldChange returning false. The casts follow the parameter order of the
        // ItemTurnLogBinding constructor, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so a later
        // bind call on the same view can find this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind; hasPendingBindings returns true until executeBindings clears
        // the flags.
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
            return mDirtyFlags != 0;
        }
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
            // Resetting the flags is the only work done, because this layout has no bound
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
