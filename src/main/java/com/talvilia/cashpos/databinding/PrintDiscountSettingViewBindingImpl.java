/*
 * Supplies the concrete binding for print_discount_setting_view. It declares which view IDs to
 * collect and has the library gather those views into an array in one pass over the tree. It then
 * passes the array entries to the abstract parent's constructor in the parent's field order. The
 * layout binds no variables or expressions, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one bit and never changes a view.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class PrintDiscountSettingViewBindingImpl extends PrintDiscountSettingViewBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root view, so these slots run from 1 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.print_discount_setting_title, 1);
        sViewsWithIds.put(R.id.tvItemTitle, 2);
        sViewsWithIds.put(R.id.print_discount_setting_title_iv, 3);
        sViewsWithIds.put(R.id.print_discount_setting_ll, 4);
        sViewsWithIds.put(R.id.dishTotalPrices, 5);
        sViewsWithIds.put(R.id.serviceFee, 6);
        sViewsWithIds.put(R.id.discountAmount, 7);
        sViewsWithIds.put(R.id.discountDetail, 8);
        sViewsWithIds.put(R.id.orderAmount, 9);
        sViewsWithIds.put(R.id.discount_setting_line1, 10);
        sViewsWithIds.put(R.id.wipeZero, 11);
        sViewsWithIds.put(R.id.sumPayable, 12);
        sViewsWithIds.put(R.id.discount_setting_line2, 13);
        sViewsWithIds.put(R.id.payAmountToTal, 14);
        sViewsWithIds.put(R.id.payInfoDetail, 15);
        sViewsWithIds.put(R.id.discount_setting_line3, 16);
        sViewsWithIds.put(R.id.refundAmount, 17);
        sViewsWithIds.put(R.id.discount_setting_line4, 18);
        sViewsWithIds.put(R.id.refundDetail, 19);
        sViewsWithIds.put(R.id.refundReason, 20);
        sViewsWithIds.put(R.id.discount_setting_line5, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintDiscountSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 21 ID slots plus slot 0 for the root. It must exceed every slot number in
        // sViewsWithIds, or mapBindings would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PrintDiscountSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Each argument is the slot whose ID matches the
        // parent's parameter at that position. For example, discountAmount is the parent's first
        // parameter and R.id.discountAmount maps to 7, so bindings[7] comes first.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[7]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[8]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[10]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[13]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[16]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[18]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[21]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[5]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[9]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[14]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[17]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[19]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[20]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[6]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[11]
            );
        // Slot 0 is the layout's root LinearLayout. Its tag is cleared once mapBindings has used
        // it, and setRootTag then stores this binding on root, so the binding can later be found
        // from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use. Setting it here also replaces the all-ones starting
                // value of the field, because the constructor calls this method right after field
                // initialisation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still queued. Reading under the same lock as the
            // writers keeps another thread from seeing a stale value.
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
        // With a local field count of 0, no observable is ever registered, so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: with no expressions to evaluate, no view is
            // updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
