/*
 * Implements the popup_member_info binding. It finds its twenty-four views once and passes them to
 * the abstract parent, then follows the library's rebind cycle with nothing to bind. The static
 * table gives each view id an array slot. mapBindings fills those slots while walking the tree
 * under root and puts the root ConstraintLayout in slot 0. The constructor casts every slot into
 * the parent's parameter order, clears the root's tag, registers the binding on root, and marks
 * itself dirty. The layout has no variables or observed fields, so executeBindings only resets the
 * dirty flag.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PopupMemberInfoBindingImpl extends PopupMemberInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes each view's slot in the array that mapBindings fills. For example, R.id.tvConfirm
        // maps to slot 23, and the private constructor casts that slot to TextView as its
        // fourteenth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.ivQuestion, 3);
        sViewsWithIds.put(R.id.tvMemberName, 4);
        sViewsWithIds.put(R.id.tvRemainAmount, 5);
        sViewsWithIds.put(R.id.tvMemberLevel, 6);
        sViewsWithIds.put(R.id.tvShopNameTop, 7);
        sViewsWithIds.put(R.id.tvMemberLogout, 8);
        sViewsWithIds.put(R.id.tvCardRightTitle, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.layoutCardDetail, 11);
        sViewsWithIds.put(R.id.tvCardTypeNamePre, 12);
        sViewsWithIds.put(R.id.tvAdaptShopPre, 13);
        sViewsWithIds.put(R.id.tvStoreRulePre, 14);
        sViewsWithIds.put(R.id.tvPayWayPre, 15);
        sViewsWithIds.put(R.id.tvCardTypeName, 16);
        sViewsWithIds.put(R.id.tvAdaptShop, 17);
        sViewsWithIds.put(R.id.tvStoreRule, 18);
        sViewsWithIds.put(R.id.tvPayWay, 19);
        sViewsWithIds.put(R.id.tvLevelRulePre, 20);
        sViewsWithIds.put(R.id.layoutRuleTitle, 21);
        sViewsWithIds.put(R.id.rvLevelRules, 22);
        sViewsWithIds.put(R.id.tvConfirm, 23);
        sViewsWithIds.put(R.id.tvCancel, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 25: slot 0 for the root plus the 24 ids in the table. Adding a view
        // needs both a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PopupMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order. For
        // example, layoutCardDetail comes fourth but reads slot 11, and tvCancel comes tenth but
        // reads slot 24. Any mismatch between a slot number here and the table puts the wrong view
        // in a field. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on root so that a later lookup by view returns this instance.
        setRootTag(root);
        // Marks the binding dirty, so the first scheduled rebind runs executeBindings, which only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true until executeBindings runs. The field starts at all ones, and the
            // constructor's invalidateAll call sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is reported as set and the value is not
        // kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so no change ever requests a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is reset under the same lock that invalidateAll and hasPendingBindings use,
            // so a concurrent invalidate is either cleared here or seen afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
