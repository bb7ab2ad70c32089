/*
 * Connects the views of the deposit-manage layout to the fields of FragmentDepositManageBinding,
 * and runs the rebind cycle for a layout with no variables or observed fields. The static table
 * maps each view id to a slot, and mapBindings walks the root to fill a 21-slot array. The private
 * constructor hands those slots to the superclass and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: invalidateAll
 * sets the flag and requests a rebind, and executeBindings only clears it, changing no view.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class FragmentDepositManageBindingImpl extends FragmentDepositManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings has no include tags to bind through.
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root ConstraintLayout. mapBindings stores each
        // view it finds at the slot its id maps to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.depositSearchConditionView, 1);
        sViewsWithIds.put(R.id.view_empty_bg, 2);
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.group_empty, 5);
        sViewsWithIds.put(R.id.view_deposit_list_bg, 6);
        sViewsWithIds.put(R.id.ticketRecycleView, 7);
        sViewsWithIds.put(R.id.group_list, 8);
        sViewsWithIds.put(R.id.view_deposit_info_bg, 9);
        sViewsWithIds.put(R.id.view_user_info_bg, 10);
        sViewsWithIds.put(R.id.iv_user, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_order_id, 13);
        sViewsWithIds.put(R.id.tv_order_time_start, 14);
        sViewsWithIds.put(R.id.tv_order_time_end, 15);
        sViewsWithIds.put(R.id.iv_tip, 16);
        sViewsWithIds.put(R.id.tabLayout, 17);
        sViewsWithIds.put(R.id.lltContainer, 18);
        sViewsWithIds.put(R.id.tv_take, 19);
        sViewsWithIds.put(R.id.group_info, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDepositManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: the root at slot 0 plus the twenty ids above, in slots 1 through
        // 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDepositManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, groupInfo
        // takes bindings[20] and groupList takes bindings[8]. A wrong index would wire the wrong
        // view or throw ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.DepositSearchConditionView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs. With no expressions, that pass
        // only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // The layout declares no variables, so every id is ignored and the method still returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, which makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
