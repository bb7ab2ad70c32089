/*
 * Binds the top bar layout's views to fields of the binding. A static table gives each view ID a
 * slot in the array that mapBindings fills while walking the root. The private constructor then
 * casts each slot to its widget type and hands it to the superclass. The layout has no variables
 * or observed fields, so executeBindings only clears the dirty flag that invalidateAll sets before
 * asking for a rebind.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ViewTopBarBindingImpl extends ViewTopBarBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubTitle, 3);
        sViewsWithIds.put(R.id.layoutMarketingTitle, 4);
        sViewsWithIds.put(R.id.ivMarketingIcon, 5);
        sViewsWithIds.put(R.id.tvMarketingTitle, 6);
        sViewsWithIds.put(R.id.tvMarketingSubTitle, 7);
        sViewsWithIds.put(R.id.layoutMarketingLogo, 8);
        sViewsWithIds.put(R.id.ivMarketingLogo, 9);
        sViewsWithIds.put(R.id.tvMarketingValidity, 10);
        sViewsWithIds.put(R.id.btnRenewal, 11);
        sViewsWithIds.put(R.id.layoutCorner, 12);
        sViewsWithIds.put(R.id.tvCornerLeft, 13);
        sViewsWithIds.put(R.id.tvCornerRight, 14);
        sViewsWithIds.put(R.id.extraLayout, 15);
        sViewsWithIds.put(R.id.tvDate, 16);
        sViewsWithIds.put(R.id.etSearch, 17);
        sViewsWithIds.put(R.id.tvTodoTask, 18);
        sViewsWithIds.put(R.id.tvHelp, 19);
        sViewsWithIds.put(R.id.ivPrinter, 20);
        sViewsWithIds.put(R.id.ivWifi, 21);
        sViewsWithIds.put(R.id.ivNotice, 22);
        sViewsWithIds.put(R.id.ivUserIcon, 23);
        sViewsWithIds.put(R.id.updateBadge, 24);
    }

    public ViewTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 25 must exceed the largest slot in sViewsWithIds, which is 24 for
        // updateBadge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 11 (btnRenewal)
        // comes first and slot 0, the root LinearLayout, is fourteenth. The leading 0 is the
        // number of observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (EditText) bindings[17]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (ImageView) bindings[23]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextClock) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[24]
            );
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings, which read and clear the
        // same flag.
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
        // The layout declares no variables, so every id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flag, after which hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
