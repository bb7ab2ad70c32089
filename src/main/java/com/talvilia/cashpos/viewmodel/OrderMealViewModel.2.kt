package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ListMemberCouponRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoByCard
import com.talvilia.cashpos.data.model.bean.orderMeal.MustDishListRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.callback.livedata.BooleanLiveData
import com.ixdevo.fushi.callback.livedata.IntLiveData
import java.util.ArrayList

// Live data and state properties used for member payment, activities, dishes,
// red-point dish tracking and table or order status.
class OrderMealViewModel : BaseViewModel() {

    var mMemberLeftAmountBean =
        MutableLiveData<MemberInfoByCard?>()
    /**
     * Starts at 0 rather than null, so observers get a usable recharge amount before any recharge
     * is entered.
     */
    var mMemberRechargeAmount = MutableLiveData<Int>(0)
    var mMemberUsePoints = MutableLiveData<Double>()
    /**
     * MediatorLiveData, so this amount can be derived from other sources; it is the amount still
     * due after member balance and group-buy coupons are deducted.
     */
    var mRemainAmountAfterMemberDiscount = MediatorLiveData<Int?>() //会员支付扣除会员余额，团购券后，应收金额
    var mMemberUsePwd = false
    var mUnionFlag = false  //联盟券信息是否存在标志
    var mMemberRechargeAvailable = BooleanLiveData()
    var mMemberActivityList = MutableLiveData<ArrayList<MemberActivity?>>()
    /**
     * Holds the selected member activities keyed by an Int; adding an entry under an existing key
     * replaces the earlier activity.
     */
    var mSelectMemberActivity = MutableLiveData<MutableMap<Int, MemberActivity>>()
    var mMemberCouponInfo = MutableLiveData<ListMemberCouponRsp?>()
    var mShowMemberPayLayout = BooleanLiveData()
    var mShowMemberPayLayoutAfterLogin = false
    var mMemberPaySuccess = BooleanLiveData()
    var mBatchModel = MutableLiveData<Boolean>()
    var mSelectedDishList = MutableLiveData<ArrayList<OrderDishDetail>>()

    //是否全选
    var mIsAllSelected = BooleanLiveData()

    var mOrderDetail = MutableLiveData<OrderDetail?>()
    var mFastOrderFinish = MutableLiveData<Boolean?>()

    var mPayingFlag = BooleanLiveData()
    var mCancelPayingFlag = BooleanLiveData()
    /**
     * Id of the order currently being paid; null when no payment is in progress.
     */
    var mPayingId: String? = null //当前订单id
    var mPrintTicketFlag = true //打印小票默认开启
    var mIsCancelPay = false //是否已取消扫码
    var mIsShowPayOrderLayout = BooleanLiveData()

    //桌台
    var mTableState = 0
    var mCustomerCount = IntLiveData()
    /**
     * Defaults to 1, so table counts are never zero before a value is set.
     */
    var mTableCount = 1

    //必点
    var mMustDishListRsp = MutableLiveData<MustDishListRsp?>()
    var mIsGetMustDishData = true
    var mIsShowMustView = false
    var mAlreadySelectedMustDish = BooleanLiveData()
    /**
     * Starts empty rather than null, so callers can read it as a String without a null check.
     */
    var mWaitDishName: String = ""

    //转台
    var mTurnDishCount = 1
    var mExitFlag = BooleanLiveData()
    var mIsMarketingPay = false
    var mMakeOrderFlag = true

    //是否扫码点单
    var mCustomerOrderFlag = true

    //是否可叫号
    var mIsTurnStarted = MutableLiveData<Boolean?>(true)
    var mAddDishRequestCount = IntLiveData()
    /**
     * The set, add and cut red-point events each carry a nullable DishRedPointInfo, so observers
     * must handle null.
     */
    var mSetRedPointDish = MutableLiveData<DishRedPointInfo?>()
    var mAddRedPointDish = MutableLiveData<DishRedPointInfo?>()
    var mCutRedPointDish = MutableLiveData<DishRedPointInfo?>()
    var mRefreshRedPoint = BooleanLiveData()

    //Vip价格授权判断
    var mVipPriceFlag = BooleanLiveData()

    //第三方优惠券校验完成
    var mThirdCouponCheckFinished = BooleanLiveData()
    var mNotOrderClick = true

    var mIsSearchDish = false
    var mHasWaitCallDish = false
    var mIsOnResume = false

    //美团
    var mAuthMeituan = BooleanLiveData()

    var mAuthTictok = BooleanLiveData()

    var mIsSyncShoppingCarError = false

    var mIsOrdered = false

}
