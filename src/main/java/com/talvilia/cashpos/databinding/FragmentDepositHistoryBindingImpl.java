/*
 * Concrete binding for fragment_deposit_history: one pass over the inflated tree fills a 23-slot
 * array, with the root ConstraintLayout in slot 0 and twenty-two identified views in slots 1 to 22
 * per the static id table. The private constructor casts those slots into the abstract class's
 * fields, then attaches itself to the root and schedules a binding pass. No variables or
 * observable fields exist, so the dirty flag only records whether that pass is still pending.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class FragmentDepositHistoryBindingImpl extends FragmentDepositHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id needs a distinct slot below 23, since the constructor reads the views back by
        // these exact indices.
        sViewsWithIds.put(R.id.depositSearchConditionView, 1);
        sViewsWithIds.put(R.id.view_history_bg, 2);
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.group_empty, 5);
        sViewsWithIds.put(R.id.view_list_title_bg, 6);
        sViewsWithIds.put(R.id.tv_operate, 7);
        sViewsWithIds.put(R.id.tv_user, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.tv_dish, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
        sViewsWithIds.put(R.id.tv_date, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.tv_end_time, 14);
        sViewsWithIds.put(R.id.tv_operator, 15);
        sViewsWithIds.put(R.id.tv_manager, 16);
        sViewsWithIds.put(R.id.tv_mark, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        // Example: bottomPageSelector sits in slot 19 and is cast to BottomPageSelectorView as the
        // constructor's first view argument.
        sViewsWithIds.put(R.id.bottomPageSelector, 19);
        sViewsWithIds.put(R.id.tv_total_page, 20);
        sViewsWithIds.put(R.id.view_page_size_bg, 21);
        sViewsWithIds.put(R.id.tv_page_size, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDepositHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the twenty-two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDepositHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the abstract constructor's fields, so slot numbers jump; tvDate
        // from slot 12 comes before tvDish from slot 10.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.BottomPageSelectorView) bindings[19]
            , (com.talvilia.cashpos.ui.views.DepositSearchConditionView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[21]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag once mapping has consumed it; setRootTag then attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; it replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass assigns nothing to views and only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
