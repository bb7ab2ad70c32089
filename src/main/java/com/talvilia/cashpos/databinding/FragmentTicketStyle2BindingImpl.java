/*
 * Concrete binding for the second ticket-style layout, turning the inflated tree into the 25
 * fields declared by its superclass. A static table maps each view id to a slot from 1 to 25; the
 * public constructor has mapBindings fill a 26-slot array. The private constructor casts each slot
 * and passes it on in the superclass's parameter order, keeping the slot-0 root for itself. No
 * data variables are bound, so a single dirty flag, set by invalidateAll and cleared by
 * executeBindings, is all the state the rebind cycle uses.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class FragmentTicketStyle2BindingImpl extends FragmentTicketStyle2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is not listed here; it is reserved for the root LinearLayout that is read into
        // rootLayout.
        sViewsWithIds.put(R.id.ticket_style_cash_ll, 1);
        sViewsWithIds.put(R.id.ticket_style_cash_arrow, 2);
        sViewsWithIds.put(R.id.ticket_style_cash_list, 3);
        sViewsWithIds.put(R.id.ticket_style_cook_ll, 4);
        sViewsWithIds.put(R.id.ticket_style_cook_arrow, 5);
        sViewsWithIds.put(R.id.ticket_style_cook_list, 6);
        sViewsWithIds.put(R.id.ticket_style_tag_ll, 7);
        sViewsWithIds.put(R.id.ticket_style_tag_arrow, 8);
        sViewsWithIds.put(R.id.ticket_style_tag_list, 9);
        sViewsWithIds.put(R.id.ticket_style_template_iv, 10);
        sViewsWithIds.put(R.id.ticket_style_setting_layout, 11);
        sViewsWithIds.put(R.id.ticket_style_save_template, 12);
        sViewsWithIds.put(R.id.ticket_style_back_default, 13);
        sViewsWithIds.put(R.id.printBaseSettingView, 14);
        sViewsWithIds.put(R.id.printDishSettingView, 15);
        sViewsWithIds.put(R.id.printSettlementSettingView, 16);
        sViewsWithIds.put(R.id.printDiscountSettingView, 17);
        sViewsWithIds.put(R.id.printSubtotalSettingView, 18);
        sViewsWithIds.put(R.id.printDeliveryRefundView, 19);
        sViewsWithIds.put(R.id.printPayInfoSettingView, 20);
        sViewsWithIds.put(R.id.printBarCodeSettingView, 21);
        sViewsWithIds.put(R.id.printRefundInfoSettingView, 22);
        sViewsWithIds.put(R.id.printQueryParamSettingView, 23);
        sViewsWithIds.put(R.id.printCollectStatSettingView, 24);
        sViewsWithIds.put(R.id.printBottomSettingView, 25);
    }
    /**
     * Root LinearLayout from slot 0; only its tag is touched in this class.
     */
    private final android.widget.LinearLayout rootLayout;

    public FragmentTicketStyle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, 25, so every index in the table fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentTicketStyle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters alphabetically, so the slot indices jump:
        // printBarCodeSettingView, given slot 21 in the table, comes first, and
        // printBaseSettingView, slot 14, second. Changing the id table means updating the matching
        // index here.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintBarCodeSettingView) bindings[21]
            , (com.talvilia.cashpos.ui.views.PrintBaseSettingView) bindings[14]
            , (com.talvilia.cashpos.ui.views.PrintBottomSettingView) bindings[25]
            , (com.talvilia.cashpos.ui.views.PrintCollectStatSettingView) bindings[24]
            , (com.talvilia.cashpos.ui.views.PrintDeliveryRefundView) bindings[19]
            , (com.talvilia.cashpos.ui.views.PrintDiscountSettingView) bindings[17]
            , (com.talvilia.cashpos.ui.views.PrintDishSettingView) bindings[15]
            , (com.talvilia.cashpos.ui.views.PrintPayInfoSettingView) bindings[20]
            , (com.talvilia.cashpos.ui.views.PrintQueryParamSettingView) bindings[23]
            , (com.talvilia.cashpos.ui.views.PrintRefundInfoSettingView) bindings[22]
            , (com.talvilia.cashpos.ui.views.PrintSettlementSettingView) bindings[16]
            , (com.talvilia.cashpos.ui.views.PrintSubtotalSettingView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root
        // view so later lookups find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty at once so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses; setting it overwrites the all-ones
                // starting value.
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
        // With no variables in the layout, every id is reported as accepted and nothing is stored.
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
            // There are no expressions to evaluate, so a rebind only resets the flag, making
            // hasPendingBindings false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
