/*
 * Wraps an inflated personal popup layout. One pass of mapBindings collects the root
 * ConstraintLayout and 26 child views with ids into a 27-slot array. The private constructor casts
 * each slot and passes it to the superclass, and a dirty-flag field tracks whether a rebind is
 * pending. No variables or observable fields are held, so executeBindings only clears the flag and
 * never writes to a view.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talvilia.cashpos.R;

public class PopupPersonalBindingImpl extends PopupPersonalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so slots run 1 to 26 and the array size passed to mapBindings must be 27, one past
        // the largest slot.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvLoginOff, 2);
        sViewsWithIds.put(R.id.viewShopIcon, 3);
        sViewsWithIds.put(R.id.tvShopName, 4);
        sViewsWithIds.put(R.id.tvMerchantId, 5);
        sViewsWithIds.put(R.id.viewUserInfo, 6);
        sViewsWithIds.put(R.id.viewUserIcon, 7);
        sViewsWithIds.put(R.id.tvUserRole, 8);
        sViewsWithIds.put(R.id.tvUserName, 9);
        sViewsWithIds.put(R.id.ivWaimaiMember, 10);
        sViewsWithIds.put(R.id.ivMarketMember, 11);
        sViewsWithIds.put(R.id.ivWaimaiMemberArrow, 12);
        sViewsWithIds.put(R.id.btnChangeWork, 13);
        sViewsWithIds.put(R.id.btnOpenCashBox, 14);
        sViewsWithIds.put(R.id.csl2, 15);
        sViewsWithIds.put(R.id.cslDataUpdate, 16);
        sViewsWithIds.put(R.id.tvDataUpdateTime, 17);
        sViewsWithIds.put(R.id.csl1, 18);
        sViewsWithIds.put(R.id.view, 19);
        sViewsWithIds.put(R.id.tvVersionCode, 20);
        sViewsWithIds.put(R.id.updateBadge, 21);
        sViewsWithIds.put(R.id.csl3, 22);
        sViewsWithIds.put(R.id.tvPosInfo, 23);
        sViewsWithIds.put(R.id.csl4, 24);
        sViewsWithIds.put(R.id.csl5, 25);
        sViewsWithIds.put(R.id.tvTip, 26);
    }

    public PopupPersonalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A view whose id is absent from sViewsWithIds gets no slot, so adding a bound view needs
        // both a new entry above and a larger array size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PopupPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the view with id
        // btnChangeWork sits in slot 13 yet is passed first. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[24], (androidx.constraintlayout.widget.ConstraintLayout) bindings[25],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[10], (View) bindings[12], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[20],
                (View) bindings[21], (View) bindings[19], (View) bindings[3], (View) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view before setRootTag records this binding against root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the rebind is requested without holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, since no binding expression reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here: hasPendingBindings turns false and no
            // view is touched.
            mDirtyFlags = 0;
        }
    }
}
