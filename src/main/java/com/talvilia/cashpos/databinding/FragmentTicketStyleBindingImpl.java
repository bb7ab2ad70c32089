/*
 * Concrete binding for the first ticket-style layout, resolving its thirteen views with ids into
 * the superclass fields. mapBindings fills a 14-slot array using the static id-to-slot table. The
 * private constructor casts slots 1 to 13 into the superclass and keeps slot 0 as the root
 * LinearLayout, then clears the root tag, records the binding on the root and marks it dirty.
 * Since the layout binds no data, the dirty flag alone drives the rebind cycle.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class FragmentTicketStyleBindingImpl extends FragmentTicketStyleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Same ids and slot numbers as the first thirteen entries of the second ticket-style
        // table; slot 0 is kept for the root.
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
    }
    private final android.widget.LinearLayout rootLayout;

    public FragmentTicketStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTicketStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so
        // ticketStyleBackDefault from slot 13 comes first.
        super(bindingComponent, root, 0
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
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the one flag this binding uses, then
                // schedules a rebind.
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
        // Every id is accepted and ignored, since the layout has no variables.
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
            // Clearing the flag is the whole rebind, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
