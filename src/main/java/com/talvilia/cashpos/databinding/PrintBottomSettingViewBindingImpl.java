/*
 * Binds the print_bottom_setting_view layout to its views without any data variables. A static
 * table gives each view id a slot in an array that mapBindings fills by walking the root's view
 * tree. The constructor hands those slots to the abstract parent in its parameter order and keeps
 * slot 0, the root LinearLayout, for itself. A single long, mDirtyFlags, read and written under
 * synchronized(this), records whether a rebind is pending. invalidateAll sets it and requests a
 * rebind, while executeBindings only clears it because there are no expressions to evaluate.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PrintBottomSettingViewBindingImpl extends PrintBottomSettingViewBinding  {

    /**
     * No included layouts are registered, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 23 come from this table and slot 0 is the root, which is why the array below
        // has length 24. Example: R.id.cashier maps to 11, so bindings[11] becomes the parent's
        // cashier field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.print_bottom_setting_title, 1);
        sViewsWithIds.put(R.id.print_bottom_setting_title_iv, 2);
        sViewsWithIds.put(R.id.print_bottom_setting_ll, 3);
        sViewsWithIds.put(R.id.orderUser, 4);
        sViewsWithIds.put(R.id.orderTime, 5);
        sViewsWithIds.put(R.id.printUser, 6);
        sViewsWithIds.put(R.id.operator, 7);
        sViewsWithIds.put(R.id.printTime, 8);
        sViewsWithIds.put(R.id.bottom_setting_line1, 9);
        sViewsWithIds.put(R.id.qrCodeNo, 10);
        sViewsWithIds.put(R.id.cashier, 11);
        sViewsWithIds.put(R.id.finishTime, 12);
        sViewsWithIds.put(R.id.refundReason, 13);
        sViewsWithIds.put(R.id.refundCashier, 14);
        sViewsWithIds.put(R.id.refundFinishTime, 15);
        sViewsWithIds.put(R.id.slogan, 16);
        sViewsWithIds.put(R.id.sloganEdt, 17);
        sViewsWithIds.put(R.id.shopAddress, 18);
        sViewsWithIds.put(R.id.shopAddressEdt, 19);
        sViewsWithIds.put(R.id.shopPhone, 20);
        sViewsWithIds.put(R.id.shopPhoneEdt, 21);
        sViewsWithIds.put(R.id.qrCode, 22);
        sViewsWithIds.put(R.id.orderNo, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintBottomSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of length 24, with each found view at its slot; an
        // id not present in the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PrintBottomSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the parent's alphabetical parameter
        // list, not slot order: bottomSettingLine1 is slot 9, cashier slot 11, finishTime slot 12,
        // operator slot 7.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[9]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[11]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[12]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[7]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[23]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[5]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[8]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[6]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[22]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[10]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[14]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[15]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[13]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[16]
            , (android.widget.EditText) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then marks the root with this binding so a
        // later lookup from that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones, because it runs after
        // super returns. This call narrows the flag to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with executeBindings clearing the same flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending. It is 0x1 from construction until
            // executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored; true is returned for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed fields there is no change to react to, and false requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag; no view property is written, so the views keep whatever the
     * layout and callers set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
