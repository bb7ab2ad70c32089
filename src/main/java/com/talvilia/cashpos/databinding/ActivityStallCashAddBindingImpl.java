/*
 * Collects the twenty-one id-bearing views of the stall cash add layout plus its root and hands
 * them to the parent binding. A static table gives each view id a slot in the array that
 * mapBindings fills while it walks the inflated tree. The private constructor then casts each slot
 * to the type of the matching parent parameter. There are no variables or observed fields, so the
 * binding state is just a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ActivityStallCashAddBindingImpl extends ActivityStallCashAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 21 follow the views' order in the layout; slot 0 is left for the root, which
        // needs no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.stall_cash_base_info, 2);
        sViewsWithIds.put(R.id.stall_cash_base_title, 3);
        sViewsWithIds.put(R.id.stall_cash_name_layout, 4);
        sViewsWithIds.put(R.id.printer_name_edt, 5);
        sViewsWithIds.put(R.id.stall_cash_print_area_layout, 6);
        sViewsWithIds.put(R.id.stall_cash_add_print_area, 7);
        sViewsWithIds.put(R.id.stall_cash_order_source_layout, 8);
        sViewsWithIds.put(R.id.stall_cash_order_source, 9);
        sViewsWithIds.put(R.id.stall_cash_dish_print_order_layout, 10);
        sViewsWithIds.put(R.id.stall_cash_dish_print_order_rv, 11);
        sViewsWithIds.put(R.id.stall_cash_dish_merge_dish_layout, 12);
        sViewsWithIds.put(R.id.stall_cash_dish_merge_dish_rv, 13);
        sViewsWithIds.put(R.id.stall_cash_print_ticket_title, 14);
        sViewsWithIds.put(R.id.stall_manage_ticket_list, 15);
        sViewsWithIds.put(R.id.stall_cash_report_ticket_title, 16);
        sViewsWithIds.put(R.id.stall_manage_report_list, 17);
        sViewsWithIds.put(R.id.stall_cash_add_bottom, 18);
        sViewsWithIds.put(R.id.stall_cash_add_save, 19);
        sViewsWithIds.put(R.id.stall_cash_add_cancel, 20);
        sViewsWithIds.put(R.id.stall_cash_add_delete, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStallCashAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, so the array holds the root and every listed view;
        // a new id needs both a table entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityStallCashAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot registered for its view. For example, printerNameEdt is the
        // first parameter but comes from slot 5 because printer_name_edt was put at 5, and topBar
        // is last but comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.talvilia.cashpos.ui.views.TopBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is no longer needed once the view is captured, so it is cleared,
        // and setRootTag stores this binding on the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the initial bind as pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it on the calling thread now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // a concurrent change cannot be seen half-done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that is needed, because no expressions are written to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
