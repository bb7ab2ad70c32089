/*
 * Builds the concrete binding for layout_coupon_set_meal by mapping the inflated tree into a
 * 13-slot array. Slot 0 holds the top-level ConstraintLayout, kept privately as rootLayout. Slots
 * 1 to 12 hold the two parallel view sets registered in sViewsWithIds. The private constructor
 * casts the slots into the parameter order of LayoutCouponSetMealBinding. No variables or
 * observable fields exist, so the dirty flags only track the single rebind requested by
 * invalidateAll, and executeBindings just clears them.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class LayoutCouponSetMealBindingImpl extends LayoutCouponSetMealBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 cover the upper set and slots 7 to 12 the Bottom set, in matching order.
        // For example, tvPrice is 5 and tvPriceBottom is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvCouponName, 3);
        sViewsWithIds.put(R.id.tvType, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvValidTime, 6);
        sViewsWithIds.put(R.id.rootBottom, 7);
        sViewsWithIds.put(R.id.ivLogoBottom, 8);
        sViewsWithIds.put(R.id.tvCouponNameBottom, 9);
        sViewsWithIds.put(R.id.tvTypeBottom, 10);
        sViewsWithIds.put(R.id.tvPriceBottom, 11);
        sViewsWithIds.put(R.id.tvValidTimeBottom, 12);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 until
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutCouponSetMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one slot for the root plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCouponSetMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, ivLogo is
        // slot 2 but comes first, and the inner container root is slot 1 but comes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the top-level view, which is distinct from the inherited root field taken from
        // slot 1.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding as dirty so hasPendingBindings returns true until the first
        // executeBindings.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }    

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is ever registered, so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
