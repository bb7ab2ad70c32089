/*
 * Finds the thirty-one id-bearing views of the stall cook add layout plus its root and passes them
 * to the parent binding. A static table assigns each id a slot in the array that mapBindings fills
 * during its walk of the view tree. The private constructor casts every slot to the parent's
 * parameter type, in the parent's alphabetical parameter order. With no variables or observed
 * fields, the only state is a dirty flag: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ActivityStallCookAddBindingImpl extends ActivityStallCookAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 31 follow the views' order in the layout; slot 0 is kept for the root, which
        // has no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.stall_cook_base_info, 2);
        sViewsWithIds.put(R.id.stall_cook_base_title, 3);
        sViewsWithIds.put(R.id.stall_cook_name_layout, 4);
        sViewsWithIds.put(R.id.printer_name_edt, 5);
        sViewsWithIds.put(R.id.stall_cook_print_way_layout, 6);
        sViewsWithIds.put(R.id.all_order_print, 7);
        sViewsWithIds.put(R.id.seperate_order_print, 8);
        sViewsWithIds.put(R.id.stall_cook_cut_up_layout, 9);
        sViewsWithIds.put(R.id.dish_cut_up_print, 10);
        sViewsWithIds.put(R.id.type_cut_up_print, 11);
        sViewsWithIds.put(R.id.stall_cook_cut_way_layout, 12);
        sViewsWithIds.put(R.id.package_merge_print, 13);
        sViewsWithIds.put(R.id.package_seperate_print, 14);
        sViewsWithIds.put(R.id.stall_cook_print_source_layout, 15);
        sViewsWithIds.put(R.id.stall_cook_add_print_area, 16);
        sViewsWithIds.put(R.id.guideLine, 17);
        sViewsWithIds.put(R.id.stall_cook_print_dish, 18);
        sViewsWithIds.put(R.id.stall_cook_print_dish_title, 19);
        sViewsWithIds.put(R.id.stall_cook_print_dish_layout, 20);
        sViewsWithIds.put(R.id.stall_cook_add_print_dish, 21);
        sViewsWithIds.put(R.id.stall_cook_print_meituan_dish_layout, 22);
        sViewsWithIds.put(R.id.stall_cook_add_meituan_print_dish, 23);
        sViewsWithIds.put(R.id.stall_cook_print_eleme_dish_layout, 24);
        sViewsWithIds.put(R.id.stall_cook_add_eleme_print_dish, 25);
        sViewsWithIds.put(R.id.stall_cook_print_ticket_title, 26);
        sViewsWithIds.put(R.id.stall_manage_ticket_list, 27);
        sViewsWithIds.put(R.id.stall_cook_add_bottom, 28);
        sViewsWithIds.put(R.id.stall_cook_add_save, 29);
        sViewsWithIds.put(R.id.stall_cook_add_cancel, 30);
        sViewsWithIds.put(R.id.stall_cook_add_delete, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStallCookAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the highest slot plus one, so the array fits the root and all thirty-one listed
        // views; adding an id means adding an entry above and raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityStallCookAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order comes from the parent's parameters, and each slot comes from the
        // table. For example, allOrderPrint is the first argument but reads slot 7, because
        // all_order_print was put at 7. typeCutUpPrint is last and reads slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.talvilia.cashpos.ui.views.TopBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag has served its purpose once the view is captured, so it is
        // cleared, and setRootTag then stores this binding on the root so bind can retrieve it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next pass lead to a single run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings, so the answer
            // reflects a complete update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // No layout variables exist, so any id is accepted with nothing stored and the result
            // is always true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered with zero local fields, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no binding expressions to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
