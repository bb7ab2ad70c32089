/*
 * Binds the layout of ActivityDeputyScreenSettingBinding, handing 19 views to the parent class:
 * ConstraintLayouts, LinearLayouts, TextViews used as buttons and labels, two ImageViews, a
 * RecyclerView and a TopBar. Each view comes from the slot its id holds in sViewsWithIds and is
 * passed on in slot order. There are no variables or observed fields, so the only moving part is
 * mDirtyFlags, set through invalidateAll when the object is built and cleared by executeBindings.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityDeputyScreenSettingBindingImpl extends ActivityDeputyScreenSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 19 in alphabetical order of name, with 0 kept for the root; a
        // changed index must be mirrored in the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvilia.cashpos.R.id.bgDoubleDash, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.bgSingleDash, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnAddImg, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnDoubleAddLeft, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnDoubleAddRight, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnNext, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnPrevious, 7);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnUploadSingleImg, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.doubleModeChangeBtn, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutImg, 10);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.llLeft, 11);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.llRight, 12);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvImg, 13);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.singleAddMoreBtn, 14);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.singleModeChangeBtn, 15);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.singleModifyBtn, 16);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.topBar, 17);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvTips, 18);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvTitle, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeputyScreenSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDeputyScreenSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow widget types, not id names: bgDoubleDash is a ConstraintLayout but
        // bgSingleDash a LinearLayout, btnNext and btnPrevious are ImageViews, and the other btn
        // and Btn ids are TextViews. Changing any of these widget types in the layout needs the
        // cast changed too, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.talvilia.cashpos.ui.views.TopBar) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on root for later
        // lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, replacing the all-ones value the field starts with, before a pass is
                // scheduled.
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
        // Nothing is stored for any id, yet every call returns true.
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
            // Resets the flag only; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
