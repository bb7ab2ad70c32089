/*
 * Makes the concrete binding for popup_open_table: one walk of the inflated tree fills a 22-slot
 * array, and the parent constructor receives the slots cast to their view types. Pending work is
 * tracked in a dirty-flag bitmask guarded by synchronizing on this. The layout has no bound
 * expressions of its own. Its only rebinding work is forwarding to the nested member-list binding,
 * which is registered as contained so its changes mark this binding dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on both this binding and the
 * nested one.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.BR;
import com.talvilia.cashpos.R;

public class PopupOpenTableBindingImpl extends PopupOpenTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 is the root, 1 is layoutMember, 2 is the included list binding, and 3 to 21
        // are the id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include_recyclerview layout sits inside the view in slot 1, and its binding object
        // is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_recyclerview"},
            new int[] {2},
            new int[] {R.layout.include_recyclerview});
        // Maps each view id to its slot in the bindings array; mapBindings keeps only views found
        // here or through the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTableNo, 5);
        sViewsWithIds.put(R.id.layoutCount, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.tvCountStar, 8);
        sViewsWithIds.put(R.id.etHumanCount, 9);
        sViewsWithIds.put(R.id.layoutInputNum, 10);
        sViewsWithIds.put(R.id.tvMemberText, 11);
        sViewsWithIds.put(R.id.etNum, 12);
        sViewsWithIds.put(R.id.btnSearch, 13);
        sViewsWithIds.put(R.id.btnOpen, 14);
        sViewsWithIds.put(R.id.viewKeypad, 15);
        sViewsWithIds.put(R.id.layoutEmptyMembers, 16);
        sViewsWithIds.put(R.id.ivNoMemberLogo, 17);
        sViewsWithIds.put(R.id.btnAddMember, 18);
        sViewsWithIds.put(R.id.btnInput, 19);
        sViewsWithIds.put(R.id.btnMemberConfirm, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupOpenTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 22-slot array before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PopupOpenTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the nested binding, watched as local field
        // 0. Each slot is cast to the parent's parameter in order, e.g. btnAddMember comes from
        // slot 18, the slot its id maps to above.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (com.talvilia.cashpos.databinding.IncludeRecyclerviewBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (com.talvilia.cashpos.ui.views.InterceptConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.talvilia.cashpos.ui.views.TableNumKeypadView) bindings[15]
            );
        // Registers the nested binding so its change notices arrive in onFieldChange with local
        // field id 0.
        setContainedBinding(this.includeMemberList);
        // Slots 0 and 1 are not in the id table, so mapBindings found them through their tags;
        // those tags are reset to null here.
        this.layoutMember.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can return it
        // instead of mapping again.
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with flag 1 alone, the full-invalidate bit. The nested
                // binding is invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        includeMemberList.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that onChangeIncludeMemberList takes to set bits, so a
            // concurrent change is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so this returns true even when this
        // binding's own flags are all zero.
        if (includeMemberList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding observes with the same lifecycle as this one.
        includeMemberList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMemberList((com.talvilia.cashpos.databinding.IncludeRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a change to the whole nested binding, sets flag 0 (0x1) and returns true to
     * request a rebind; any other field id returns false.
     */
    private boolean onChangeIncludeMemberList(com.talvilia.cashpos.databinding.IncludeRecyclerviewBinding IncludeMemberList, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of the whole binding
            case BR._all: {
                synchronized(this) {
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
            // Flags are cleared before any work, so a change that arrives while binding sets fresh
            // bits and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work; this binding has nothing else to apply.
        executeBindingsOn(includeMemberList);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMemberList
        flag 1 (0x2L): null
        flag mapping end*/
}
