/*
 * Connects an inflated popup view tree, rooted in a ConstraintLayout, to the fourteen views that
 * PopupNotificationCenterBinding exposes. mapBindings fills a fifteen-slot array by view id. The
 * constructor casts slots 1 to 14 to the superclass's parameter types in order and keeps slot 0 as
 * the root. Afterwards only mDirtyFlags changes: invalidateAll sets it, and executeBindings clears
 * it without writing any view.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopupNotificationCenterBindingImpl extends PopupNotificationCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers follow the superclass's parameter order; for example, tabLayout at 10 lands
        // in the tenth view parameter. Two ids sharing a number would write to the same slot, and
        // one view would be lost.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivDetailClose, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutDetailContent, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutInboxMsgDetail, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutList, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.listProgressBar, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.nsv, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.progressBar, 7);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvInboxMsg, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvNotification, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tabLayout, 10);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvDetailContent, 11);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvDetailTime, 12);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvDetailTitle, 13);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewEmpty, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupNotificationCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 and the fourteen ids at 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PopupNotificationCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 is cast to the Material TabLayout, so the layout must use that class for
        // tabLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once views are mapped. The binding itself is stored by
        // setRootTag next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind finds the binding fully built.
        // The all-ones initial flag becomes 0x1.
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
        // Ignores both arguments and returns true for every id, storing nothing.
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
