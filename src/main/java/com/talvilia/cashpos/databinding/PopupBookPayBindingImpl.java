/*
 * Connects the views of a nineteen-slot layout to the fields of its abstract binding superclass
 * through a static table from view id to slot index. The public constructor has mapBindings fill
 * an Object array from that table, and the private one casts each slot and passes it up in the
 * superclass's parameter order. No variables or observed fields are bound, so the only state is a
 * dirty-flag word, guarded by synchronized(this), that invalidateAll sets and executeBindings
 * clears.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class PopupBookPayBindingImpl extends PopupBookPayBinding  {

    /**
     * Null because no included layouts are resolved for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids fill slots 1 to 18 and mapBindings gets an
        // array size of 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.etPrice, 3);
        sViewsWithIds.put(R.id.keypadView, 4);
        sViewsWithIds.put(R.id.layoutMeituan, 5);
        sViewsWithIds.put(R.id.ivRadioMeituan, 6);
        sViewsWithIds.put(R.id.layoutDazhong, 7);
        sViewsWithIds.put(R.id.ivRadioDazhong, 8);
        sViewsWithIds.put(R.id.layoutWx, 9);
        sViewsWithIds.put(R.id.ivRadioWx, 10);
        sViewsWithIds.put(R.id.layoutZfb, 11);
        sViewsWithIds.put(R.id.ivRadioZfb, 12);
        sViewsWithIds.put(R.id.layoutUnion, 13);
        sViewsWithIds.put(R.id.ivRadioUnion, 14);
        sViewsWithIds.put(R.id.layoutOther, 15);
        sViewsWithIds.put(R.id.etBookPayWay, 16);
        sViewsWithIds.put(R.id.ivRadioOther, 17);
        sViewsWithIds.put(R.id.tvBookConfirm, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

    public PopupBookPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PopupBookPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // view passed is slot 16, the etBookPayWay entry.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.talvilia.cashpos.ui.views.NumKeypadView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind so executeBindings runs after construction.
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
            // Clearing the flag is all that remains, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
