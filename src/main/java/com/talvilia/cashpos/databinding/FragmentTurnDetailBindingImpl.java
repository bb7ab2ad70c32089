/*
 * Builds the concrete binding for fragment_turn_detail. A static table gives each listed view id a
 * slot number; the public constructor has ViewDataBinding.mapBindings walk the root and fill a
 * 79-slot array, and the private constructor casts those slots into the superclass fields. Slot 0
 * holds the root ConstraintLayout, kept in a field of its own. With no variables or observed
 * fields, the binding cycle reduces to one dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether any bit is set.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvilia.cashpos.R;

public class FragmentTurnDetailBindingImpl extends FragmentTurnDetailBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to array slots; mapBindings puts the view carrying an id at that id's slot,
     * so R.id.tvStartTime ends up in bindings[2].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is the root; the 78 entries end at slot 78, which
        // together with the root gives the 79 passed to mapBindings.
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.tvStartTime, 2);
        sViewsWithIds.put(R.id.tvCurrentAmountTitle, 3);
        sViewsWithIds.put(R.id.tvCurrentAmount, 4);
        sViewsWithIds.put(R.id.tvEndTime, 5);
        sViewsWithIds.put(R.id.tvEndTimeValue, 6);
        sViewsWithIds.put(R.id.tvEndTimeClock, 7);
        sViewsWithIds.put(R.id.tvEndTimeClockTip, 8);
        sViewsWithIds.put(R.id.tvCashAmountTitle, 9);
        sViewsWithIds.put(R.id.tvCashAmount, 10);
        sViewsWithIds.put(R.id.tvBackupAmountTitle, 11);
        sViewsWithIds.put(R.id.tvBackupAmount, 12);
        sViewsWithIds.put(R.id.tvBackupAmountModify, 13);
        sViewsWithIds.put(R.id.tvSubmitAmountTitle, 14);
        sViewsWithIds.put(R.id.tvSubmitAmount, 15);
        sViewsWithIds.put(R.id.clCurrentStatistic, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.tvCurrentStatisticTitle, 18);
        sViewsWithIds.put(R.id.tvCurrentAmountSmall, 19);
        sViewsWithIds.put(R.id.rlCurrentStatistic, 20);
        sViewsWithIds.put(R.id.rvAmountStatistic, 21);
        sViewsWithIds.put(R.id.rlCurrentTotal, 22);
        sViewsWithIds.put(R.id.tvAllCount, 23);
        sViewsWithIds.put(R.id.tvAllSubTotal, 24);
        sViewsWithIds.put(R.id.tvTotalIncome, 25);
        sViewsWithIds.put(R.id.tvTotalRechargeIncome, 26);
        sViewsWithIds.put(R.id.tvTotalOnAccount, 27);
        sViewsWithIds.put(R.id.tvTotalDeposit, 28);
        sViewsWithIds.put(R.id.rlMemberStatistic, 29);
        sViewsWithIds.put(R.id.divider11, 30);
        sViewsWithIds.put(R.id.tvMemberStatisticTitle, 31);
        sViewsWithIds.put(R.id.llMemberConsume, 32);
        sViewsWithIds.put(R.id.tvConsumeNum, 33);
        sViewsWithIds.put(R.id.tvConsumePrincipal, 34);
        sViewsWithIds.put(R.id.tvConsumeGift, 35);
        sViewsWithIds.put(R.id.llMemberInvest, 36);
        sViewsWithIds.put(R.id.tvInvestNum, 37);
        sViewsWithIds.put(R.id.tvInvestAmount, 38);
        sViewsWithIds.put(R.id.tvInvestPrincipal, 39);
        sViewsWithIds.put(R.id.tvInvestGift, 40);
        sViewsWithIds.put(R.id.llRevokeInvest, 41);
        sViewsWithIds.put(R.id.tvRevokeNum, 42);
        sViewsWithIds.put(R.id.tvRevokeAmount, 43);
        sViewsWithIds.put(R.id.tvRevokePrincipal, 44);
        sViewsWithIds.put(R.id.tvRevokeGift, 45);
        sViewsWithIds.put(R.id.llRefundCard, 46);
        sViewsWithIds.put(R.id.tvRefundCardNum, 47);
        sViewsWithIds.put(R.id.tvRefundCardAmount, 48);
        sViewsWithIds.put(R.id.tvRefundCardPrincipal, 49);
        sViewsWithIds.put(R.id.tvRefundCardGift, 50);
        sViewsWithIds.put(R.id.llOpenCard, 51);
        sViewsWithIds.put(R.id.tvOpenCardNum, 52);
        sViewsWithIds.put(R.id.rlOrderStatistic, 53);
        sViewsWithIds.put(R.id.divider2, 54);
        sViewsWithIds.put(R.id.tvOrderStatisticTitle, 55);
        sViewsWithIds.put(R.id.orderRecyclerView, 56);
        sViewsWithIds.put(R.id.rlOrderStatistic2, 57);
        sViewsWithIds.put(R.id.divider3, 58);
        sViewsWithIds.put(R.id.tvNotSettled, 59);
        sViewsWithIds.put(R.id.tvNotSettledCount, 60);
        sViewsWithIds.put(R.id.tvNotSettledAmount, 61);
        sViewsWithIds.put(R.id.tvNotSettledBackOrderCount, 62);
        sViewsWithIds.put(R.id.tvNotSettledBackOrderAmount, 63);
        sViewsWithIds.put(R.id.rlDiscount, 64);
        sViewsWithIds.put(R.id.divider4, 65);
        sViewsWithIds.put(R.id.tvCouponText, 66);
        sViewsWithIds.put(R.id.rvDiscountStatistic, 67);
        sViewsWithIds.put(R.id.rlDepositStatistic, 68);
        sViewsWithIds.put(R.id.divider5, 69);
        sViewsWithIds.put(R.id.tvDepositText, 70);
        sViewsWithIds.put(R.id.rvDepositStatistic, 71);
        sViewsWithIds.put(R.id.rlOnCreditStatistic, 72);
        sViewsWithIds.put(R.id.divider6, 73);
        sViewsWithIds.put(R.id.tvOnCreditText, 74);
        sViewsWithIds.put(R.id.tvOnCreditCountPre, 75);
        sViewsWithIds.put(R.id.tvOnCreditAmountPre, 76);
        sViewsWithIds.put(R.id.tvOnCreditCount, 77);
        sViewsWithIds.put(R.id.tvOnCreditAmount, 78);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings returns the filled array, which goes to the private constructor. The 79 has to
     * stay one more than the highest slot in sViewsWithIds, or a newly added slot would fall
     * outside the array.
     */
    public FragmentTurnDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    private FragmentTurnDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the superclass parameter for the same view. The first
        // argument is bindings[16] because R.id.clCurrentStatistic sits at 16 in sViewsWithIds.
        // The 0 is the local field count, since nothing here is observed. A slot changed in the
        // table must be changed here as well, or a field gets the wrong view or the cast throws.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[73]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[5]
            , (com.talvilia.cashpos.ui.views.CustomTextClock) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            );
        // The superclass has no parameter for the root, so slot 0 is kept in this class's own
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain, unkeyed tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks the binding dirty so a first rebind pass runs; with no expressions, that pass only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch
        // under the same lock.
        synchronized(this) {
                // 0x1L is flag 0, the only flag this binding defines; it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Hands the scheduling of executeBindings to the base class instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts: the field is all ones before invalidateAll, 0x1 after it, and 0 once
        // executeBindings has run, and only 0 gives false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is not stored and the result is true whatever
        // variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the local field count passed to super is 0: no
        // observable field is registered, so the result is false for any id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. No view is written here, so what the screen shows
        // comes only from callers setting the views directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
