/*
 * Finds the five named views of the bar-code setting layout in an inflated tree and passes them to
 * the typed base class. The layout declares no variables and no observed fields, so a binding pass
 * only clears a dirty flag. sViewsWithIds maps each view id to a slot in the array that
 * mapBindings fills, and slot 0 holds the root.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class PrintBarCodeSettingViewBindingImpl extends PrintBarCodeSettingViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // A null sIncludes means no included layout in this tree gets a binding of its own.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay below the count passed to mapBindings, which is 6 here: the root
        // plus five ids.
        sViewsWithIds.put(R.id.print_bar_code_title, 1);
        sViewsWithIds.put(R.id.print_bar_code_title_iv, 2);
        sViewsWithIds.put(R.id.print_bar_code_ll, 3);
        sViewsWithIds.put(R.id.barCode, 4);
        sViewsWithIds.put(R.id.depositNoForBarCode, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintBarCodeSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrintBarCodeSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, barCode
        // comes from slot 4 because R.id.barCode maps to 4 above. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[4]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit. invalidateAll narrows that to one bit and asks
        // for a rebind, so hasPendingBindings reports true until executeBindings runs.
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
            // Nothing is bound from variables, so clearing the flags under the same lock that
            // invalidateAll uses is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
