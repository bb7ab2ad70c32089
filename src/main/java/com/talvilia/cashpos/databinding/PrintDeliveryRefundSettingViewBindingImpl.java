/*
 * Connects the print_delivery_refund_setting_view layout to its views, with no data variables or
 * expressions. A static table gives fourteen ids the slots 1 to 14. mapBindings fills an array of
 * fifteen from the root's view tree, with slot 0 being the root LinearLayout, and the constructor
 * hands the other slots to the parent in its parameter order. A synchronized long flag tracks
 * whether a rebind is pending: invalidateAll sets it, and executeBindings resets it without
 * writing to any view.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PrintDeliveryRefundSettingViewBindingImpl extends PrintDeliveryRefundSettingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are independent of the parent's field order: barCode gets 14 here yet is
        // the parent's first view argument.
        sViewsWithIds.put(R.id.print_delivery_refund_title, 1);
        sViewsWithIds.put(R.id.print_delivery_refund_title_iv, 2);
        sViewsWithIds.put(R.id.print_delivery_refund_ll, 3);
        sViewsWithIds.put(R.id.customerTag, 4);
        sViewsWithIds.put(R.id.recipientAddress, 5);
        sViewsWithIds.put(R.id.recipientName, 6);
        sViewsWithIds.put(R.id.recipientPhone, 7);
        sViewsWithIds.put(R.id.deliverymanInfo, 8);
        sViewsWithIds.put(R.id.refundInfo, 9);
        sViewsWithIds.put(R.id.refundAmount, 10);
        sViewsWithIds.put(R.id.reason, 11);
        sViewsWithIds.put(R.id.refundProcessResult, 12);
        sViewsWithIds.put(R.id.serialNo, 13);
        sViewsWithIds.put(R.id.barCode, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintDeliveryRefundSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen covers slots 0 to 14; a view whose id is not found leaves a null in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PrintDeliveryRefundSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[14]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[4]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[11]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[5]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[6]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[7]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[10]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[9]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[12]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones value from the field initializer into 0x1 and requests the first
        // rebind.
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
            // True from construction until executeBindings writes 0.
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
        // Uses the same lock as invalidateAll and hasPendingBindings, so the flag is read and
        // written consistently.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
