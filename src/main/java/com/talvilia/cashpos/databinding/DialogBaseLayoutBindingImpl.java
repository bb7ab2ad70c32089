/*
 * Connects a dialog layout's views to a binding object. A static table gives each view id a slot,
 * and the public constructor has mapBindings fill an 11-slot array from the inflated tree. The
 * private constructor then hands the typed views to the parent and keeps the root. The binding has
 * no variables, so a rebind only clears the dirty flag. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

@SuppressWarnings("unchecked")
public class DialogBaseLayoutBindingImpl extends DialogBaseLayoutBinding  {

    /**
     * No included layouts, so mapBindings resolves only the ids listed in the table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view and the ids take slots 1 through 10, which is why
        // mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lnContent, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.inputEdit, 4);
        sViewsWithIds.put(R.id.lsContent, 5);
        sViewsWithIds.put(R.id.tvLsTitle, 6);
        sViewsWithIds.put(R.id.recycView, 7);
        sViewsWithIds.put(R.id.lnBtnLayout, 8);
        sViewsWithIds.put(R.id.tvCancel, 9);
        sViewsWithIds.put(R.id.tvConfirm, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBaseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogBaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the table: inputEdit was put in slot 4, so bindings[4] is cast
        // to EditText. A changed slot number there needs the same change here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then records this binding on the root, so the
        // root can later be looked up as this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs before the views
        // are first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; the field starts as all ones and is
                // narrowed to 1 here.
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
        // Clearing under the lock ends the pending state; with no variables there is nothing to
        // write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
