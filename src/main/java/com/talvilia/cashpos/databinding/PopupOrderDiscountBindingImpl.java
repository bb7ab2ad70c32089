/*
 * Makes the concrete binding for popup_order_discount: one walk of the inflated tree fills a
 * 22-slot array, and the parent constructor receives each slot cast to its view type. There are no
 * included layouts and no observed fields. The dirty-flag bitmask therefore only records that a
 * first pass is due, and executeBindings just clears it. The root view is kept in its own field,
 * and the binding is stored on the root as a tag.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PopupOrderDiscountBindingImpl extends PopupOrderDiscountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its array slot: 1 to 21 here, while slot 0 is the root, found
        // without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.etSale, 4);
        sViewsWithIds.put(R.id.tvUnit, 5);
        sViewsWithIds.put(R.id.llCheckType, 6);
        sViewsWithIds.put(R.id.tvCheckDiscount, 7);
        sViewsWithIds.put(R.id.tvCheckReduce, 8);
        sViewsWithIds.put(R.id.llSalePrice, 9);
        sViewsWithIds.put(R.id.tvDiscount50, 10);
        sViewsWithIds.put(R.id.tvDiscount60, 11);
        sViewsWithIds.put(R.id.tvDiscount70, 12);
        sViewsWithIds.put(R.id.tvDiscount80, 13);
        sViewsWithIds.put(R.id.tvDiscount90, 14);
        sViewsWithIds.put(R.id.saleGroup, 15);
        sViewsWithIds.put(R.id.keypadView, 16);
        sViewsWithIds.put(R.id.tvReason, 17);
        sViewsWithIds.put(R.id.labelViewReason, 18);
        sViewsWithIds.put(R.id.etReason, 19);
        sViewsWithIds.put(R.id.tvEditLimitCount, 20);
        sViewsWithIds.put(R.id.tvEditCount, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupOrderDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PopupOrderDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange handles none. Slots are
        // cast in the parent's parameter order, e.g. etReason from slot 19 and etSale from slot 4,
        // matching the id table.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.NumKeypadView) bindings[16]
            , (com.talvilia.cashpos.ui.views.LabelView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root was found through its tag, not an id, so that tag is reset to null after
        // mapping.
        this.mboundView0.setTag(null);
        // Lets a later bind on this root return this binding instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so this both replaces the initial all-ones value and
                // leaves exactly one bit pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every change notice returns false and never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because nothing in the layout is bound to an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
