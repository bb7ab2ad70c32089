/*
 * Binds the scale barcode setting screen. Its ten views with ids are four ImageViews and four
 * LinearLayouts for the barcode types, a layoutLeft LinearLayout and a TopBar. mapBindings fills
 * an eleven-slot array from the static id table, and the private constructor casts each slot and
 * hands them to ActivityScaleBarCodeSettingBinding. The dirty flag tracks a rebind that has
 * nothing to update.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityScaleBarCodeSettingBindingImpl extends ActivityScaleBarCodeSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Icons take slots 1 to 4 and their layouts 5 to 8, so ivBarcodeType2 is slot 2 and
        // layoutBarcodeType2 is slot 6; layoutLeft is 9 and topBar is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivBarcodeType1, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivBarcodeType2, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivBarcodeType3, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivBarcodeType4, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutBarcodeType1, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutBarcodeType2, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutBarcodeType3, 7);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutBarcodeType4, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutLeft, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.topBar, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityScaleBarCodeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the highest mapped index, 10, plus one for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityScaleBarCodeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast mirrors the table, so adding or reordering an id means changing both the table
        // and this argument list in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.talvilia.cashpos.ui.views.TopBar) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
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
        // Every variableId is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
