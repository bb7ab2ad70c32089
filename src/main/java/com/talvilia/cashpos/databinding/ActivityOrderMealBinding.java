/*
 * Exposes every named view of the activity_order_meal layout as a final, typed field, so screen
 * code can reach views without findViewById. The inflate overloads build the tree from that
 * layout, and the bind overloads wrap a tree already built. Both go through ViewDataBinding with
 * R.layout.activity_order_meal, and the data binding library's lookup for that id picks the
 * concrete subclass, whose constructor passes each found view here to be stored. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent(), so every path ends in the same two
 * base calls. The fields are set once at construction and never reassigned.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.MenuView;
import com.talvilia.cashpos.ui.views.TopBar;

/**
 * Abstract and holding only view references, so an instance exists only after inflate or bind has
 * located every view below.
 */
public abstract class ActivityOrderMealBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final FrameLayout bottomLeftBtnLayout;

  /**
   * Fields named btn are TextViews, not Buttons, so only TextView methods are available, and
   * clicks are handled through setOnClickListener on the TextView.
   */
  @NonNull
  public final TextView btnBackToMemberPay;

  @NonNull
  public final TextView btnMenuSort;

  @NonNull
  public final TextView btnPayAuth;

  @NonNull
  public final TextView btnUseCoupon;

  /**
   * Held as a plain View, so only View methods such as visibility, size and background are
   * reachable without a cast; lineServiceFee, listLine, morePayLine and viewCouponCover are typed
   * the same way.
   */
  @NonNull
  public final View divideMemberPay;

  /**
   * Held as a plain View. Any child views it has get no fields in this class and must be looked up
   * from this view by id.
   */
  @NonNull
  public final View includeCountLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final LinearLayout layoutAddDishFullOrder;

  @NonNull
  public final LinearLayout layoutAlreadyOrder;

  @NonNull
  public final LinearLayout layoutConfirmMustDish;

  @NonNull
  public final ConstraintLayout layoutMemberBalance;

  @NonNull
  public final ConstraintLayout layoutMemberPoint;

  @NonNull
  public final FrameLayout layoutOrderListLoading;

  @NonNull
  public final LinearLayout layoutPlaceOrder;

  /**
   * A NestedScrollView accepts exactly one direct child, and adding a second throws
   * IllegalStateException, so extra content must go inside that child.
   */
  @NonNull
  public final NestedScrollView layoutPriceOrder;

  @NonNull
  public final LinearLayout layoutServiceFee;

  @NonNull
  public final ConstraintLayout layoutToAuthPay;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final View lineServiceFee;

  @NonNull
  public final View listLine;

  @NonNull
  public final TextView memberBalance;

  @NonNull
  public final ConstraintLayout memberCouponBottomLayout;

  @NonNull
  public final ConstraintLayout memberCouponLayout;

  @NonNull
  public final TextView memberDiscountTip;

  @NonNull
  public final ConstraintLayout memberInfoLayout;

  @NonNull
  public final ConstraintLayout memberInfoLayout2;

  @NonNull
  public final TextView memberInvest;

  @NonNull
  public final ConstraintLayout memberPayLayout;

  @NonNull
  public final TextView memberPointBalance;

  @NonNull
  public final TextView memberPointBalanceAvailable;

  @NonNull
  public final TextView memberPointTip;

  @NonNull
  public final TextView memberPointUseAll;

  /**
   * Typed as the app's own MenuView; this binding only stores the reference and sets nothing on
   * it.
   */
  @NonNull
  public final MenuView menuView;

  @NonNull
  public final ConstraintLayout morePayLayout;

  @NonNull
  public final View morePayLine;

  /**
   * Like every RecyclerView field below, it lays out no items until a LayoutManager and an Adapter
   * have been set on it.
   */
  @NonNull
  public final RecyclerView rvAlreadyOrderList;

  @NonNull
  public final RecyclerView rvMemberActivityList;

  @NonNull
  public final RecyclerView rvMemberCoupon;

  @NonNull
  public final RecyclerView rvOptList;

  /**
   * A RecyclerView reuses item views while scrolling, so the adapter must fully reset each row it
   * binds, or values from an earlier item show through.
   */
  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final RecyclerView rvPayInfoList;

  /**
   * Changes to the adapter's data appear on screen only after the adapter is notified of them, for
   * example with notifyDataSetChanged or a range notification.
   */
  @NonNull
  public final RecyclerView rvPayMethod;

  @NonNull
  public final RecyclerView rvQuickPayList;

  @NonNull
  public final RecyclerView rvSaleList;

  @NonNull
  public final RecyclerView rvSalePriceList;

  @NonNull
  public final RecyclerView rvServiceFeeList;

  /**
   * A separate instance from rvServiceFeeList; setting a LayoutManager or adapter on one does not
   * touch the other.
   */
  @NonNull
  public final RecyclerView rvServiceFeeList2;

  /**
   * The stub's content does not exist after layout inflation. isInflated() stays false until
   * getViewStub().inflate() runs; after that, getRoot() returns the inflated view and
   * getViewStub() returns null, so read the stub only before inflating.
   */
  @NonNull
  public final ViewStubProxy stubMustMenuView;

  /**
   * The same TopBar type as in ActivityMain2Binding, but each inflated layout gets its own
   * instance.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvActivityCount;

  @NonNull
  public final TextView tvAddDish;

  @NonNull
  public final TextView tvAddDishFullOrder;

  @NonNull
  public final TextView tvAllCount;

  /**
   * A CheckedTextView keeps a checked state through setChecked and isChecked, and does not flip
   * that state on click by itself, so a click listener must call toggle or setChecked.
   */
  @NonNull
  public final CheckedTextView tvAllPack;

  @NonNull
  public final TextView tvAllPrice;

  /**
   * Its checked state is independent of tvAllPack; this binding keeps no copy of either, so read
   * isChecked() on the view itself.
   */
  @NonNull
  public final CheckedTextView tvAllSelect;

  @NonNull
  public final TextView tvBillDetail;

  @NonNull
  public final TextView tvChoosePayMethod;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirmMustDish;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvEmptyOrder;

  @NonNull
  public final TextView tvHideSaleList;

  @NonNull
  public final TextView tvHideServiceFee;

  @NonNull
  public final TextView tvInputMealNumber;

  @NonNull
  public final TextView tvMemberBalanceText;

  @NonNull
  public final TextView tvMemberBalanceValue;

  @NonNull
  public final TextView tvMemberCancel;

  @NonNull
  public final TextView tvMemberCardNo;

  @NonNull
  public final TextView tvMemberCouponCancel;

  @NonNull
  public final TextView tvMemberCouponCount;

  @NonNull
  public final TextView tvMemberCouponSure;

  @NonNull
  public final TextView tvMemberCouponText;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberLevel2;

  @NonNull
  public final TextView tvMemberLogin;

  @NonNull
  public final TextView tvMemberLogout2;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberName2;

  @NonNull
  public final TextView tvMemberPayAmount;

  @NonNull
  public final TextView tvMemberPhone;

  @NonNull
  public final TextView tvMemberPhone2;

  @NonNull
  public final TextView tvMemberPointsText;

  @NonNull
  public final TextView tvMemberPointsValue;

  @NonNull
  public final TextView tvMemberSure;

  @NonNull
  public final TextView tvMemberTip;

  @NonNull
  public final TextView tvNoOrderTip;

  @NonNull
  public final TextView tvOrderTotalPrice;

  @NonNull
  public final TextView tvOrderTotalSalePrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final TextView tvPlaceOrderAndCheckout;

  @NonNull
  public final TextView tvPointCountUnit;

  @NonNull
  public final TextView tvPointRechargeAmount;

  @NonNull
  public final TextView tvPointsDeduction;

  /**
   * Another CheckedTextView, like tvPrintMakeTicket below; its checked state lives only in the
   * view, so read it there at the time of use.
   */
  @NonNull
  public final CheckedTextView tvPrintCustomerTicket;

  @NonNull
  public final CheckedTextView tvPrintMakeTicket;

  @NonNull
  public final TextView tvPrintPreOrder;

  @NonNull
  public final TextView tvPrintTicket;

  @NonNull
  public final TextView tvReceivablePrice;

  @NonNull
  public final TextView tvRechargeAmout;

  @NonNull
  public final TextView tvRechargeYuan;

  @NonNull
  public final TextView tvRemainAmount;

  @NonNull
  public final TextView tvSaleMemberLogin;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSelectSale;

  @NonNull
  public final TextView tvServiceFeeTotalPrice;

  @NonNull
  public final TextView tvWholeRemark;

  @NonNull
  public final TextView tvWipe;

  @NonNull
  public final TextView tvWipeAmount;

  @NonNull
  public final TextView tvWipeCancel;

  @NonNull
  public final View viewCouponCover;

  @NonNull
  public final LinearLayout wipeLayout;

  /**
   * The subclass must pass the views in exactly this order. Many neighbouring parameters share the
   * TextView type, so swapping two of them still compiles but stores each view in the other's
   * field, with no error until the wrong view changes on screen.
   */
  protected ActivityOrderMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityLayout, FrameLayout bottomLeftBtnLayout, TextView btnBackToMemberPay,
      TextView btnMenuSort, TextView btnPayAuth, TextView btnUseCoupon, View divideMemberPay,
      View includeCountLayout, ImageView ivIcon, ImageView ivIcon2,
      LinearLayout layoutAddDishFullOrder, LinearLayout layoutAlreadyOrder,
      LinearLayout layoutConfirmMustDish, ConstraintLayout layoutMemberBalance,
      ConstraintLayout layoutMemberPoint, FrameLayout layoutOrderListLoading,
      LinearLayout layoutPlaceOrder, NestedScrollView layoutPriceOrder,
      LinearLayout layoutServiceFee, ConstraintLayout layoutToAuthPay, LinearLayout leftLayout,
      View lineServiceFee, View listLine, TextView memberBalance,
      ConstraintLayout memberCouponBottomLayout, ConstraintLayout memberCouponLayout,
      TextView memberDiscountTip, ConstraintLayout memberInfoLayout,
      ConstraintLayout memberInfoLayout2, TextView memberInvest,
      ConstraintLayout memberPayLayout, TextView memberPointBalance,
      TextView memberPointBalanceAvailable, TextView memberPointTip,
      TextView memberPointUseAll, MenuView menuView, ConstraintLayout morePayLayout,
      View morePayLine, RecyclerView rvAlreadyOrderList, RecyclerView rvMemberActivityList,
      RecyclerView rvMemberCoupon, RecyclerView rvOptList, RecyclerView rvOrderList,
      RecyclerView rvPayInfoList, RecyclerView rvPayMethod, RecyclerView rvQuickPayList,
      RecyclerView rvSaleList, RecyclerView rvSalePriceList, RecyclerView rvServiceFeeList,
      RecyclerView rvServiceFeeList2, ViewStubProxy stubMustMenuView, TopBar topBar,
      TextView tvActivityCount, TextView tvAddDish, TextView tvAddDishFullOrder,
      TextView tvAllCount, CheckedTextView tvAllPack, TextView tvAllPrice,
      CheckedTextView tvAllSelect, TextView tvBillDetail, TextView tvChoosePayMethod,
      TextView tvClear, TextView tvConfirmMustDish, TextView tvCouponCount, TextView tvEmptyOrder,
      TextView tvHideSaleList, TextView tvHideServiceFee, TextView tvInputMealNumber,
      TextView tvMemberBalanceText, TextView tvMemberBalanceValue, TextView tvMemberCancel,
      TextView tvMemberCardNo, TextView tvMemberCouponCancel, TextView tvMemberCouponCount,
      TextView tvMemberCouponSure, TextView tvMemberCouponText, TextView tvMemberLevel,
      TextView tvMemberLevel2, TextView tvMemberLogin, TextView tvMemberLogout2,
      TextView tvMemberName, TextView tvMemberName2, TextView tvMemberPayAmount,
      TextView tvMemberPhone, TextView tvMemberPhone2, TextView tvMemberPointsText,
      TextView tvMemberPointsValue, TextView tvMemberSure, TextView tvMemberTip,
      TextView tvNoOrderTip, TextView tvOrderTotalPrice, TextView tvOrderTotalSalePrice,
      TextView tvOriginPrice, TextView tvPlaceOrder, TextView tvPlaceOrderAndCheckout,
      TextView tvPointCountUnit, TextView tvPointRechargeAmount, TextView tvPointsDeduction,
      CheckedTextView tvPrintCustomerTicket, CheckedTextView tvPrintMakeTicket,
      TextView tvPrintPreOrder, TextView tvPrintTicket, TextView tvReceivablePrice,
      TextView tvRechargeAmout, TextView tvRechargeYuan, TextView tvRemainAmount,
      TextView tvSaleMemberLogin, TextView tvSelectCount, TextView tvSelectSale,
      TextView tvServiceFeeTotalPrice, TextView tvWholeRemark, TextView tvWipe,
      TextView tvWipeAmount, TextView tvWipeCancel, View viewCouponCover,
      LinearLayout wipeLayout) {
    // Runs first, so the base class sets up its root before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // All fields are final, so this constructor is the only place they are set, and each keeps the
    // same view for the life of the binding.
    this.activityLayout = activityLayout;
    this.bottomLeftBtnLayout = bottomLeftBtnLayout;
    this.btnBackToMemberPay = btnBackToMemberPay;
    this.btnMenuSort = btnMenuSort;
    this.btnPayAuth = btnPayAuth;
    this.btnUseCoupon = btnUseCoupon;
    this.divideMemberPay = divideMemberPay;
    this.includeCountLayout = includeCountLayout;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.layoutAddDishFullOrder = layoutAddDishFullOrder;
    this.layoutAlreadyOrder = layoutAlreadyOrder;
    this.layoutConfirmMustDish = layoutConfirmMustDish;
    this.layoutMemberBalance = layoutMemberBalance;
    this.layoutMemberPoint = layoutMemberPoint;
    this.layoutOrderListLoading = layoutOrderListLoading;
    this.layoutPlaceOrder = layoutPlaceOrder;
    this.layoutPriceOrder = layoutPriceOrder;
    this.layoutServiceFee = layoutServiceFee;
    this.layoutToAuthPay = layoutToAuthPay;
    this.leftLayout = leftLayout;
    this.lineServiceFee = lineServiceFee;
    this.listLine = listLine;
    this.memberBalance = memberBalance;
    this.memberCouponBottomLayout = memberCouponBottomLayout;
    this.memberCouponLayout = memberCouponLayout;
    this.memberDiscountTip = memberDiscountTip;
    this.memberInfoLayout = memberInfoLayout;
    this.memberInfoLayout2 = memberInfoLayout2;
    this.memberInvest = memberInvest;
    this.memberPayLayout = memberPayLayout;
    this.memberPointBalance = memberPointBalance;
    this.memberPointBalanceAvailable = memberPointBalanceAvailable;
    this.memberPointTip = memberPointTip;
    this.memberPointUseAll = memberPointUseAll;
    this.menuView = menuView;
    this.morePayLayout = morePayLayout;
    this.morePayLine = morePayLine;
    this.rvAlreadyOrderList = rvAlreadyOrderList;
    this.rvMemberActivityList = rvMemberActivityList;
    this.rvMemberCoupon = rvMemberCoupon;
    this.rvOptList = rvOptList;
    this.rvOrderList = rvOrderList;
    this.rvPayInfoList = rvPayInfoList;
    this.rvPayMethod = rvPayMethod;
    this.rvQuickPayList = rvQuickPayList;
    this.rvSaleList = rvSaleList;
    this.rvSalePriceList = rvSalePriceList;
    this.rvServiceFeeList = rvServiceFeeList;
    this.rvServiceFeeList2 = rvServiceFeeList2;
    // Stores the proxy itself; the view it stands for appears only once the stub is inflated.
    this.stubMustMenuView = stubMustMenuView;
    this.topBar = topBar;
    this.tvActivityCount = tvActivityCount;
    this.tvAddDish = tvAddDish;
    this.tvAddDishFullOrder = tvAddDishFullOrder;
    this.tvAllCount = tvAllCount;
    this.tvAllPack = tvAllPack;
    this.tvAllPrice = tvAllPrice;
    this.tvAllSelect = tvAllSelect;
    this.tvBillDetail = tvBillDetail;
    this.tvChoosePayMethod = tvChoosePayMethod;
    this.tvClear = tvClear;
    this.tvConfirmMustDish = tvConfirmMustDish;
    this.tvCouponCount = tvCouponCount;
    this.tvEmptyOrder = tvEmptyOrder;
    this.tvHideSaleList = tvHideSaleList;
    this.tvHideServiceFee = tvHideServiceFee;
    this.tvInputMealNumber = tvInputMealNumber;
    this.tvMemberBalanceText = tvMemberBalanceText;
    this.tvMemberBalanceValue = tvMemberBalanceValue;
    this.tvMemberCancel = tvMemberCancel;
    this.tvMemberCardNo = tvMemberCardNo;
    this.tvMemberCouponCancel = tvMemberCouponCancel;
    this.tvMemberCouponCount = tvMemberCouponCount;
    this.tvMemberCouponSure = tvMemberCouponSure;
    this.tvMemberCouponText = tvMemberCouponText;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberLevel2 = tvMemberLevel2;
    this.tvMemberLogin = tvMemberLogin;
    this.tvMemberLogout2 = tvMemberLogout2;
    this.tvMemberName = tvMemberName;
    this.tvMemberName2 = tvMemberName2;
    this.tvMemberPayAmount = tvMemberPayAmount;
    this.tvMemberPhone = tvMemberPhone;
    this.tvMemberPhone2 = tvMemberPhone2;
    this.tvMemberPointsText = tvMemberPointsText;
    this.tvMemberPointsValue = tvMemberPointsValue;
    this.tvMemberSure = tvMemberSure;
    this.tvMemberTip = tvMemberTip;
    this.tvNoOrderTip = tvNoOrderTip;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
    this.tvOrderTotalSalePrice = tvOrderTotalSalePrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvPlaceOrderAndCheckout = tvPlaceOrderAndCheckout;
    this.tvPointCountUnit = tvPointCountUnit;
    this.tvPointRechargeAmount = tvPointRechargeAmount;
    this.tvPointsDeduction = tvPointsDeduction;
    this.tvPrintCustomerTicket = tvPrintCustomerTicket;
    this.tvPrintMakeTicket = tvPrintMakeTicket;
    this.tvPrintPreOrder = tvPrintPreOrder;
    this.tvPrintTicket = tvPrintTicket;
    this.tvReceivablePrice = tvReceivablePrice;
    this.tvRechargeAmout = tvRechargeAmout;
    this.tvRechargeYuan = tvRechargeYuan;
    this.tvRemainAmount = tvRemainAmount;
    this.tvSaleMemberLogin = tvSaleMemberLogin;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectSale = tvSelectSale;
    this.tvServiceFeeTotalPrice = tvServiceFeeTotalPrice;
    this.tvWholeRemark = tvWholeRemark;
    this.tvWipe = tvWipe;
    this.tvWipeAmount = tvWipeAmount;
    this.tvWipeCancel = tvWipeCancel;
    this.viewCouponCover = viewCouponCover;
    this.wipeLayout = wipeLayout;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only lends layout
   * params, and the caller must add the returned root view.
   */
  @NonNull
  public static ActivityOrderMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed unchanged to inflateInternal, where it supplies the instances used by
   * binding adapters; null is accepted.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderMealBinding>inflateInternal(inflater, R.layout.activity_order_meal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout params must be supplied when the root
   * view is later added to a container.
   */
  @NonNull
  public static ActivityOrderMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same base call as the four-argument overload, with parent fixed to null and attachToRoot
    // to false.
    return ViewDataBinding.<ActivityOrderMealBinding>inflateInternal(inflater, R.layout.activity_order_meal, null, false, component);
  }

  /**
   * For a tree already inflated from activity_order_meal; the view passed should be that tree's
   * root, since the lookup is keyed by this layout id.
   */
  @NonNull
  public static ActivityOrderMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning the binding registered for activity_order_meal for
   * this view.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderMealBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderMealBinding)bind(component, view, R.layout.activity_order_meal);
  }
}
