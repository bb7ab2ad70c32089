/*
 * Resolves every view of the temporary-dish popup in one pass and keeps track of whether a rebind
 * is pending. The static sViewsWithIds table gives each view id a slot index. mapBindings walks
 * the root view and fills a 12-slot array, with the root ConstraintLayout in slot 0. The private
 * constructor passes those slots to the superclass. The layout declares no variables or observable
 * fields, so the dirty flag only records that a pass is pending, and executeBindings just clears
 * it.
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
import com.talvilia.cashpos.ui.views.TitleEditText;

public class PopupAddTempDishBindingImpl extends PopupAddTempDishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the bindings[] indices read in the private constructor.
        // Slot 0 is left for the root, which is why 1 to 11 are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.etDishName, 3);
        sViewsWithIds.put(R.id.tvDishNameError, 4);
        sViewsWithIds.put(R.id.etDishCategory, 5);
        sViewsWithIds.put(R.id.etDishPrice, 6);
        sViewsWithIds.put(R.id.tvDishPriceError, 7);
        sViewsWithIds.put(R.id.etDishCount, 8);
        sViewsWithIds.put(R.id.etStall, 9);
        sViewsWithIds.put(R.id.etDishUnit, 10);
        sViewsWithIds.put(R.id.tvConfirm, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PopupAddTempDishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven mapped views plus the root in slot 0. A smaller count would leave slot
        // 11 (tvConfirm) out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupAddTempDishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields. Each cast reads the slot that sViewsWithIds
        // gave its id; for example, etDishCategory is stored at 5 and read from bindings[5].
        super(bindingComponent, root, 0
            , (TitleEditText) bindings[5]
            , (TitleEditText) bindings[8]
            , (TitleEditText) bindings[3]
            , (TitleEditText) bindings[6]
            , (TitleEditText) bindings[10]
            , (TitleEditText) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root, so the view can
        // later be mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so that any pass it schedules sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags, because hasPendingBindings and executeBindings read
                // and reset it under the same monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings runs and resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions need evaluating, so a binding pass only marks the state clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
