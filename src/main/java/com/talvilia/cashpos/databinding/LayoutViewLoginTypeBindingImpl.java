/*
 * Binds the login-type layout, whose root is a ConstraintLayout with fourteen views that have ids.
 * The public constructor has mapBindings walk the tree into a fifteen-slot array. The private
 * constructor casts slots 1 to 14 into the base class fields, keeps slot 0 as the root, then calls
 * invalidateAll to mark the binding dirty and ask for a rebind. No variables or observables are
 * declared, so the rebind cycle only sets and clears a single flag bit, guarded by synchronized
 * blocks.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutViewLoginTypeBindingImpl extends LayoutViewLoginTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are listed alphabetically and numbered from 1. The id et_phone is spelled
        // differently from the base field etPhone; the slot number, 2, is what links them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvilia.cashpos.R.id.etPassword, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.et_phone, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.etUserName, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.etVerifyCode, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.groupAccountPwd, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.groupSmsCode, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvAccountPwdOpt, 7);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvGetCode, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvSmsCodeOpt, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewAccountDel, 10);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewIndicatorLeft, 11);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewIndicatorRight, 12);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewPhoneDel, 13);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewPwdState, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutViewLoginTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the fourteen views with ids plus the root in slot 0. A new id needs both a
        // new entry above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutViewLoginTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // The cast must match the layout's root type, a ConstraintLayout here, or construction
        // throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 only after every view is stored, so the first rebind sees all fields in
        // place.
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
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled: every call returns true and the value is dropped.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
