/*
 * Finds the forty-six named views of the base print-setting layout in an inflated tree and passes
 * them to the typed base class. sViewsWithIds maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 reserved for the root. The constructor then casts each slot to
 * its view type in the base constructor's order. The layout has no variables or observed fields,
 * so the dirty flag is the only state, guarded by the binding's own lock.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class PrintBaseSettingViewBindingImpl extends PrintBaseSettingViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // A null sIncludes means no included layout in this tree gets a binding of its own.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 through 46, and slot 0 is the root. That is why mapBindings is asked
        // for 47 slots.
        sViewsWithIds.put(R.id.base_setting_ll_title, 1);
        sViewsWithIds.put(R.id.base_setting_ll_title_iv, 2);
        sViewsWithIds.put(R.id.print_base_setting_ll, 3);
        // Slot 4 is cast to PrintItemLogoSettingView in the constructor, so changing shopLogo's
        // type in the layout means changing that cast too.
        sViewsWithIds.put(R.id.shopLogo, 4);
        sViewsWithIds.put(R.id.ticketName, 5);
        sViewsWithIds.put(R.id.ticketTo, 6);
        sViewsWithIds.put(R.id.shopName, 7);
        sViewsWithIds.put(R.id.base_setting_line1, 8);
        sViewsWithIds.put(R.id.tableNo, 9);
        sViewsWithIds.put(R.id.takeNo, 10);
        sViewsWithIds.put(R.id.serialNo, 11);
        sViewsWithIds.put(R.id.guestsNum, 12);
        sViewsWithIds.put(R.id.typeString, 13);
        sViewsWithIds.put(R.id.dinerCount, 14);
        sViewsWithIds.put(R.id.checkTime, 15);
        sViewsWithIds.put(R.id.cashier, 16);
        sViewsWithIds.put(R.id.member, 17);
        sViewsWithIds.put(R.id.deliveryTime, 18);
        sViewsWithIds.put(R.id.orderTime, 19);
        sViewsWithIds.put(R.id.orderNo, 20);
        sViewsWithIds.put(R.id.base_setting_line2, 21);
        sViewsWithIds.put(R.id.recipientAddress, 22);
        sViewsWithIds.put(R.id.recipientName, 23);
        sViewsWithIds.put(R.id.recipientPhone, 24);
        sViewsWithIds.put(R.id.remark, 25);
        sViewsWithIds.put(R.id.invoiceInfo, 26);
        sViewsWithIds.put(R.id.taxpayerId, 27);
        sViewsWithIds.put(R.id.depositNo, 28);
        sViewsWithIds.put(R.id.paperReceiptNo, 29);
        sViewsWithIds.put(R.id.depositTypeString, 30);
        sViewsWithIds.put(R.id.depositRemark, 31);
        sViewsWithIds.put(R.id.bookTime, 32);
        sViewsWithIds.put(R.id.bookNo, 33);
        sViewsWithIds.put(R.id.customerName, 34);
        sViewsWithIds.put(R.id.phone, 35);
        sViewsWithIds.put(R.id.businessDate, 36);
        sViewsWithIds.put(R.id.queryTime, 37);
        sViewsWithIds.put(R.id.printTime, 38);
        sViewsWithIds.put(R.id.printUser, 39);
        sViewsWithIds.put(R.id.indexNo, 40);
        sViewsWithIds.put(R.id.tableCount, 41);
        sViewsWithIds.put(R.id.tableInfo, 42);
        sViewsWithIds.put(R.id.bookCreateTime, 43);
        sViewsWithIds.put(R.id.bookRemark, 44);
        sViewsWithIds.put(R.id.bookRefundTime, 45);
        sViewsWithIds.put(R.id.bookRefundReason, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintBaseSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 47. An id missing from the
        // inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private PrintBaseSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's name order, not slot order. As a trace, the
        // third argument, baseSettingLlTitle, reads slot 1 because R.id.base_setting_ll_title maps
        // to 1, and the second, baseSettingLine2, reads slot 21. Renumbering the map means
        // updating these indices.
        super(bindingComponent, root, 0
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[8]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[43]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[33]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[46]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[45]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[44]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[32]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[36]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[16]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[15]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[34]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[18]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[28]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[31]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[30]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[14]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[12]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[40]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[26]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[17]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[20]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[19]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[29]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[35]
            , (android.widget.LinearLayout) bindings[3]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[38]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[39]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[37]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[22]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[23]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[24]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[25]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[11]
            , (com.talvilia.cashpos.ui.views.PrintItemLogoSettingView) bindings[4]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[7]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[41]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[42]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[9]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[10]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[27]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[5]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[6]
            , (com.talvilia.cashpos.ui.views.PrintItemSettingView) bindings[13]
            );
        // Slot 0 is the root, kept here as a LinearLayout. Its plain tag is cleared before
        // setRootTag links this binding to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit. This call narrows that to one bit and
        // schedules a pass, so hasPendingBindings reports true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets. requestRebind then schedules
                // executeBindings rather than running it inline.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept. The method returns true for whatever id and value it receives.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observed fields, so no observed change is reported and
        // no rebind is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is filled from variables, so resetting the flags under the lock shared with
            // invalidateAll completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
