/*
 * Wires the print_collect_stat_setting_view layout to its views and holds no data variables.
 * sViewsWithIds assigns slots 1 to 7, mapBindings fills an array of eight with slot 0 as the root
 * LinearLayout, and the constructor passes the slots on to the parent. mDirtyFlags, guarded by
 * synchronized(this), marks a pending rebind that executeBindings merely clears.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PrintCollectStatSettingViewBindingImpl extends PrintCollectStatSettingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.collectStat gets slot 4, so bindings[4] becomes collectStat, the parent's
        // third view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.print_collect_stat_title, 1);
        sViewsWithIds.put(R.id.print_collect_stat_title_iv, 2);
        sViewsWithIds.put(R.id.print_collect_stat_ll, 3);
        sViewsWithIds.put(R.id.collectStat, 4);
        sViewsWithIds.put(R.id.collectType, 5);
        sViewsWithIds.put(R.id.collectComponent, 6);
        sViewsWithIds.put(R.id.collectMethod, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintCollectStatSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the seven mapped ids plus the root at slot 0; an id absent from the
        // inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrintCollectStatSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[6]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[7]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[4]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit. This call sets the flag to 0x1 and
        // requests a rebind, so hasPendingBindings stays true until executeBindings runs.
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

    /**
     * Nothing is stored, and every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag to 0 under the lock and touches no view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
