/*
 * Collects twelve id-tagged views of a popup layout under a LinearLayout root, including two
 * ConstraintLayout rows, three ImageViews and two plain Views. mapBindings fills a thirteen-slot
 * array using the static id table. The private constructor casts slots 1 to 12 in order into
 * base-class fields, then sets up the root and marks it dirty. With no variables or observed
 * fields, the scheduled executeBindings pass only resets mDirtyFlags.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopupImgModeBindingImpl extends PopupImgModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values 1 to 12 must stay in step with the argument order of the super call. divider
        // and dividerInner sit at 3 and 4 and are passed as plain Views. layoutDouble and
        // layoutSingle sit at 8 and 9 and are passed as ConstraintLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnCancel, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnConfirm, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.divider, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.dividerInner, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivClose, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivDoubleCheck, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivSingleCheck, 7);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutDouble, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutSingle, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvDouble, 10);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvImgModeText, 11);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvSingle, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupImgModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root at index 0 plus the twelve ids, so the largest index used is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupImgModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after the root has been cast and stored, so the root no longer
        // carries its layout marker once this binding exists.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags only. Nothing reads them for view updates, so a later invalidateAll
            // just repeats this empty pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
