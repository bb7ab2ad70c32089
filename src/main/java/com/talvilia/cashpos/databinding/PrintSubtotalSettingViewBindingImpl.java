/*
 * Concrete binding for the subtotal settings layout. mapBindings fills a 9-slot array by walking
 * the inflated tree with the id-to-slot table, and the private constructor hands those slots to
 * the parent's fields. The root sits in slot 0 and is kept as mboundView0. executeBindings writes
 * nothing to views, so the dirty-flag word, set on construction and by invalidateAll and cleared
 * by executeBindings, is the binding's only state.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PrintSubtotalSettingViewBindingImpl extends PrintSubtotalSettingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 8, and slot 0 is left for the root. A view's slot
        // number must match the index the private constructor reads for it.
        sViewsWithIds.put(R.id.print_subtotal_setting_title, 1);
        sViewsWithIds.put(R.id.print_subtotal_setting_title_iv, 2);
        sViewsWithIds.put(R.id.print_subtotal_setting_ll, 3);
        sViewsWithIds.put(R.id.discountSubtotal, 4);
        sViewsWithIds.put(R.id.orderSubtotal, 5);
        sViewsWithIds.put(R.id.dishTotalPrices, 6);
        sViewsWithIds.put(R.id.serviceFee, 7);
        sViewsWithIds.put(R.id.orderAmount, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintSubtotalSettingViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the eight id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PrintSubtotalSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order. For
        // example, dishTotalPrices sits in slot 6 but is the second argument, so bindings[6] comes
        // second.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[4]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[6]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[8]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is requested from within the constructor, so a pending binding exists
        // as soon as the object is built.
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
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field. With a local field count of 0, no observable change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is all this rebind does, and it makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
