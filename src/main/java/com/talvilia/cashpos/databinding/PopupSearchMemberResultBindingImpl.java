/*
 * Builds the concrete binding for popup_search_member_result and keeps the nested
 * IncludeRecyclerviewBinding in step with it. mapBindings fills 12 slots using the static tables.
 * The constructor registers the nested binding as a contained, observed field, so a change in it
 * sets a dirty bit here. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then on the nested one, so both are invalidated, rebound and tied
 * to the same lifecycle owner together.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.BR;
import com.talvilia.cashpos.R;

public class PopupSearchMemberResultBindingImpl extends PopupSearchMemberResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table for 12 slots. The view in slot 1 holds one include, tagged
        // include_recyclerview, whose binding goes into slot 2 and is inflated from
        // R.layout.include_recyclerview.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_recyclerview"},
            new int[] {2},
            new int[] {com.talvilia.cashpos.R.layout.include_recyclerview});
        // Slot 0 is the root, slot 1 the include's host and slot 2 the nested binding, so ids
        // start at slot 3 and end at 11, giving 12 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.layoutEmptyMembers, 5);
        sViewsWithIds.put(R.id.tvNoResultTitle, 6);
        sViewsWithIds.put(R.id.btnAddMember, 7);
        sViewsWithIds.put(R.id.btnInput, 8);
        sViewsWithIds.put(R.id.btnMemberConfirm, 9);
        sViewsWithIds.put(R.id.btnMemberCancel, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupSearchMemberResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupSearchMemberResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field 0 for the nested binding, which onFieldChange
        // handles; slot 1 becomes layoutMember and slot 2 becomes includeMemberList.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.talvilia.cashpos.databinding.IncludeRecyclerviewBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Registering the nested binding lets it rebind along with this one and report its changes
        // to it through onFieldChange.
        setContainedBinding(this.includeMemberList);
        // layoutMember and the root are tracked by their tags during mapping, so both tags are
        // cleared afterwards, and setRootTag records this binding on the root view.
        this.layoutMember.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, while bit 0x1 marks a change in the nested
                // binding; either one makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so a full refresh also covers the included
        // layout.
        includeMemberList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts here too, even when this binding's own flags
        // are clear.
        if (includeMemberList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner means that anything lifecycle-aware in the included layout follows
        // the same owner as this binding.
        includeMemberList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding, registered through the count of 1 passed to the
        // constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMemberList((com.talvilia.cashpos.databinding.IncludeRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMemberList(com.talvilia.cashpos.databinding.IncludeRecyclerviewBinding IncludeMemberList, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case BR._all: {
                synchronized(this) {
                        // Sets bit 0x1 and returns true, which tells the library that this binding
                        // needs a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, then the nested binding executes its own pending
            // bindings, so both are current when this returns.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeMemberList);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x2 before
     * any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
