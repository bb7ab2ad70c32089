/*
 * Implements the stall label binding. A static table gives each tagged view id a slot, mapBindings
 * fills an array of views by that table, and the private constructor hands those views to the
 * parent's fields. The layout declares no variables and no observable fields. setVariable,
 * onFieldChange and executeBindings therefore change no view. A single dirty bit only records that
 * invalidateAll asked for a rebind, until executeBindings clears it.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ActivityStallLabelAddBindingImpl extends ActivityStallLabelAddBinding {

    /**
     * Null because this layout contains no include tags, so there is no nested binding to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots 1 to 21 are filled here,
     * and slot 0 is left for the root ConstraintLayout, which gives the 22 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.stall_label_base_info, 2);
        sViewsWithIds.put(R.id.stall_label_base_title, 3);
        sViewsWithIds.put(R.id.stall_label_name_layout, 4);
        sViewsWithIds.put(R.id.printer_name_edt, 5);
        sViewsWithIds.put(R.id.stall_label_print_area_layout, 6);
        sViewsWithIds.put(R.id.stall_label_add_print_area, 7);
        sViewsWithIds.put(R.id.stall_label_print_dish, 8);
        sViewsWithIds.put(R.id.stall_label_print_dish_title, 9);
        sViewsWithIds.put(R.id.stall_label_print_dish_layout, 10);
        sViewsWithIds.put(R.id.stall_label_add_print_dish, 11);
        sViewsWithIds.put(R.id.stall_cook_print_meituan_dish_layout, 12);
        sViewsWithIds.put(R.id.stall_cook_add_meituan_print_dish, 13);
        sViewsWithIds.put(R.id.stall_cook_print_eleme_dish_layout, 14);
        sViewsWithIds.put(R.id.stall_cook_add_eleme_print_dish, 15);
        sViewsWithIds.put(R.id.stall_label_print_ticket_title, 16);
        sViewsWithIds.put(R.id.stall_manage_ticket_list, 17);
        sViewsWithIds.put(R.id.stall_label_add_bottom, 18);
        sViewsWithIds.put(R.id.stall_label_add_save, 19);
        sViewsWithIds.put(R.id.stall_label_add_cancel, 20);
        sViewsWithIds.put(R.id.stall_label_add_delete, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root and returns an array of 22 entries. The private
     * constructor then reads the views from that array.
     */
    public ActivityStallLabelAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching parent parameter. For example, slot 5
     * (printer_name_edt) becomes printerNameEdt and slot 1 becomes topBar. Passes 0 as the local
     * field count because nothing in this layout is observed.
     */
    private ActivityStallLabelAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.talvilia.cashpos.ui.views.TopBar) bindings[1]
            );
        // Slot 0 is the layout root; it is kept here because no parent field covers it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root once mapping has read it. setRootTag then records this
        // binding on the root so DataBindingUtil can find it again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. Before this, the field initializer
        // had already set every bit.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x1, the only bit, which the flag mapping lists as null, meaning no
     * expression. The lock is held while writing so the flag stays consistent with
     * hasPendingBindings. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock. Because only executeBindings resets them, this returns
     * true from construction until the first binding pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so any variable id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because the binding registered no observable fields (the local field count was
     * 0), so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Updates no views and only clears the dirty flags. After it runs, hasPendingBindings returns
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
