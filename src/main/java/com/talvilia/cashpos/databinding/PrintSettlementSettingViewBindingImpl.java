/*
 * Concrete binding for the settlement settings layout. A static table maps each view id to an
 * array slot. The public constructor walks the inflated tree once with mapBindings to fill an
 * 11-slot array, and the private constructor casts those slots into the parent's fields.
 * executeBindings sets no view properties, so the only state is a dirty-flag word. Construction
 * and invalidateAll set that word, requestRebind schedules executeBindings, executeBindings clears
 * it, and hasPendingBindings reports whether that has happened yet.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PrintSettlementSettingViewBindingImpl extends PrintSettlementSettingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings stores the root in slot 0. For example,
        // R.id.barCode goes to slot 10, and the private constructor passes bindings[10] as the
        // barCode argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.print_settlement_setting_title, 1);
        sViewsWithIds.put(R.id.print_settlement_setting_title_iv, 2);
        sViewsWithIds.put(R.id.print_settlement_setting_ll, 3);
        sViewsWithIds.put(R.id.deliveryFee, 4);
        sViewsWithIds.put(R.id.boxFee, 5);
        sViewsWithIds.put(R.id.boxCount, 6);
        sViewsWithIds.put(R.id.discountInfo, 7);
        sViewsWithIds.put(R.id.payAmount, 8);
        sViewsWithIds.put(R.id.serialNo, 9);
        sViewsWithIds.put(R.id.barCode, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintSettlementSettingViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten id slots plus the root in slot 0. Any new entry in sViewsWithIds must use
        // a slot below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PrintSettlementSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[10]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[6]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[5]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[4]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[7]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root. setRootTag then records this binding on root,
        // so binding the same view again returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is read and written only under this binding's lock, so a call from another
        // thread sees a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means a rebind is still pending. After executeBindings it stays 0
            // until invalidateAll runs again.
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
