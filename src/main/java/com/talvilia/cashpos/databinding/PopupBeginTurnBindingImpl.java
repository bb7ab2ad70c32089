/*
 * Finds the begin-turn popup's views in one pass over the root and tracks whether a rebind is
 * pending. sViewsWithIds gives each view id a slot from 1 to 8. mapBindings fills a 9-slot array,
 * with the root ConstraintLayout in slot 0, and the private constructor passes slots 1 to 8 to the
 * superclass. The layout has no variables or observed fields, so a binding pass only resets the
 * dirty flag.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public class PopupBeginTurnBindingImpl extends PopupBeginTurnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] indices the private constructor reads. Index 0 is
        // taken by the root, so the views use 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBeginTurnText, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.guideLine, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.etPrice, 5);
        sViewsWithIds.put(R.id.tvTips, 6);
        sViewsWithIds.put(R.id.btnBeginTurn, 7);
        sViewsWithIds.put(R.id.keypadView, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PopupBeginTurnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold the eight mapped views plus the root at index 0. A count of 8 would leave
        // keypadView at index 8 out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupBeginTurnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Each cast uses its id's slot; for example,
        // btnBeginTurn is stored at 7, so it is read from bindings[7].
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (EditText) bindings[5]
            , (Guideline) bindings[3]
            , (ImageView) bindings[2]
            , (NumKeypadView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can attach this binding to root, letting the
        // view be mapped back to the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so that a scheduled pass never sees a partly built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is written and read only under this object's monitor, which keeps it
                // consistent between the threads that request and run bindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, the argument is discarded and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to expressions, so running bindings only marks the state clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
