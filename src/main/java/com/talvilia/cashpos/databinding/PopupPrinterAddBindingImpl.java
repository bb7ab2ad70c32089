/*
 * Concrete binding for the printer-add popup. The public constructor has mapBindings scan the view
 * tree once into a 41-slot array. The private one casts slots 1 to 40 into the superclass fields
 * and keeps slot 0 as the root ConstraintLayout, while a dirty flag marks a pending rebind. Since
 * no variables or observable fields exist, a rebind only clears that flag.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talvilia.cashpos.R;

public class PopupPrinterAddBindingImpl extends PopupPrinterAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Starts as -1, all bits set, so a pending rebind is reported until executeBindings first
     * zeroes it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Slots follow the view ids as listed here, 1 to 40. Slot 0 is the root, so the array size
        // below is 41, and a new entry needs both a free slot and a larger size.
        sViewsWithIds.put(R.id.printer_add_top, 1);
        sViewsWithIds.put(R.id.printer_add_back_iv, 2);
        sViewsWithIds.put(R.id.printer_add_usb_title, 3);
        sViewsWithIds.put(R.id.printer_add_usb_device_id, 4);
        sViewsWithIds.put(R.id.printer_add_top_close, 5);
        sViewsWithIds.put(R.id.printer_name_tv, 6);
        sViewsWithIds.put(R.id.printer_name_edt, 7);
        sViewsWithIds.put(R.id.printer_type_tv, 8);
        sViewsWithIds.put(R.id.printer_type_small_ticket, 9);
        sViewsWithIds.put(R.id.printer_type_label, 10);
        sViewsWithIds.put(R.id.printer_ip_input_layout, 11);
        sViewsWithIds.put(R.id.printer_ip_tv, 12);
        sViewsWithIds.put(R.id.IP_1, 13);
        sViewsWithIds.put(R.id.IP_2, 14);
        sViewsWithIds.put(R.id.IP_3, 15);
        sViewsWithIds.put(R.id.IP_4, 16);
        sViewsWithIds.put(R.id.printer_brand_title_tv, 17);
        sViewsWithIds.put(R.id.first_brand_line, 18);
        sViewsWithIds.put(R.id.printer_mht_brand_tv, 19);
        sViewsWithIds.put(R.id.printer_sprt_brand_tv, 20);
        sViewsWithIds.put(R.id.printer_xy_brand_tv, 21);
        sViewsWithIds.put(R.id.printer_rd_brand_tv, 22);
        sViewsWithIds.put(R.id.printer_gb_brand_tv, 23);
        sViewsWithIds.put(R.id.second_brand_line, 24);
        sViewsWithIds.put(R.id.printer_xby_brand_tv, 25);
        sViewsWithIds.put(R.id.printer_zj_brand_tv, 26);
        sViewsWithIds.put(R.id.printer_aibao_brand_tv, 27);
        sViewsWithIds.put(R.id.printer_aojia_brand_tv, 28);
        sViewsWithIds.put(R.id.printer_zq_brand_tv, 29);
        sViewsWithIds.put(R.id.third_brand_line, 30);
        sViewsWithIds.put(R.id.printer_hy_brand_tv, 31);
        sViewsWithIds.put(R.id.printer_hs_brand_tv, 32);
        sViewsWithIds.put(R.id.printer_deli_brand_tv, 33);
        sViewsWithIds.put(R.id.printer_paper_width_tv, 34);
        sViewsWithIds.put(R.id.printer_paper_width_40_30, 35);
        sViewsWithIds.put(R.id.printer_paper_width_58, 36);
        sViewsWithIds.put(R.id.printer_paper_width_80, 37);
        sViewsWithIds.put(R.id.printer_add_bottom, 38);
        sViewsWithIds.put(R.id.printer_add_test_btn, 39);
        sViewsWithIds.put(R.id.printer_add_next_btn, 40);
    }

    public PopupPrinterAddBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private PopupPrinterAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Example: slot 40
        // (printer_add_next_btn) comes before slot 39 (printer_add_test_btn), matching
        // printerAddNextBtn and printerAddTestBtn. A slot passed at the wrong position of the same
        // type would compile and bind the wrong view.
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[13], (android.widget.EditText) bindings[14],
                (android.widget.EditText) bindings[15], (android.widget.EditText) bindings[16], (android.widget.RelativeLayout) bindings[18],
                (android.widget.RelativeLayout) bindings[2], (android.widget.LinearLayout) bindings[38],
                (android.widget.TextView) bindings[40], (android.widget.TextView) bindings[39], (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[31], (android.widget.RelativeLayout) bindings[11], (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[19], (android.widget.EditText) bindings[7], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[37],
                (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[29], (android.widget.RelativeLayout) bindings[24], (android.widget.RelativeLayout) bindings[30]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding against root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs last, after every reference is assigned, to mark the binding dirty and request its
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag only; no view is written.
            mDirtyFlags = 0;
        }
    }
}
