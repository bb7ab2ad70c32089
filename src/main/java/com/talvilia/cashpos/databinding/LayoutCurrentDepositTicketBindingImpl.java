/*
 * Builds the concrete binding for layout_current_deposit_ticket. mapBindings fills a 6-slot array
 * whose slot 0 is the top-level ConstraintLayout and whose slots 1 to 5 come from the ids in
 * sViewsWithIds. Unlike the other bindings, it keeps no separate rootLayout field, because the
 * root is exposed publicly as clCurrentTicket. With no variables or observed fields, the dirty
 * flags only mark the rebind requested by invalidateAll, and executeBindings clears them.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class LayoutCurrentDepositTicketBindingImpl extends LayoutCurrentDepositTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view_current_bg uses an underscored id but maps to slot 1, which the constructor casts
        // into the viewCurrentBg field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_current_bg, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
        sViewsWithIds.put(R.id.tvWeight, 4);
        sViewsWithIds.put(R.id.currentRecyclerView, 5);
    }
    private long mDirtyFlags = -1L;

    public LayoutCurrentDepositTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root in slot 0 plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCurrentDepositTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed directly as clCurrentTicket, so the root ConstraintLayout doubles as a
        // public field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // The root's tag is reached through clCurrentTicket, because the root view is that field,
        // and it is cleared before setRootTag stores this binding on it.
        this.clCurrentTicket.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with flag 0x1 until the first executeBindings runs.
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
            // Clearing the flags is all the work, since no bound expressions exist for this
            // layout.
            mDirtyFlags = 0;
        }
    }
}
