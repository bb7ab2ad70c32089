/*
 * Completes the deposit-take binding. mapBindings collects twenty slots from the inflated tree,
 * the private constructor casts them into the parent's nineteen fields and tags the root, and a
 * dirty flag under the object's lock tracks pending rebinds. No variables are stored and no fields
 * are observed, so invalidateAll only schedules a rebind and executeBindings only clears the flag.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PopupDepositTakeBindingImpl extends PopupDepositTakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen ids take slots 1 to 19; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.view_tips_bg, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.view_list_title_bg, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.tvWeight, 8);
        sViewsWithIds.put(R.id.tvTakeCount, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.view_waiter_bg, 11);
        sViewsWithIds.put(R.id.tv_waiter, 12);
        sViewsWithIds.put(R.id.tv_waiter_select, 13);
        sViewsWithIds.put(R.id.llt_mark, 14);
        sViewsWithIds.put(R.id.tv_mark, 15);
        sViewsWithIds.put(R.id.et_mark, 16);
        sViewsWithIds.put(R.id.et_count, 17);
        sViewsWithIds.put(R.id.checkbox, 18);
        sViewsWithIds.put(R.id.tv_confirm, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupDepositTakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots are the root plus the nineteen mapped ids; sIncludes is null, so no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PopupDepositTakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order: R.id.checkbox sits at
        // 18, so bindings[18] is the first view, and viewWaiterBg, the last, comes from slot 11. A
        // layout view whose class differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.widget.CenterCheckBox) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's plain tag; setRootTag then attaches this binding to the root
        // view so it can be looked up from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Nonzero after construction, because invalidateAll set the flag, and stays so until
            // executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
