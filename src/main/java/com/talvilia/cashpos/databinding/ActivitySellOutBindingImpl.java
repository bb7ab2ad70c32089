/*
 * Binds the sell-out screen. Its fifteen views with ids are a ConstraintLayout, a divider View, a
 * left LinearLayout, a MenuView, a RecyclerView, a SwipeRefreshLayout, a TopBar and eight
 * TextViews. mapBindings gathers them with the root into a sixteen-slot array, and the private
 * constructor casts each slot for ActivitySellOutBinding. The remaining methods manage one dirty
 * flag.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySellOutBindingImpl extends ActivitySellOutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 15 in put order: cslTip is 1, recyclerView 5 and topBar 7, and the
        // TextViews run from tv_clear at 8 to tvUnit at 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvilia.cashpos.R.id.cslTip, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.divider, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.leftLayout, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.menuView, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.recyclerView, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.swipeRefresh, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.topBar, 7);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tv_clear, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvDayRemainNumber, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvDishListTip, 10);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberLogin, 11);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvName, 12);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvNumber, 13);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvSellOutSize, 14);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvUnit, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySellOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySellOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is cast only to View, while the other slots need the exact widget type; a
        // mismatch throws ClassCastException before any field is stored.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.talvilia.cashpos.ui.views.MenuView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.talvilia.cashpos.ui.views.TopBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag; setRootTag on the next line then puts this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with the flags at 0x1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit in use.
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
        // No variable fields exist, so any id is accepted and dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing here makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
