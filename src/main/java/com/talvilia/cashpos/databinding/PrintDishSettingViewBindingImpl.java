/*
 * Supplies the concrete binding for print_dish_setting_view. A static table assigns each of 29
 * view IDs a slot number, and mapBindings walks the inflated tree once, filling an array with the
 * matching views. The private constructor casts those slots and hands them to the parent in its
 * parameter order, then tags the root with this binding. No variables or expressions exist, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears a
 * single bit.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class PrintDishSettingViewBindingImpl extends PrintDishSettingViewBinding {

    /**
     * Null because the layout contains no included binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 29 index the array that mapBindings fills. Slot 0 is reserved for the
        // root, so no ID maps to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.print_dish_setting_title, 1);
        sViewsWithIds.put(R.id.print_dish_setting_title_iv, 2);
        sViewsWithIds.put(R.id.print_dish_setting_ll, 3);
        sViewsWithIds.put(R.id.cart_id, 4);
        sViewsWithIds.put(R.id.dish_info, 5);
        sViewsWithIds.put(R.id.dish_discount, 6);
        sViewsWithIds.put(R.id.dish_spec, 7);
        sViewsWithIds.put(R.id.dish_detail, 8);
        sViewsWithIds.put(R.id.sub_dish_setting, 9);
        sViewsWithIds.put(R.id.tagSinglePrice, 10);
        sViewsWithIds.put(R.id.count, 11);
        sViewsWithIds.put(R.id.dishOriginalAmount, 12);
        sViewsWithIds.put(R.id.dishAmount, 13);
        sViewsWithIds.put(R.id.dish_total, 14);
        sViewsWithIds.put(R.id.dish_fee, 15);
        sViewsWithIds.put(R.id.dish_name, 16);
        sViewsWithIds.put(R.id.dish_attribute, 17);
        sViewsWithIds.put(R.id.unit_str, 18);
        sViewsWithIds.put(R.id.dish_refund, 19);
        sViewsWithIds.put(R.id.dish_refund_reason, 20);
        sViewsWithIds.put(R.id.serialNo, 21);
        sViewsWithIds.put(R.id.orderTime, 22);
        sViewsWithIds.put(R.id.urgeDishTime, 23);
        sViewsWithIds.put(R.id.refundDishTime, 24);
        sViewsWithIds.put(R.id.takeNo, 25);
        sViewsWithIds.put(R.id.dishPrice, 26);
        sViewsWithIds.put(R.id.dish_note, 27);
        sViewsWithIds.put(R.id.dish_order_note, 28);
        sViewsWithIds.put(R.id.dish_setting_line1, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintDishSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 covers slot 0 plus the 29 ID slots. The size must stay above the largest slot number,
        // or the array cannot hold every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PrintDishSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields. Arguments follow the parent's alphabetical order,
        // so each position looks up that field's slot. For example, cartId is first and
        // R.id.cart_id maps to 4, so bindings[4] leads; count is second with slot 11; urgeDishTime
        // is last with slot 23.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[4]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[11]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[13]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[17]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[8]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[6]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[15]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[5]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[16]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[27]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[28]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[12]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[26]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[19]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[20]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[29]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[7]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[14]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[24]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[21]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[9]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[10]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[25]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[18]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[23]
            );
        // Slot 0 holds the root LinearLayout, which is kept privately rather than exposed as a
        // field. Its tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and a rebind requested, so the first executeBindings call
        // clears the state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set. Writing it here overrides the all-ones starting value
                // of the field, since field initialisers run before this call in the constructor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags. The
            // shared lock keeps reads consistent with writers on other threads.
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
        // Returning false means an observed change never triggers a rebind. With a local field
        // count of 0, nothing is observed anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind consists only of resetting the flags, because no expressions are bound to
            // any of the 29 views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
