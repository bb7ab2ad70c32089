/*
 * Connects an inflated date-selection popup layout to typed view references. The public
 * constructor collects the root LinearLayout and eleven id-tagged views into a twelve-slot array.
 * The private constructor casts each slot and hands it to the base class. The layout declares no
 * variables and no observable fields, so mDirtyFlags is the only state: invalidateAll sets it,
 * requestRebind schedules executeBindings, and that pass clears it without touching any view.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopupDateSelectBindingImpl extends PopupDateSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each R.id maps to its slot in the bindings array, and slot 0 is kept for the root, so
        // the values run 1 to 11. The private constructor reads the same indices back; for
        // example, tvStart lands in bindings[10].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnConfirm, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivClose, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.pickerTimeGroup, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tv2, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvEnd, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMonth1, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMonth12, 7);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMonth3, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMonth6, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvStart, 10);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvTitle, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupDateSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven ids above. An id whose slot reached 12
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupDateSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field initializers run only after this super call returns. The all-ones mDirtyFlags
        // therefore holds from here until invalidateAll below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with the single defined bit. The value is
                // still nonzero, so hasPendingBindings reports true until executeBindings runs.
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
