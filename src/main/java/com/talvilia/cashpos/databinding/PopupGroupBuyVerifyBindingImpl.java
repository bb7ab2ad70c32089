/*
 * Builds the group-buy verification binding and keeps it in step with the nested coupon binding it
 * contains. The static tables tell mapBindings where every view and the included layout go in a
 * 17-slot array. The constructor hands those slots to the parent and registers the nested binding
 * as contained. Afterwards invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to includeCouponSetMeal, and onFieldChange turns a change
 * reported on local field 0 into dirty flag 0x1.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.BR;
import com.talvilia.cashpos.R;

public class PopupGroupBuyVerifyBindingImpl extends PopupGroupBuyVerifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the array passed to mapBindings. The entry says the view in slot 1
        // (layoutCoupon) holds one include of layout_coupon_set_meal, whose binding is stored in
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1
            , new String[] {"layout_coupon_set_meal"}
            , new int[] {2}
            , new int[] {com.talvilia.cashpos.R.layout.layout_coupon_set_meal});
        // Ids fill slots 3 to 16; slot 0 is the root, and slots 1 and 2 belong to the include
        // entry above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.layoutInput, 5);
        sViewsWithIds.put(R.id.etCouponNum, 6);
        sViewsWithIds.put(R.id.keypadView, 7);
        sViewsWithIds.put(R.id.guidelineBegin, 8);
        sViewsWithIds.put(R.id.tvTitleRight, 9);
        sViewsWithIds.put(R.id.layoutTips, 10);
        sViewsWithIds.put(R.id.tvTips, 11);
        sViewsWithIds.put(R.id.layoutEmptyCoupon, 12);
        sViewsWithIds.put(R.id.ivNoCouponLogo, 13);
        sViewsWithIds.put(R.id.rvCouponCash, 14);
        sViewsWithIds.put(R.id.btnConfirm, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupGroupBuyVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PopupGroupBuyVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1: field 0 is includeCouponSetMeal, which onFieldChange below
        // watches. Arguments follow the parent constructor's order, so btnConfirm from slot 15
        // comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.talvilia.cashpos.databinding.LayoutCouponSetMealBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.talvilia.cashpos.ui.views.NumKeypadView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.talvilia.cashpos.ui.views.InterceptConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the nested binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.includeCouponSetMeal);
        // layoutCoupon is not in the id table, so mapBindings found it by its tag; its tag and the
        // root's are cleared after mapping.
        this.layoutCoupon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag map at the end; the nested binding
                // is invalidated too, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        includeCouponSetMeal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock because the nested binding guards its own flags; a pending
        // change there counts as pending here.
        if (includeCouponSetMeal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner to the nested binding as well, so both observe LiveData under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeCouponSetMeal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through and returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCouponSetMeal((com.talvilia.cashpos.databinding.LayoutCouponSetMealBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCouponSetMeal(com.talvilia.cashpos.databinding.LayoutCouponSetMealBinding IncludeCouponSetMeal, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole nested binding changed; setting 0x1 and returning true asks
            // for a rebind, while a change to any single property id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before work starts, so a change arriving during
        // execution sets them again rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so executing means running the nested
        // binding's pending bindings.
        executeBindingsOn(includeCouponSetMeal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCouponSetMeal
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
