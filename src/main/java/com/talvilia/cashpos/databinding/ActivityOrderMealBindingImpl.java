/*
 * Binds a large layout with a LinearLayout root and 116 views with ids, among them twelve
 * RecyclerViews, a MenuView, a TopBar, several CheckedTextViews and a ViewStub. The constructor
 * calls mapBindings once to collect every view by id into a 117-slot array. It then casts each
 * slot to its type and passes the views, in slot order, to the superclass constructor; the
 * ViewStub is wrapped in a ViewStubProxy and linked back to this binding. With no variables or
 * observable fields, the only state after construction is one dirty bit: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderMealBindingImpl extends ActivityOrderMealBinding  {

    /**
     * Null because nothing is bound as a nested include binding; slot 8, includeCountLayout, is
     * cast to a plain View in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table that mapBindings reads while walking the view tree; it is filled once in
     * the static block and shared by all instances.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 116 with no gaps, because slot 0 is the root; each id must map to a
        // distinct slot that the constructor casts to the matching type.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to LinearLayout; each entry's type is fixed by the cast at the same index
        // in the constructor.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.activityLayout, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.bottomLeftBtnLayout, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnBackToMemberPay, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnMenuSort, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnPayAuth, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnUseCoupon, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.divideMemberPay, 7);
        // Although it is mapped like any other view, slot 8 reaches the superclass as a View with
        // no binding of its own.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.includeCountLayout, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivIcon, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.ivIcon2, 10);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutAddDishFullOrder, 11);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutAlreadyOrder, 12);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutConfirmMustDish, 13);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutMemberBalance, 14);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutMemberPoint, 15);
        // Slot 16 is a FrameLayout, as is slot 2; containers here are cast to FrameLayout,
        // LinearLayout or ConstraintLayout according to the layout.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutOrderListLoading, 16);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutPlaceOrder, 17);
        // Slot 18 is cast to NestedScrollView, so changing that view's container type in the
        // layout means changing this cast with it.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutPriceOrder, 18);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutServiceFee, 19);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.layoutToAuthPay, 20);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.leftLayout, 21);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.lineServiceFee, 22);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.listLine, 23);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberBalance, 24);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberCouponBottomLayout, 25);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberCouponLayout, 26);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberDiscountTip, 27);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberInfoLayout, 28);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberInfoLayout2, 29);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberInvest, 30);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberPayLayout, 31);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberPointBalance, 32);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberPointBalanceAvailable, 33);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberPointTip, 34);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.memberPointUseAll, 35);
        // Slot 36 is the custom MenuView; the inflated view must be assignable to that class, or
        // construction fails.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.menuView, 36);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.morePayLayout, 37);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.morePayLine, 38);
        // Slots 39 to 50 are all RecyclerViews; because they share one type, swapping two of these
        // ids would swap the fields without any cast error.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvAlreadyOrderList, 39);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvMemberActivityList, 40);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvMemberCoupon, 41);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvOptList, 42);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvOrderList, 43);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvPayInfoList, 44);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvPayMethod, 45);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvQuickPayList, 46);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvSaleList, 47);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvSalePriceList, 48);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvServiceFeeList, 49);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.rvServiceFeeList2, 50);
        // Slot 51 is a ViewStub, which the constructor wraps in a ViewStubProxy instead of passing
        // the raw view.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.stubMustMenuView, 51);
        // Slot 52 is the custom TopBar, the same type that the pay-auth guide binding maps at its
        // slot 2.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.topBar, 52);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvActivityCount, 53);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvAddDish, 54);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvAddDishFullOrder, 55);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvAllCount, 56);
        // Slots 57, 59, 99 and 100 are CheckedTextViews; every other tv id from 53 to 114 is cast
        // to TextView.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvAllPack, 57);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvAllPrice, 58);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvAllSelect, 59);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvBillDetail, 60);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvChoosePayMethod, 61);
        // Slot 62 is cast to TextView, while the same id in the log-show binding is a Button; each
        // binding casts to its own layout's type.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tv_clear, 62);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvConfirmMustDish, 63);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvCouponCount, 64);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvEmptyOrder, 65);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvHideSaleList, 66);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvHideServiceFee, 67);
        // A text id moved to a view type that is not a TextView would throw ClassCastException
        // when the binding is built, not when the view is first used.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvInputMealNumber, 68);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberBalanceText, 69);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberBalanceValue, 70);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberCancel, 71);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberCardNo, 72);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberCouponCancel, 73);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberCouponCount, 74);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberCouponSure, 75);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberCouponText, 76);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberLevel, 77);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberLevel2, 78);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberLogin, 79);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberLogout2, 80);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberName, 81);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberName2, 82);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberPayAmount, 83);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberPhone, 84);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberPhone2, 85);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberPointsText, 86);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberPointsValue, 87);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberSure, 88);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvMemberTip, 89);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvNoOrderTip, 90);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvOrderTotalPrice, 91);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvOrderTotalSalePrice, 92);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvOriginPrice, 93);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvPlaceOrder, 94);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvPlaceOrderAndCheckout, 95);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvPointCountUnit, 96);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvPointRechargeAmount, 97);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvPointsDeduction, 98);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvPrintCustomerTicket, 99);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvPrintMakeTicket, 100);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvPrintPreOrder, 101);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvPrintTicket, 102);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvReceivablePrice, 103);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvRechargeAmout, 104);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvRechargeYuan, 105);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvRemainAmount, 106);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvSaleMemberLogin, 107);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvSelectCount, 108);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvSelectSale, 109);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvServiceFeeTotalPrice, 110);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvWholeRemark, 111);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvWipe, 112);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvWipeAmount, 113);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvWipeCancel, 114);
        // Slot 115 is cast only to View, so any view type in the layout satisfies it.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewCouponCover, 115);
        // Slot 116 is the highest slot number, and the count passed to mapBindings follows from
        // it.
        sViewsWithIds.put(com.talvilia.cashpos.R.id.wipeLayout, 116);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderMealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 117 slots: index 0 for the root and 1 to 116 for the ids; a view not found in the tree
        // leaves its slot null, which the casts pass through unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 117, sIncludes, sViewsWithIds));
    }
    private ActivityOrderMealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then the 116 cast views in slot order, for example slot 58
        // (tvAllPrice) as the 58th view argument; the superclass takes them by position, so this
        // order must match both the slot numbers and its parameter list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (com.talvilia.cashpos.ui.views.MenuView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.view.View) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[51])
            , (com.talvilia.cashpos.ui.views.TopBar) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.CheckedTextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.CheckedTextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (android.widget.CheckedTextView) bindings[99]
            , (android.widget.CheckedTextView) bindings[100]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[114]
            , (android.view.View) bindings[115]
            , (android.widget.LinearLayout) bindings[116]
            );
        // This must come after the super call, which assigns stubMustMenuView; the containing
        // binding lets the proxy bind the stub's layout with this binding's component once the
        // stub is inflated.
        this.stubMustMenuView.setContainingBinding(this);
        // Slot 0 is always the root, here a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the layout tag that mapBindings used frees the root's tag, and setRootTag next
        // stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones (0xffffffffffffffff); this
        // call replaces it with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty; the constructor uses this to schedule the first rebind, and
     * callers can use it to force another.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, and 0x1 is the only bit the flag
                // mapping defines.
                mDirtyFlags = 0x1L;
        }
        // requestRebind posts executeBindings for a later frame instead of running it now, so
        // several invalidations before that frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so it sees
            // their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted, the value ignored and true returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags to 0 makes hasPendingBindings return false; no view is touched
        // because no expressions are bound.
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
