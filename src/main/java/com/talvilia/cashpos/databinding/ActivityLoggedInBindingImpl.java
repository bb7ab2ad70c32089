/*
 * Binds a layout with a LinearLayout root and twenty views with ids: text views, an EditText, a
 * CenterCheckBox, two ConstraintLayouts, a RecyclerView and plain Views. One pass of mapBindings
 * collects them by id, and the constructor passes them to the superclass in slot order. No
 * variables are declared, so setVariable and onFieldChange do nothing, and the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears the one bit that
 * hasPendingBindings reads.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoggedInBindingImpl extends ActivityLoggedInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 20, and the private constructor casts by that same
        // index, so renumbering a slot here means reordering the casts too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnLogin, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.cbRememberPwd, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.cslLogged, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.cslSwitchAccount, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.etPassword, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.loginLeftLayout, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.recyclerView, 7);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvAccountNumber, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tv_delete, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvForgetPwd, 10);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMerchantId, 11);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvShopName, 12);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvSwitchAccount, 13);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvUserName, 14);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvUserRole, 15);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewLoggedClose, 16);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewLoggedCloseExpand, 17);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewPwdState, 18);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewShopIcon, 19);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewUserIcon, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoggedInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus twenty ids; a view not found in the tree leaves its slot null,
        // and the casts below let null through unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoggedInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout: if etPassword became a plain
        // TextView, the EditText cast of slot 5 would throw ClassCastException while the binding
        // is being built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.talvilia.cashpos.widget.CenterCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field and tag is in place, so the rebind it schedules sees a
        // complete binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; any id is accepted, its value dropped, and true
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observable is registered and no change
        // is ever reported.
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
