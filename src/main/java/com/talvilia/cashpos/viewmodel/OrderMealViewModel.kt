/*
 * Holds the ordering screen's state as plain flags and LiveData. Most cart, dish and payment
 * actions go through a swappable data strategy, either online or local; both strategies are built
 * with this view model and are expected to write their results back into its fields.
 * checkDataStrategy chooses between them from the current flags, so those flags must be set before
 * it runs, and syncLocalShopCar pushes a locally built cart to the server. Table, printing,
 * payment-status and member-coupon actions call apiService directly through request and update
 * mShoppingCar, mOrderDetail or the member LiveData in their success callbacks. A Timer reloads
 * the menu every four minutes while the screen is idle and in front, and it is cancelled in
 * onCleared.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSizeBarcode
import com.talvilia.cashpos.data.model.bean.orderMeal.FreeOrderConflictBean
import com.talvilia.cashpos.data.model.bean.orderMeal.ListMemberCouponRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoByCard
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberPointsInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MustDishListRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailtAuthBean
import com.talvilia.cashpos.data.model.bean.orderMeal.RefundInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.data.model.bean.orderMeal.TempOrder
import com.talvilia.cashpos.data.model.bean.orderMeal.TrialOverallInfo
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.callback.livedata.BooleanLiveData
import com.ixdevo.fushi.callback.livedata.IntLiveData
import com.ixdevo.fushi.callback.livedata.StringLiveData
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.util.ShopCarUtil
import com.ixdevo.fushi.ext.request
import java.util.TimerTask
import com.chad.library.adapter.base.entity.node.BaseNode
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.print.PrintTaskManager
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.model.bean.Tasks
import com.talvilia.cashpos.data.model.bean.table.ShareTableReturnBean
import com.ixdevo.fushi.network.BaseResponse
import androidx.lifecycle.viewModelScope
import com.talvilia.cashpos.app.globalEventViewModel
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.util.TraceUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.enum_.CouponPlatformAuthStatus
import com.talvilia.cashpos.data.model.bean.orderMeal.DepositRefundReqBean
import com.talvilia.cashpos.data.model.bean.orderMeal.StockWarnBean
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.ext.util.dp2px
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCouponSimpleRequestBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MarketingCouponBean
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountActivityDish
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountActivityReq

// Shared state of the ordering screen: the dish, cart, table, member, payment and red-point live data.
class OrderMealViewModel(): BaseViewModel() {

    // 点餐界面状态 (桌台状态： 0、空闲  1、可点餐  2、可结算  3、可清台)
    var mTableState = TABLE_EMPTY
    /**
     * Read by the menu polling task, which skips its refresh unless this is true.
     */
    var mIsOnResume = false
    var mIsOrdered = false
    /**
     * When true, checkDataStrategy forces the online strategy and canAutoFinish returns false.
     */
    var mIsCancelPay = false
    /**
     * Forces the online strategy in checkDataStrategy. It is set to true after a member coupon
     * list is loaded or a coupon choice succeeds, so later strategy checks keep the online path.
     */
    var mIsMarketingPay = false

    // 是否有等叫菜数据
    var mHasWaitCallDish = false

    // 是否打印小票
    var mPrintTicketFlag = true

    // 是否搜索来的数据
    var mIsSearchDish = false

    // 父级菜品
    var mParentDish: OrderDishDetail? = null

    // 是否显示必点菜view
    var mIsShowMustView = false

    // 是否获取必点菜数据
    var mIsGetMustDishData = true

    // 自动选择活动是否完成
    var mAutoSelectActivityFinished = false

    // 是否合单
    var mUnionFlag = false

    // 是否数据同步购物车错误
    var mIsSyncShoppingCarError = false

    // 是否本地数据 true：是
    var mIsLocalData = false

    // 等叫菜名称
    var mWaitDishName = ""

    // 轮次菜 默认1个
    var mTurnDishCount = 1

    // 退出标识
    var mExitFlag = BooleanLiveData()
    /**
     * These two flags are passed, together with mPrintTicketFlag, to the strategy's
     * freeOrderConfirm.
     */
    var mMakeOrderFlag = true
    var mCustomerOrderFlag = true
    /**
     * Starts true. isCurrentUserTurn sets it to false only when no shift is open and the
     * open-shift dialog state has not been saved yet; nothing shown here sets it back to true.
     */
    var mIsTurnStarted = MutableLiveData<Boolean>(true)

    // 添加除必点菜外其他菜品，未操作弹出必点菜弹窗
    var mAddDishRequestCount = IntLiveData()

    // 是否点击过结账
    var mNotOrderClick = true

    // 是否点击过添加菜品
    var mIsFullOrder = false

    // 是否合单来的本单添加菜品
    var mIsFromOrder = false

    // 要操作的菜品
    var mCurrentOrderDish = MutableLiveData<OrderDishDetail>()
    var mCurrentDishDetail = MutableLiveData<DishDetailBean>()
    var mChooseDetailDish = MutableLiveData<DishDetailBean>()
    var mUpdateMealSetFlag = false

    // 已选菜名索引
    var mAlreadySelectedIndex = IntLiveData()

    // 选中的分类索引
    var mSelectedIndex = IntLiveData()
    var mSetRedPointDish = MutableLiveData<DishRedPointInfo>()
    var mAddRedPointDish = MutableLiveData<DishRedPointInfo>()
    var mCutRedPointDish = MutableLiveData<DishRedPointInfo>()
    var mRefreshRedPoint = BooleanLiveData()
    var mVipPriceFlag = BooleanLiveData()

    // 第三方券核验完成
    var mThirdCouponCheckFinished = BooleanLiveData()
    /**
     * Set to whether the platform's reported bind status equals CouponPlatformAuthStatus.GRANT.
     * checkMeituanAuth writes this flag, and checkTictokAuth writes the next one the same way.
     */
    var mAuthMeituan = BooleanLiveData()
    var mAuthTictok = BooleanLiveData()

    // 购物车数据
    var mShoppingCar: MutableLiveData<ShoppingCar> = MutableLiveData()
    /**
     * Sent as shopCarId in nearly every request here. shareTable replaces it with the shared car's
     * id.
     */
    var mShopCarId = ""
    /**
     * shareTable resets this to empty and stores it under the car id in
     * appViewModel.dishListParamsMap.
     */
    var mCurVersion = ""
    /**
     * Filled from the logged-in member's phone. queryMemberInfo does nothing while it is empty,
     * and the coupon and activity actions use it to re-query the member after they succeed.
     */
    var mShoppingMobile = MutableLiveData<String>()
    var orderMenuData = MutableLiveData<ArrayList<OrderMenu>>()

    // 临时菜
    var mTempOrderList = MutableLiveData<ArrayList<TempOrder>>()
    var mTempOrderNum = MutableLiveData<Int>()
    var mCloseTempDishPopup = BooleanLiveData()

    // 赠菜冲突
    var mShowGiveDishConflict = StringLiveData()

    // 赠菜数量
    var mGiveDishCount = 0

    // 折扣冲突
    var mShowDiscountConflict = StringLiveData()

    // 折扣类型：1、折扣，2、整单打折，3、抹零，4、定额优惠
    var mDiscountType = 1

    // 设置的折扣金额，打折为（折扣*10）
    var mDiscountPrice: Long = 0

    // 赠菜详情
    var mGiveDishRemark: ArrayList<RemarkInfo>? = ArrayList<RemarkInfo>()
    var mGiveDishInput = ""

    // 退菜详情
    var mRefundDishRemark: ArrayList<RemarkInfo>? = ArrayList<RemarkInfo>()
    var mRefundDishInput = ""

    // 营销活动列表
    var mActivityList = MutableLiveData<ArrayList<SaleActivity>>()
    var mSelectedActivityId = ""
    var mCloseMealSetPopup = BooleanLiveData()

    // 整单试算 true：是
    var mIsSelectOverall = false
    var mTrialOverallInfo = MutableLiveData<TrialOverallInfo>()

    // 菜品列表轮询定时器
    var mDishListPoller: Timer? = null

    // 会员列表
    var mMemberList = MutableLiveData<ArrayList<MemberInfo>>()

    // 是否会员快速支付
    var mIsMemberQuickPay: Boolean = false

    // 会员扫码登录
    var mLoginMemberInfo = MutableLiveData<MemberInfo>()

    // 会员卡号支付的剩余金额
    var mMemberLeftAmountBean = MutableLiveData<MemberInfoByCard>()

    // 会员选中的充值金额
    var mMemberRechargeAmount = MutableLiveData<Int>(0)

    /**
     * Copied from the usePassword field of the recharge-info response in queryMemberInfo.
     */
    var mMemberUsePwd = false

    // 会员使用的积分
    var mMemberUsePoints = MutableLiveData<Double?>()

    // 会员折扣后剩余的金额
    var mRemainAmountAfterMemberDiscount = MediatorLiveData<Int>()
    /**
     * True when the first member returned by getCurrentLoginMember has a non-empty
     * rechargeRuleList.
     */
    var mMemberRechargeAvailable = BooleanLiveData()

    // 会员营销活动列表
    var mMemberActivityList = MutableLiveData<ArrayList<MemberActivity>>()

    // 会员已选择的营销活动
    var mSelectMemberActivity = MutableLiveData<Map<Int, MemberActivity>>()

    // 会员优惠券信息
    var mMemberCouponInfo = MutableLiveData<ListMemberCouponRsp>()

    // 会员登录后第一次进来
    var mShowMemberPayLayoutAfterLogin = false

    // 是否显示会员支付界面
    var mShowMemberPayLayout = BooleanLiveData()

    // 会员支付成功
    var mMemberPaySuccess = BooleanLiveData()

    // 批量模式
    var mBatchModel = MutableLiveData<Boolean>()

    // 已选菜
    var mSelectedDishList = MutableLiveData<ArrayList<OrderDishDetail>>()

    // 全选
    var mIsAllSelected = BooleanLiveData()
    /**
     * Written by getOrderDetailForMember, by queryOrderStatus (only while a payment is in
     * progress) and by revokePayOnline, each from the server response.
     */
    var mOrderDetail = MutableLiveData<OrderDetail>()
    var mFastOrderFinish = MutableLiveData<Boolean>()
    /**
     * Gates queryOrderStatus. It is cleared when polling finds no payment still paying, or when
     * the cancel-paying request fails.
     */
    var mPayingFlag = BooleanLiveData()
    /**
     * Set to true once the server accepts cancelPayingOrder, and reset to false when the polled
     * order has no payments at all.
     */
    var mCancelPayingFlag = BooleanLiveData()
    /**
     * The polling task reads this and skips its refresh while the pay layout is shown.
     */
    var mIsShowPayOrderLayout = BooleanLiveData()

    // 客餐人数
    var mCustomerCount = IntLiveData()

    // 餐桌数量
    var mTableCount = 1

    // 必点菜列表
    var mMustDishListRsp = MutableLiveData<MustDishListRsp>()
    var mAlreadySelectedMustDish = BooleanLiveData()

    // 授权退款信息
    var mAuthorizeRefundInfo = MutableLiveData<RefundInfo>()
    /**
     * When true, arriving from the order list does not force the online strategy in
     * checkDataStrategy.
     */
    var mOfflineFlag = false  // true：线下
    var mScanPayResult = MutableLiveData<PayFailtAuthBean>()
    /**
     * fastOrderPay posts the full list of local orders here, instead of paying, once that list
     * reaches 2000 entries.
     */
    var mTipOffsiteOrderUpload = MutableLiveData<List<CateringOrderEntity>>()
    val mBarcodeMap = HashMap<String, DishSizeBarcode>()

    // 挂账客户
    var mOnCreditCustomers = MutableLiveData<ArrayList<OnCreditCustomer>?>()
    var mOnCreditResult = BooleanLiveData()

    // 储值订单
    var mDepositDetail = MutableLiveData<Deposit?>()
    var mDepositRefundFinished = BooleanLiveData()

    // N元任选详情
    var mNDiscountDetail = MutableLiveData<NDiscountDetail?>()

    // 支付中的ID
    private var mPayingId: String? = null

    // 累计重量（称重商品）
    var accumulateWeight = BigDecimal("0")

    /**
     * Both strategies receive this view model. The menu polling task and loginAuthorize call
     * mOnlineStrategy directly, whichever strategy is active.
     */
    private val mOnlineStrategy = OnlineOrderMealDataStrategy(this)
    private val mLocalStrategy = LocalOrderMealDataStrategy(this)
    /**
     * The active strategy. It starts online and changes only through setOnlineStrategy and
     * setLocalStrategy, which switch it together with mIsLocalData so the flag always matches.
     */
    private var mDataStrategy: OrderMealDataStrategy = mOnlineStrategy

    /**
     * Filled by getMemberPointsInfo from the server response.
     */
    var mMemberPointsInfo = MutableLiveData<MemberPointsInfo?>()

    // 活动->赠菜 冲突
    var mFreeActivityConflictInfo = MutableLiveData<FreeOrderConflictBean>()

    /**
     * The table states that mTableState takes; it starts at TABLE_EMPTY.
     */
    companion object {
        // 点餐界面状态
        const val TABLE_EMPTY = 0 // 空闲
        const val TABLE_TO_ORDER = 1 // 可点餐
        const val TABLE_TO_SETTLE = 2 // 可结算
        const val TABLE_TO_CLEAR = 3 // 可清台

    }

    // Live data and state properties used for member payment, activities, dishes,
    // red-point dish tracking and table or order status.


    // This file is an excerpt: part 3 of 9 of the OrderMealViewModel class. It covers the
    // offline and online data strategies, the shopping car sync, menu polling, and the
    // dish, meal set and member activity actions. Members declared in other parts that
    // this code uses:
    //   mShoppingCar: MutableLiveData<ShoppingCar>
    //   mShopCarId: String
    //   mIsSearchDish: Boolean
    //   mIsShowMustView: Boolean
    //   mIsOnResume: Boolean

    var mBackToMemberView = false

    /**
     * 设置当前设置购物车的数据来源为在线
     */
    fun setOnlineStrategy() {
        // Switches only when local mode is active, and the flag flips together with the strategy.
        // The log line runs on every call, even when the strategy is already online.
        if (mIsLocalData) {
            mDataStrategy = mOnlineStrategy
            mIsLocalData = false
        }
        LogUtils.e("走在线模式")
    }

    /**
     * 设置当前设置购物车的数据来源为离线
     */
    fun setLocalStrategy() {
        // Mirror of setOnlineStrategy, except that the log line runs only when the mode actually
        // changes.
        if (!mIsLocalData) {
            mDataStrategy = mLocalStrategy
            mIsLocalData = true
            LogUtils.e("走离线模式")
        }
    }

    /**
     * The rules are checked in this order, and the first one that matches returns at once. Each of
     * the first six forces the online strategy; only when none applies does the local-data switch
     * decide. For example, with mIsCancelPay true and local mode enabled, the result is still
     * online.
     */
    fun checkDataStrategy() {
        //如果当前不是整单模式，并且是快台在线支付，则使用在线的数据模式
        if (!mIsFullOrder && ShopCarUtil.isFastOnlinePay) {
            setOnlineStrategy()
            return
        }
        //如果是撤销支付的，本地数据的购物车是空的，因此同步到云端走在线模式
        if (mIsCancelPay) {
            setOnlineStrategy()
            return
        }
        //如果是从订单列表的地方点击过来的流水，需要同步到云端走在线模式
        if (mIsFromOrder && !mOfflineFlag) {
            setOnlineStrategy()
            return
        }
        //弹窗支付的时候需要走在线模式
        if (mIsMarketingPay) {
            setOnlineStrategy()
            return
        }
        //如果曾经同步出现错误，那么走在线模式
        if (mIsSyncShoppingCarError) {
            setOnlineStrategy()
            return
        }
        //快台全部整单的时候，走在线模式
        if (mIsSelectOverall) {
            setOnlineStrategy()
            return
        }
        //其余情况由本地数据模式开关决定
        if (ShopCarUtil.checkLocalDataMode()) {
            setLocalStrategy()
        } else {
            setOnlineStrategy()
        }
    }

    //正在支付订单
    fun showPayOrderLayout() {
        mIsShowPayOrderLayout.value = true
    }

    fun hidePayOrderLayout() {
        mIsShowPayOrderLayout.value = false
    }

    fun isShowPayOrderLayout() = mIsShowPayOrderLayout.value
    /**
     * Two readers of the same flag. The property's getter is renamed on the JVM because its
     * default name, isShowPayOrderLayout(), would clash with the function above.
     */
    @get:JvmName("getShowPayOrderLayout") val isShowPayOrderLayout: Boolean get() = mIsShowPayOrderLayout.value
    //endregion


    //region 跟服务端同步本地拼接好的数据
    fun syncLocalShopCar(syncSuccess: () -> Unit = {}) {
        // Runs only in local mode; in online mode nothing is sent and syncSuccess is never called.
        // It sends the whole current cart, or an empty ShoppingCar when the value is null, with no
        // loading dialog. Failures are ignored, so syncSuccess runs only after the server accepts
        // the cart.
        if (mIsLocalData) {
            request(
                {
                    val requestBody = RequestBodyBuilder()
                        .put("shopCarId", mShopCarId)
                        .put("syncShoppingCar", mShoppingCar.value ?: ShoppingCar())
                        .build()
                    apiService.syncShoppingCar(requestBody)
                },
                {
                    syncSuccess()
                },
                {
                },
                false
            )
        }

    }
    //endregion

    /**
     * 获取菜品套餐列表 -》如果当前是在线模式，就调用在线的；如果当前是离线模式，就调用离线模式
     */
    fun getMenuDishList(isShowDialog: Boolean = false) {
        // Goes to whichever strategy checkDataStrategy last selected.
        mDataStrategy.getMenuDishList(isShowDialog)
    }

    fun startPollingMenuList() {
        // The first run comes after 4 × 60 × 1000 = 240000 ms, and later runs follow at the same
        // interval. The task runs on the Timer's own thread and always uses the online strategy.
        mDishListPoller = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    //搜索中、必选弹窗显示中、支付中或页面不在前台时不刷新菜单列表
                    if (!mIsSearchDish && !mIsShowMustView && isShowPayOrderLayout() == false && mIsOnResume) {
                        mOnlineStrategy.getMenuDishList(false)
                    }
                }
            }, 4 * 60 * 1000L, 4 * 60 * 1000L)
        }
    }

    fun cancelPollingMenuList() {
        // Cancelling stops later runs. The field is nulled so a later start creates a fresh Timer.
        mDishListPoller?.cancel()
        mDishListPoller = null
    }

    override fun onCleared() {
        // Stops the poller when the view model is cleared, so the task does not keep firing
        // afterwards.
        mDishListPoller?.cancel()
        if (mDishListPoller != null) {
            mDishListPoller = null
        }
        super.onCleared()
    }

    /**
     * 获取购物车 -》如果当前是在线模式，就调用在线的；如果当前是离线模式，就调用离线模式
     */
    fun getShoppingCar() {
        // Goes to the active strategy, so in local mode the cart comes from local data.
        mDataStrategy.getShoppingCar()
    }


    /**
     * 重新获取一个新的购物车
     */
    fun getNewShopCar() {
        // Full-order mode asks the strategy for a full-order car; every other case asks for a
        // fast-order car.
        if (mIsFullOrder) {
            mDataStrategy.getNewFullShopCar()
        } else {
            mDataStrategy.getNewFastShopCar()
        }
    }

    /**
     * 获取会员券列表 -》如果当前是在线模式，就调用在线的；如果当前是离线模式，就调用离线模式
     */
    fun getMemberActivityList() {
        mDataStrategy.getMemberActivityList()
    }


    /**
     * 选择会员自动组合
     */
    fun selectMemberActivity(position: Int, memberActivity: MemberActivity) {
        mDataStrategy.selectMemberActivity(position, memberActivity)
    }

    /**
     * 取消会员自动组合
     */
    fun cancelMemberActivity(cancelMember: () -> Unit) {
        mDataStrategy.cancelMemberActivity(cancelMember)
    }

    /***
     * 清空购物车
     */
    fun clearShoppingCar() {
        mDataStrategy.clearShoppingCar()
    }

    /***
     * 获取菜品详情
     */
    fun getDishDetail(dishId: String) {
        mDataStrategy.getDishDetail(dishId)
    }

    /***
     * 添加菜品到购物车前先选择菜品详情
     */
    fun chooseDetailBeforeAddDish(dishId: String) {
        mDataStrategy.chooseDetailBeforeAddDish(dishId)
    }

    /**
     * 添加菜品到购物车
     */
    fun addDish(
        sizeId: String,
        flavorDetailIdList: ArrayList<String>,
        qrCodeNo: String = "",
        isNecessityDish: Boolean = false,//是否是套餐必选菜品
        dishId: String = "",
        addCount: Int = 1
    ) {
        mDataStrategy.addDish(sizeId, flavorDetailIdList, qrCodeNo, isNecessityDish, dishId, addCount)
    }

    /***
     * 添加称重菜品到购物车
     */
    fun addDishWeigh(
        sizeId: String,
        flavorDetailIdList: ArrayList<String>,
        count: Int,
        multiple: Int,
        dishId: String = "",
        isNeedCacheWeight: Boolean = false,
    ) {
        mDataStrategy.addDishWeigh(sizeId, flavorDetailIdList, count, multiple, dishId, isNeedCacheWeight)
    }

    /***
     * 添加套餐到购物车
     */
    fun addMealSetDish(sizeId: String, selectableIdList: ArrayList<SelectedMealSet>, dishId: String = "") {
        mDataStrategy.addMealSetDish(sizeId, selectableIdList, dishId)
    }

    /**
     * 更新套餐到购物车
     */
    fun updateMealSetDish(sizeId: String, selectableIdList: ArrayList<SelectedMealSet>) {
        mDataStrategy.updateMealSetDish(sizeId, selectableIdList)
    }


    // 设置默认选中项
    fun setSelectedIndex(index: Int) {
        mSelectedIndex.value = index
    }
    // 设置已选中项
    fun setAlreadySelectedIndex(index: Int) {
        mAlreadySelectedIndex.value = index
    }

    // 设置当前操作的菜品信息
    fun setCurrentDish(orderDish: OrderDishDetail, refreshDishDetailFlag: Boolean) {
        // Stores the dish first. The detail request for its dishId is sent only when
        // refreshDishDetailFlag is true.
        mCurrentOrderDish.value = orderDish
        if (refreshDishDetailFlag) {
            getDishDetail(orderDish.dishId)
        }
    }

    /****** 改单操作 ******/
    // 保存堂食取号标识
    fun saveTakeNo(takeNo: String) {
        mDataStrategy.saveTakeNo(takeNo)
    }

    /*** 菜品操作 类型 ***/

    // 编辑称重商品重量
    fun editWeighDish(count: Int, multiple: Int) {
        mDataStrategy.editWeighDish(count, multiple)
    }

    // 菜品数量减一
    fun reduceDish() {
        // Computes the new absolute count, not a delta, and passes the cart row id, that count and
        // the dishId to the strategy. With mUnionFlag on, the must-dish view hidden and
        // mTableCount 3, a count of 5 becomes 2.
        var currentDish = mCurrentOrderDish.value ?: return

        // Rows with a count of zero or less are ignored, so no request is made for them.
        if (currentDish.count <= 0) {
            return
        }

        // 拼桌后，非选品模式下数量增减时每次减桌位数
        var count = currentDish.count
        if (mUnionFlag && !mIsShowMustView)
            count -= mTableCount
        else {
            count--
        }

        // Keeps the target from going negative. With 3 tables, a count of 2 gives -1, which is
        // sent as 0.
        count = if (count < 0) {
            0
        } else {
            count
        }
        mDataStrategy.reduceDish(currentDish.id, count, currentDish.dishId)
    }

    // 菜品数量加一
    fun plusDish() {
        // Like reduceDish, this sends an absolute count. With mUnionFlag on, the must-dish view
        // hidden and 3 tables, a count of 2 becomes 5; otherwise 2 becomes 3.
        var currentDish = mCurrentOrderDish.value ?: return

        if (currentDish.count <= 0) {
            return
        }

        // 拼桌后，非选品模式下数量增减时每次加桌位数
        var count = currentDish.count
        if (mUnionFlag && !mIsShowMustView)
            count += mTableCount
        else {
            count++
        }

        mDataStrategy.plusDish(currentDish.id, count, currentDish.dishId)
    }

    // 修改菜品数量
    fun modifyDishCount(newCount: Int) {
        // Targets below 1 are rejected, so this method never deletes a dish.
        if (newCount < 1) {
            return
        }


        var currentDish = mCurrentOrderDish.value ?: return

        if (currentDish.count <= 0) {
            return
        }

        // 拼桌后，非选品模式下数量乘以桌位数
        var count = newCount
        // With 3 shared tables, a requested 2 is sent as 6. The result goes through plusDish as an
        // absolute target, so it can raise or lower the count.
        if (mUnionFlag && !mIsShowMustView)
            count = newCount * mTableCount

        mDataStrategy.plusDish(currentDish.id, count, currentDish.dishId)
    }

    // 删除菜品
    fun deleteDish() {
        mDataStrategy.deleteDish()
    }

    // 编辑菜品规格 做法
    fun editSizeAndFlavor(sizeId: String, flavorDetailIdList: ArrayList<String>) {
        mDataStrategy.editSizeAndFlavor(sizeId, flavorDetailIdList)
    }

    // 编辑菜品加料
    fun editSide(sideList: ArrayList<DishSide>) {
        mDataStrategy.editSide(sideList)
    }

    // 编辑菜品备注
    fun editDishRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        mDataStrategy.editDishRemark(remarkList, inputRemark)
    }

    // 编辑整单菜品备注
    fun editDishWholeRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        mDataStrategy.editDishWholeRemark(remarkList, inputRemark)
    }

    // 菜品打包
    fun packDish(packFlag: Boolean) {
        mDataStrategy.packDish(packFlag)
    }

    // 整单打包
    fun wholePack() {
        mDataStrategy.wholePack()
    }

    // 菜品折扣
    fun discountReduce(discountFlag: Boolean, discountType: Int, discountPrice: Long) {
        mDataStrategy.discountReduce(discountFlag, discountType, discountPrice)
    }

    // 菜品取消折扣
    fun cancelDiscount() {
        mDataStrategy.cancelDiscount()
    }

    // 赠送菜品
    fun giveDish(
        count: Int,
        giveFlag: Boolean,
        coverFlag: Boolean,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        mDataStrategy.giveDish(
            count,
            giveFlag,
            coverFlag,
            remarkList,
            inputRemark
        )
    }

    // 拆分
    fun separateDish() {
        mDataStrategy.separateDish()
    }

    // 编辑菜品价格
    fun editPrice(price: Long) {
        mDataStrategy.editPrice(price)
    }

    // 菜品退菜
    fun refundDish(
        isRefundDish: Boolean, printFlag: Boolean, count: Int?,
        tableDishCountList: ArrayList<DishAllocationInfo>?,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        mDataStrategy.refundDish(
            isRefundDish,
            printFlag,
            count,
            tableDishCountList,
            remarkList,
            inputRemark
        )
    }

    /*** 会员操作 ***/

    // 客户查询获取会员信息
    fun findMembershipByLast4(phoneLast4: String) {
        // Shows a loading dialog and replaces mMemberList with all members the server returns.
        request({
            fetchMembershipByLast4(phoneLast4)
        }, {
            mMemberList.value = it.membershipInfos
        }, {
            FindMembershipByLast4ErrorHandler(it)
        }, true)
    }

    // 获取当前已登录的会员
    fun getCurrentLoginMember(phoneLast4: String) {
        // Only the first match is used. An empty result leaves the logged-in member, phone and
        // recharge flag unchanged. No loading dialog is shown.
        request({
            fetchMembershipByLast4(phoneLast4)
        }, {
            if (it.membershipInfos.size > 0) {
                mLoginMemberInfo.value = it.membershipInfos[0]
                mShoppingMobile.value = it.membershipInfos[0].phone
                mMemberRechargeAvailable.value =
                    it.membershipInfos[0].rechargeRuleList.isNotEmpty()
            }
        }, {
            FindMembershipByLast4ErrorHandler(it)
        }, false)
    }

    // 登录会员信息
    fun memberLogin(memberPhone: String) {
        mDataStrategy.memberLogin(memberPhone)
    }

    // 清除已绑定的会员
    fun memberLogout() {
        mDataStrategy.memberLogout()
    }

    /*** 购物车（优惠）操作 ***/

    // 获取可用的优惠活动列表
    fun listAvailableActivity() {
        mDataStrategy.listAvailableActivity()
    }

    // 人工清除活动
    fun clearActivity() {
        // Marks automatic activity selection as finished before delegating, so a manual clear
        // counts as finished.
        mAutoSelectActivityFinished = true
        mDataStrategy.clearActivity()
    }

    // 选择活动
    fun selectActivity(activityId: String, isAutoSelect: Boolean = false) {
        // Only automatic selections set the finished flag; manual ones just delegate.
        if (isAutoSelect)
            mAutoSelectActivityFinished = true
        mDataStrategy.selectActivity(activityId)
    }
    /*** 批量操作 ***/

    // 切换批量模式
    fun toggleBatchModel() {
        // A null value counts as false, so the first call turns batch mode on. Every toggle
        // empties the selection and clears the select-all flag.
        mBatchModel.value = !(mBatchModel.value ?: false)
        mSelectedDishList.value = arrayListOf()
        mIsAllSelected.value = false
        // Posting the current index again makes its observers re-apply the selection after batch
        // mode ends.
        if (mBatchModel.value == false) {
            // 退出批量模式后，重新设置当前选中项
            setSelectedIndex(mSelectedIndex.value)
        }
    }

    // 选择/取消选择菜品
    fun toggleSelectedDish(node: BaseNode) {
        // Only OrderDishDetail nodes are handled; other node types are ignored. Membership uses
        // the list's contains check, so the same dish toggles between added and removed.
        if (node is OrderDishDetail) {
            var list = mSelectedDishList.value ?: arrayListOf()
            if (list.contains(node)) {
                list.remove(node)
            } else {
                list.add(node)
            }
            mSelectedDishList.value = list
            // Compares sizes only. With 4 dishes in the cart and 4 selected, select-all becomes
            // true; a null cart gives false.
            mIsAllSelected.value = mShoppingCar.value?.dishList?.size == list.size
        }
    }

    // 全选/全不选
    fun setAllSelected() {
        // Deselects everything when select-all is on. Otherwise it adds every cart dish not
        // already selected and keeps the earlier picks.
        if (mIsAllSelected.value) {// 取消全选
            mSelectedDishList.value = arrayListOf()
            mIsAllSelected.value = false
        } else {// 全选

            // An empty or missing cart leaves the selection and the flag unchanged.
            if ((mShoppingCar.value?.dishList?.size ?: 0) == 0) {
                return
            }
            var list = mSelectedDishList.value ?: arrayListOf()
            mShoppingCar.value?.dishList!!.forEach {
                if (!list.contains(it)) {
                    list.add(it)
                }
            }

            mSelectedDishList.value = list

            mIsAllSelected.value = true
        }
    }

    /*** 临时保存订单 ***/

    // 获取临时订单数量
    fun getTempOrderNum() {
        mDataStrategy.getTempOrderNum()
    }

    // 获取临时订单列表
    fun getTempOrderList() {
        mDataStrategy.getTempOrderList()
    }

    // 临时订单保存
    fun saveTempOrder() {
        mDataStrategy.saveTempOrder()
    }

    // 删除临时订单
    fun deleteTempOrder(id: String) {
        mDataStrategy.deleteTempOrder(id)
    }

    // 点击临时订单单子，将临时订单提取到下单车内
    fun popOrderToCar(id: String) {
        mDataStrategy.popOrderToCar(id)
    }

    // 将菜品分配至桌位
    fun allocateTableDish(allocationList: ArrayList<DishAllocationInfo>) {
        // Sends the current dish row id, or an empty string when no dish is current, together with
        // the car id and the per-table allocation list, and shows a loading dialog.
        request({

            val body = RequestBodyBuilder()
                .put("id", mCurrentOrderDish.value?.id ?: "")
                .put("shopCarId", mShopCarId)
                .put("allocationList", allocationList)
                .build()

            apiService.allocateTableDish(body)
        }, {
            AllocateTableDishOnSuccess(it)
        }, {
            AllocateTableDishOnError(it)
        }, true)
    }

    /*** 前厅上下单业务 ***/

    // 获取必选菜品列表
    fun getMustDishList() {
        mDataStrategy.getMustDishList()
    }

    // 确定必选项菜品
    fun confirmMustDish() {
        mDataStrategy.confirmMustDish()
    }

    // 下单叫号
    fun waitForCall(waitFlag: Boolean) {
        mDataStrategy.waitForCall(waitFlag)
    }

    // 下单做菜
    fun makeDish() {
        // The body is built inside the request block, so it reads the batch state and selection
        // when the request runs.
        request({
            val builder = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)

            // In batch mode the ids of all selected dishes are sent; otherwise a single-item list
            // holds the current dish id, or an empty string when there is none.
            if (mBatchModel.value == true) {
                builder.put("dishList", mSelectedDishList.value?.map { it.id } ?: arrayListOf<String>())
            } else {
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }

            val body = builder.build()
            apiService.makeDish(body)
        }, {
            // On success the server's cart replaces the local one, the index is posted again, and
            // the returned printer task ids are queued for printing.
            mShoppingCar.value = it
            // 重新设置当前选中项
            setSelectedIndex(mSelectedIndex.value)

            PrintTaskManager.getInstance(App.getInstance())
                .addTasks(it.printerTaskIds)
        }, {
            MakeDishError(it)
        }, true)
    }


    // Order-meal actions that send dish requests (urge, row, transfer, reprint), the
    // service-fee toggle and table sharing.

    fun urgeDish() {
        // Uses the same dish-list rule as makeDish. On success it only queues the returned print
        // tasks and does not replace the cart, and errors are ignored.
        val task: suspend () -> BaseResponse<ShoppingCar> = {
            val builder =
                RequestBodyBuilder()
                    .put("shopCarId", mShopCarId)
            // In batch mode all selected dishes are sent, otherwise only the current dish
            if (mBatchModel.value == true) {
                builder.put("dishList", (mSelectedDishList.value?.map { it.id }?: ArrayList<String>()))
            } else {
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }
            apiService.urgeDish(builder.build())
        }
        val success: (ShoppingCar) -> Unit = {
            PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
        }
        request(task, success, {}, true)
    }

    fun rowDish(rowFlag: Boolean) {
        // Sends rowFlag together with the dish list chosen by the same batch rule.
        val task: suspend () -> BaseResponse<ShoppingCar> = {
            val builder =
                RequestBodyBuilder()
                    .put("shopCarId", mShopCarId)
                    .put("rowFlag", rowFlag)
            if (mBatchModel.value == true) {
                builder.put("dishList", (mSelectedDishList.value?.map { it.id }?: ArrayList<String>()))
            } else {
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }
            apiService.rowDish(builder.build())
        }

        // Leaves batch mode first, which empties the selection, then stores the returned cart and
        // re-posts the index.
        val success: (ShoppingCar) -> Unit = {
            if (mBatchModel.value == true) {
                toggleBatchModel()
            }
            mShoppingCar.value = it
            setSelectedIndex(mSelectedIndex.value)
        }
        request(task, success, {}, true)
    }

    fun transferDish(newShopCarId: String) {
        // Moves the chosen dishes to newShopCarId, sending mTurnDishCount as the count.
        val task: suspend () -> BaseResponse<ShoppingCar> = {
            val builder = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
                .put("newShopCarId", newShopCarId)
                .put("count", mTurnDishCount)
            if (mBatchModel.value == true) {
                builder.put("dishList", (mSelectedDishList.value?.map { it.id }?: ArrayList<String>()))
            } else {
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }
            apiService.transferDish(builder.build())
        }
        // After storing the returned cart, this success callback also reloads the order detail
        // before re-posting the index and queueing the print tasks.
        val success: (ShoppingCar) -> Unit = {
            mShoppingCar.value = it
            getOrderDetail()
            setSelectedIndex(mSelectedIndex.value)
            PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
        }
        request(task, success, {}, true)
    }

    fun reprintMakeTicket() {
        // Uses the same dish-list rule. The response carries only print tasks, which are queued.
        val task: suspend () -> BaseResponse<Tasks> = {
            val builder = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
            if (mBatchModel.value == true) {
                builder.put("dishList", (mSelectedDishList.value?.map { it.id }?: ArrayList<String>()))
            } else {
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }
            apiService.reprintMakeTicket(builder.build())
        }
        val success: (Tasks) -> Unit = {
            PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
        }
        request(task, success, {}, true)
    }

    fun reprintCustomerTicket() {
        // Reprints for the whole car; no dish list is sent.
        val task: suspend () -> BaseResponse<Tasks> = {
            val builder = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
            apiService.reprintCustomerTicket(builder.build())
        }
        val success: (Tasks) -> Unit = {
            PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
        }
        request(task, success, {}, true)
    }


    fun openOrCloseServiceFee(useServiceFeeFlag: Boolean) {
        mDataStrategy.openOrCloseServiceFee(useServiceFeeFlag)
    }

    fun shareTable(customerNum: String, memberPhone: String) {
        // The body is built at call time, so the current car becomes targetShopCarId.
        val body =
            RequestBodyBuilder()
                .put("customerNum", customerNum)
                .put("memberPhone", memberPhone)
                .put("targetShopCarId", mShopCarId)
                .build()
        val task: suspend () -> BaseResponse<ShareTableReturnBean> = { apiService.shareTable(body) }
        // Switches this screen to the returned car. The id and version are updated first, so the
        // map entry and the calls that follow see the new car. A new car is then fetched (full or
        // fast, as mode decides), the pay layout is hidden and the must-dish list is reloaded.
        val success : (ShareTableReturnBean) -> Unit = {
            mShopCarId = it.shopCarId
            mCurVersion = ""
            appViewModel.dishListParamsMap.put(mShopCarId, mCurVersion)
            getNewShopCar()
            hidePayOrderLayout()
            getMustDishList()
        }
        request(task, success, {}, true)
    }



    /**
     * 取消餐台
     */
    fun cancelTable() {
        // On success, sends a TABLE_EMPTY event with zero customers for this car and sets the exit
        // flag. On failure, shows the server's error message.
        val body = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
                .build()
        request({
            apiService.cancelTable(body)
        }, {
            //发送餐台状态通知
            globalEventViewModel.sendTableStateEvent(TableStateEvent(shopCarId = mShopCarId, tableState = TableStateEvent.TABLE_EMPTY, customerCount = 0))
            mExitFlag.value = true
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 取消已点餐台
     */
    fun cancelOrderedTable(printFlag: Boolean) {
        // Like cancelTable, but for a table that already has orders; printFlag is passed to the
        // server.
        val body = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
                .put("printFlag", printFlag)
                .build()
        request({
            apiService.cancelOrderedTable(body)
        }, {
            //发送餐台状态通知
            globalEventViewModel.sendTableStateEvent(TableStateEvent(shopCarId = mShopCarId, tableState = TableStateEvent.TABLE_EMPTY, customerCount = 0))
            mExitFlag.value = true
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 锁台
     */
    fun lockTable() {
        val body = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
                .build()
        request({
            apiService.lockTable(body)
        }, {
            Tip.toast("锁台成功")
            // Unlike the cancel methods, the lock event carries the current customer count.
            globalEventViewModel.sendTableStateEvent(TableStateEvent(tableState = TableStateEvent.TABLE_LOCK, shopCarId = mShopCarId,
                    customerCount = mCustomerCount.value))
            mExitFlag.value = true
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 打印预结单
     */
    fun printAdvanceStatement() {
        // The body is built inside the request block, so mShopCarId is read when the request
        // runs.
        request({
            val body = RequestBodyBuilder()
                    .put("shopCarId", mShopCarId)
                    .build()
            apiService.printAdvanceStatement(body)
        }, PrintAdvanceStatementSuccess, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 修改台位就餐人数
     */
    fun modifyTableCustomerNum(customerNum: Int) {
        // The local customer count changes only after the server accepts the new number.
        request({
            val body = RequestBodyBuilder()
                    .put("shopCarId", mShopCarId)
                    .put("customerNum", customerNum)
                    .build()
            apiService.modifyTableCustomerNum(body)
        }, {
            mCustomerCount.value = customerNum
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 查询订单详情
     */
    fun getOrderDetail() {
        mDataStrategy.getOrderDetail()
    }

    fun getOrderDetailForMember(callback: () -> Unit) {
        // Always fetches from the server, bypassing the strategy. The callback runs only after
        // mOrderDetail is set, and not at all when the request fails.
        request({
            apiService.getOrderDetail(mShopCarId)
        }, {
            mOrderDetail.value = it
            callback()
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 查询当前班次是否已开启
     */
    fun isCurrentUserTurn() {
        // The app-wide shift flag is updated on every success. The screen flag changes only when
        // no shift is open and the dialog state is not yet saved; it is then saved, so later calls
        // leave the screen flag alone.
        request({
            fetchIsCurrentUserTurn()
        }, { turn ->
            if (!turn && !Repository.getInstance().isOpenTurnDialogShowed()) {
                mIsTurnStarted.value = turn
                Repository.getInstance().savaOpenTurnDialogState(true)
            }
            appViewModel.isTurnStarted.value = turn

        }, {
            Tip.toast(it.errorMsg)
        }, false)
    }

    /**
     * 创建订单
     * @param couponList 优惠券列表
     * @param onCreditCustomerId 挂账客户Id
     * @param onCreditCustomerPwd 挂账客户密码
     */
    fun createOrder(orderType: Int, paidAmount: Int, authCode: String,
                    quickPayFlag: Boolean = false,
                    chargeAccountName: String = "",
                    memberPwd: String? = null,
                    couponList: MutableList<CouponInfo> = mutableListOf(),
                    customerId: String = "",
                    password: String = "",
                    depositCard: Deposit? = null) {

        // Starts the pay-click trace before either payment path runs.
        TraceUtil.clickStartRecord(TraceUtil.EVENT_CLICK_PAY)

        // quickPayFlag is used only on the fast-order path; the full-order path does not take it.
        if (mIsFullOrder) {
            fullOrderPay(orderType, paidAmount, authCode, chargeAccountName, memberPwd, couponList, customerId, password, depositCard)
        } else {
            fastOrderPay(orderType, paidAmount, authCode, quickPayFlag, chargeAccountName, memberPwd, couponList, customerId, password, depositCard)
        }
    }

    /**
     * 本地订单达到2000条时提示上传，否则交给当前策略支付
     * @param couponList 优惠券列表
     * @param onCreditCustomerId 挂账客户Id
     * @param onCreditCustomerPwd 挂账客户密码
     */
    private fun fastOrderPay(payType: Int, payAmount: Int, authCode: String,
                             quickPayFlag: Boolean,
                             chargeAccountName: String,
                             pwd: String?,
                             couponList: MutableList<CouponInfo>,
                             onCreditCustomerId: String,
                             onCreditCustomerPwd: String,
                             deposit: Deposit?) {
        // Loads every local order for the logged-in shop before paying. At 2000 or more, the list
        // is posted for an upload prompt and no payment is made; at 1999, the strategy pays.
        viewModelScope.launch {
            val shopId = Repository.getInstance().getLoginInfo().shopId
            val allOrder = GlobalScope.async { fetchAllOrders(shopId) }.await()
            if (allOrder.size >= 2000) {
                mTipOffsiteOrderUpload.value = allOrder
            } else {
                mDataStrategy.fastOrderPay(payType, payAmount, authCode, quickPayFlag, chargeAccountName, pwd, couponList, onCreditCustomerId, onCreditCustomerPwd,deposit)
            }
        }
    }

    fun placePreOrder(exitFlag: Boolean) {
        mDataStrategy.placePreOrder(exitFlag)
    }

    /**
     * 交给当前策略支付
     * @param couponList 优惠券列表
     * @param onCreditCustomerId 挂账客户Id
     * @param onCreditCustomerPwd 挂账客户密码
     */
    private fun fullOrderPay(payType: Int, payAmount: Int, authCode: String,
                             chargeAccountName: String,
                             pwd: String?,
                             couponList: MutableList<CouponInfo>,
                             onCreditCustomerId: String,
                             onCreditCustomerPwd: String,
                             deposit: Deposit?) {
        // Passes straight through to the active strategy, with no order-count check.
        mDataStrategy.fullOrderPay(payType, payAmount, authCode, chargeAccountName, pwd, couponList, onCreditCustomerId, onCreditCustomerPwd, deposit)
    }

    // 查询正在支付的订单状态
    fun queryOrderStatus() {
        // Polls the order detail without a dialog and ignores errors. A result that arrives after
        // paying has stopped is discarded.
        request({
            apiService.getOrderDetail(mShopCarId)
        }, success@{
            // 不在支付中，不更新订单状态
            if (!mPayingFlag.value) {
                return@success
            }
            mOrderDetail.value = it
            val payList = it.payInfoList
            when {
                // With no payments at all, the paying id and cancel flag are cleared, but
                // mPayingFlag stays as it is.
                payList.isNullOrEmpty() -> {
                    mPayingId = null
                    mCancelPayingFlag.value = false
                    return@success
                }
                else ->
                    for (payInfo in payList) {
                        // ispaying 是否支付中，根据轮训结果设置订单PayingId和PayingFlag；
                        if (payInfo.isPaying()) {
                            // The first payment still in progress supplies the id that
                            // cancelPayingOrder will send, and mPayingFlag stays on.
                            mPayingId = payInfo.id
                            return@success
                        }
                    }
            }
            // Payments exist but none is still paying, so the paying state ends.
            mPayingId = null
            mPayingFlag.value = false
        }, {
        }, false)
    }

    // 取消正在支付的订单
    fun cancelPayingOrder() {
        // Sends the id found by the last poll, or an empty string when none was found.
        request({
            RequestBodyBuilder()
                    .put("paymentId", mPayingId ?: "")
                    .put("shopCarId", mShopCarId)
                    .build()
                    .let {
                        apiService.cancelOrderPayment(it)
                    }
        }, {
            mCancelPayingFlag.value = true
        }, {
            // A failed cancel also ends the paying state, and the server's error message is shown.
            mPayingFlag.value = false
            Tip.toast(it.errorMsg)
        }, true)
    }

    // 撤销支付
    fun cancelOrderPayment(paymentId: String) {
        // The order detail is reloaded whether the revoke succeeds or fails.
        request({
            RequestBodyBuilder()
                    .put("paymentId", paymentId)
                    .put("shopCarId", mShopCarId)
                    .build()
                    .let {
                        apiService.cancelOrderPayment(it)
                    }
        }, {
            // 撤销支付后，请求订单详情，更新支付状态；
            getOrderDetail()
        }, {
            // 失败时刷新订单详情并提示错误
            getOrderDetail()
            Tip.toast(it.errorMsg)
        }, true)
    }

    // 抹零交易
    fun wipeZero(zeroFlag: Boolean, zeroAmount: Int) =
            mDataStrategy.wipeZero(zeroFlag, zeroAmount)

    // 找零交易
    fun changePay(changeAmount: Int) =
            mDataStrategy.changePay(changeAmount)

    // 撤销
    fun revokePay(payType: String, payAmount: Int, id: String, ordId: String? = mShopCarId) {
        // The default ordId is mShopCarId as it is when this is called.
        mDataStrategy.revokePay(payType, payAmount, id, ordId)
    }

    // 线上 撤销交易
    fun revokePayOnline(payType: String, payAmount: Int, id: String, ordId: String?) {
        // 撤销交易，性能打点
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_REVOKE_PAY)
        // A null ordId falls back to the current car id. On success the response replaces
        // mOrderDetail directly and a toast is shown at a dp-converted offset.
        request({
            RequestBodyBuilder()
                    .put("payType", payType)
                    .put("payAmount", payAmount)
                    .put("id", id)
                    .put("shopCarId", ordId ?: mShopCarId)
                    .build()
                    .let {
                        apiService.revokePay(it)
                    }
        }, {
            // 撤销交易，性能打点
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_REVOKE_PAY)
            mOrderDetail.value = it
            Tip.toastDarkRight(
                    appContext.getString(R.string.revoke_success),
                    dp2px(appContext, 137),
                    dp2px(appContext, 340))
        }, {
        }, true)
    }

    // 结单
    fun finishOrder(depositRefund: DepositRefundReqBean? = null) =
            mDataStrategy.finishOrder(depositRefund)

    // 充值信息
    fun queryMemberInfo() {
        // 没有手机号，不用查询会员信息
        if (mShoppingMobile.value.isNullOrEmpty()) {
            // Nothing is requested without a phone number.
            return
        }
        request({
            apiService.rechargeInfo(mShoppingMobile.value!!)
        }, success@{
            // Stores the remaining-balance info and whether a password is required for it.
            mMemberLeftAmountBean.value = it
            mMemberUsePwd = it.usePassword
        }, {
        }, false)
    }

    // 提示库存预警
    fun tipStockWarnText(stockWarnList: List<StockWarnBean>) {
        // An empty list shows nothing. Otherwise each warning gets its own line, ending with a
        // newline, and all of them appear in a single toast.
        if (stockWarnList.isEmpty()) {
            return
        }
        val warnText = StringBuilder()
        for (stockWarn in stockWarnList) {
            warnText.append("${stockWarn.getWarnText()}\n")
        }
        Tip.toast(warnText.toString())
    }

    fun checkMeituanAuth() {
        // Shows a loading dialog; a failed check leaves the flag unchanged.
        request({
            apiService.getMeiTuanAuthStatus()
        }, {
            mAuthMeituan.value =  it.meituanBindStatus == CouponPlatformAuthStatus.GRANT.typeInt
        }, {
        }, true)
    }

    fun checkTictokAuth() {
        request({
            apiService.getDouyinAuthStatus()
        }, {
            mAuthTictok.value =  it.douyinBindStatus == CouponPlatformAuthStatus.GRANT.typeInt
        }, {
        }, true)
    }

    fun checkoutMethodlist() {
        request({
            apiService.checkoutMethodlist()
        }, {
        }, {
        }, false)
    }

    // 添加临时菜品
    fun addOrEditTempDish(id: String?, dishName: String, categoryId: Int, price: Int, count: Int,
                          stallIdList: List<Int>, unitId: Int) {
        mDataStrategy.addOrEditTempDish(id, dishName, categoryId, price, count, stallIdList, unitId)
    }

    // 查询选择赊账用户
    fun queryOnCreditCustomers(queryKey: String){
        // An empty result is still stored, so an earlier list is cleared, and a not-found toast is
        // shown.
        request({
            apiService.getOnCreditCustomer(queryKey)
        }, {
            mOnCreditCustomers.value = it
            if(it.isEmpty()){
                Tip.toastDarkCenter("未查询到对应的手机号或姓名")
            }
        }, {
        }, true)
    }

    // 查询押金详情
    fun getDepositDetail(paymentId: String){
        // Stores the deposit detail for the given payment id.
        request({
            apiService.getDepositDetail(paymentId)
        }, {
            mDepositDetail.value = it
        }, {
        }, true)
    }


    /**
     * True only when every condition holds: no cancelled payment, the auto-settle setting for the
     * current mode (table or fast) is on, nothing remains to pay, an order id exists, the cart's
     * platformType is not "7", and a shift is open. A remainAmount of 1 prevents auto-finish.
     */
    fun canAutoFinish(it: OrderDetail): Boolean =
        !mIsCancelPay &&
                (if (mIsFullOrder) Repository.getInstance().syjSettings.tableAutoSettle else Repository.getInstance().syjSettings.fastAutoSettle)
                && it.remainAmount == 0 && !it.ordId.isNullOrEmpty()
                && mShoppingCar.value?.platformType != "7"
                && appViewModel.isTurnStarted.value == true

    fun getMemberCouponList(
        chooseCouponList: ArrayList<MemberCoupon> = arrayListOf(),
        notifyItemPosition: Int? = null,
        queryType: CouponQueryType = CouponQueryType.query
    ) {
        // Delegates to the strategy, which receives the same chosen list, item position and query
        // type.
        mDataStrategy.getMemberCouponList(chooseCouponList, notifyItemPosition, queryType)
    }

    fun realGetMemberCouponList(
        chooseCouponList: ArrayList<MemberCoupon> = arrayListOf(),
        notifyItemPosition: Int? = null,
        queryType: CouponQueryType = CouponQueryType.query
    ) {
        // 优惠券：只在 mIsFullOrder ｜｜ mIsFromOrder 才传 mShopCarId
        mMemberCouponInfo.value?.notifyItem = false
        val simpleCouponList = ArrayList<MemberCouponSimpleRequestBean>()
        chooseCouponList.forEach {
            simpleCouponList += MemberCouponSimpleRequestBean().convertToSimple(it)
        }
        request({
            // For fast orders not opened from an order, the car id is sent as an empty string.
            RequestBodyBuilder()
                .put("shopCarId", if (mIsFullOrder || mIsFromOrder) mShopCarId else "")
                .put("chooseCouponList", simpleCouponList)
                .build().run {
                    apiService.listMemberCoupon(this)
                }

        }, {
            // A successful coupon load moves the screen to the online strategy and marks marketing
            // pay, so later strategy checks keep it online.
            setOnlineStrategy()
            mIsMarketingPay = true
            // First load: available coupons are placed first, then unavailable ones, each group in
            // server order. Items whose available is null are left out. If the result is empty,
            // the server's list is kept unchanged.
            if (chooseCouponList.isEmpty()) {
                // 只是第一次获取数据，默认不选优惠券
                val list = ArrayList<MemberCoupon>().apply {
                    it.list?.let { list ->
                        addAll(list.filter { item -> item.available == true })
                        addAll(list.filter { item -> item.available == false })
                    }
                }
                list.takeIf { it.isNotEmpty() }?.let { newList ->
                    it.list = newList
                }
                mMemberCouponInfo.value = it

            } else {
                // 更新数据

                // 获取当前未修改的最新数据
                mMemberCouponInfo.value?.list?.forEach { oldItem ->
                    // 用新数据更新除选中数量外的内容
                    it.list?.filter { newItem -> newItem.groupId == oldItem.groupId }
                        ?.run {
                            oldItem.updateExceptNum(this[0])
                        }
                    // 更新数据的选中数量
                    chooseCouponList.forEach { choosenItem ->
                        if (choosenItem.groupId == oldItem.groupId) {
                            oldItem.updateNum(choosenItem)
                        }
                    }
                }

                // 将优惠券按可用状态排序，再修正选中数量
                val list = ArrayList<MemberCoupon>().apply {
                    // Re-sorts with available coupons first and caps each count. An available
                    // coupon with availableNum 2 and num 3 ends at 2; an unavailable one drops to
                    // 0.
                    mMemberCouponInfo.value?.list?.let { list ->
                        addAll(list.filter { item -> item.available == true })
                        addAll(list.filter { item -> item.available == false })
                        forEach { item ->
                            if (item.available == true) {
                                item.num = item.availableNum.coerceAtMost(item.num)
                            } else {
                                item.num = 0
                            }
                        }
                    }
                }
                mMemberCouponInfo.value?.list = list
                // Posts the same object again so observers see the in-place changes.
                mMemberCouponInfo.value = mMemberCouponInfo.value
            }
        }, {
            // 数量调整失败时通知界面刷新对应项
            if (notifyItemPosition != null && queryType == CouponQueryType.query) {
                mMemberCouponInfo.value?.notifyItem = true
                mMemberCouponInfo.value = mMemberCouponInfo.value
            }
        }, true)
    }

    fun updateMemberCouponCount(
        position: Int?,
        allData: MutableList<MemberCoupon>,
        queryType: CouponQueryType = CouponQueryType.query
    ) {
        // Keeps only coupons with a count above 0 and passes them as the chosen list. If none
        // qualify, the list is empty and the success path treats it as a first load.
        ArrayList(allData).filter { memberCoupon ->
            memberCoupon.num > 0
        }.let {
            ArrayList(it)
        }.run {
            getMemberCouponList(this, position, queryType)
        }
    }

    fun chooseMemberCoupon(hideCouponLayout: () -> Unit) {
        // Each selected coupon is sent as its groupId and count. Unlike the coupon list request,
        // the car id is sent only in full-order mode.
        val selectedList: ArrayList<MemberCoupon> =
            if (mMemberCouponInfo.value == null) ArrayList() else mMemberCouponInfo.value!!.getSelectedCouponList()
        val list = ArrayList<MemberCouponSimpleRequestBean>()
        selectedList.forEach {
            list += MemberCouponSimpleRequestBean(it.groupId, it.num)

        }
        request({
            RequestBodyBuilder()
                .put("shopCarId", if (mIsFullOrder) mShopCarId else "")
                .put("chooseCouponList", list)
                .build().run {
                    apiService.chooseMemberCoupon(this)
                }

        }, {
            // On success the screen moves to online and marketing pay, reloads the order detail
            // and cart, re-queries the member when a phone is known, and then hides the coupon
            // layout; a failure leaves it open.
            setOnlineStrategy()
            mIsMarketingPay = true
            getOrderDetail()
            getShoppingCar()
            mShoppingMobile.value?.let { mobile ->
                getCurrentLoginMember(mobile)
            }
            hideCouponLayout()
        }, { }, true)
    }

    fun loginAuthorize(
        tabType: Int,
        account: String,
        code: String,
        payType: String,
        payAmount: Int,
        id: String,
        ordId: String?,
        callBack: () -> Unit
    ) {
        // Always uses the online strategy, whichever strategy is active.
        mOnlineStrategy.loginAuthorize(tabType, account, code, payType, payAmount, id, ordId, callBack)
    }

    fun cacheAccumulateWeight(weight: Int) {
        // Adds only while the continuous-weighing setting is on; otherwise the call is ignored.
        // The total accumulates in BigDecimal, so weights 150 then 200 give 350.
        if (!Repository.getInstance().continuationWeighState) {
            return
        }
        val weightDec = BigDecimal(weight.toString())
        accumulateWeight = accumulateWeight.add(weightDec)
    }

    // Member-coupon, points, discount-activity and sale-activity operations of the
    // order view model. They call the server and then refresh the order state.

    /**
     * 取消会员券
     */
    fun cancelMemberCoupon(coupon: MarketingCouponBean) {
        // The car id is sent only in full-order mode. On success the order detail, cart and
        // logged-in member are refreshed.
        request(
            {
                val paramsBuilder = RequestBodyBuilder()
                    .put("shopCarId", if (mIsFullOrder) mShopCarId else "")
                    .put("couponId", coupon.couponId)
                apiService.cancelMemberCoupon(paramsBuilder.build())
            }, {
                getOrderDetail()
                getShoppingCar()
                mShoppingMobile.value?.let { getCurrentLoginMember(it) }

            }, { }, true
        )
    }

    /**
     * 取消会员积分
     */
    fun cancelMemberPointsUse() {
        // In full-order mode the car id is sent as ordId; otherwise the loaded order's ordId is
        // sent, or an empty string when none is loaded.
        request(
            {
                val paramsBuilder = RequestBodyBuilder()
                    .put("ordId", if (mIsFullOrder) mShopCarId else mOrderDetail.value?.ordId ?: "")
                apiService.pointsRevokePay(paramsBuilder.build())
            }, {

                getOrderDetail()
                getShoppingCar()
                mShoppingMobile.value?.let { getCurrentLoginMember(it) }
            }, { }, true
        )
    }

    fun getNDiscountDetail(activityName: String = "", activityId: String) {
        // The response is tagged with the caller's activity name and id before it is published, so
        // the detail view knows which activity it belongs to.
        request(
            {
                val paramsBuilder = RequestBodyBuilder()
                    .put("shopCarId", if (mIsFullOrder) mShopCarId else "")
                apiService.getAvailableDishListForActivity(paramsBuilder.build())
            },
            {
                it.activityName = activityName
                it.activityId = activityId
                mNDiscountDetail.value = it
            },
            { }, true
        )
    }

    fun updateNDiscountDish(list: ArrayList<NDiscountActivityDish>) {
        // Each dish is reduced to its size id and chosen count for the request. On success the
        // order detail, cart and member are refreshed.
        val dishList =  ArrayList<NDiscountActivityReq>()
        list.forEach {
            dishList.add(NDiscountActivityReq(it.sizeId, it.chooseCount))
        }
        request(
            {
                val paramsBuilder = RequestBodyBuilder()
                    .put("shopCarId", if (mIsFullOrder) mShopCarId else "")
                    .put("dishList", dishList)
                apiService.updateActivityRelDish(paramsBuilder.build())
            }, {

                getOrderDetail()
                getShoppingCar()
                mShoppingMobile.value?.let { getCurrentLoginMember(it) }
            }, { }, true
        )
    }


    /**
     * 查询用户积分信息
     */
    fun getMemberPointsInfo() {
        // Sends the order id chosen as in cancelMemberPointsUse, the selected recharge amount (0
        // when null) and the points in use (0.0 when null).
        request(
            {
                apiService.queryAvailablePoints(
                    if (mIsFullOrder) mShopCarId else mOrderDetail.value?.ordId ?: "", mMemberRechargeAmount.value?:0,
                    mMemberUsePoints.value?:0.0
                )
            }, { mMemberPointsInfo.value = it },
            { }, true
        )
    }


    /**
     * 编辑称重
     */
    fun editWeight(weight: String) {
        mDataStrategy.editWeight(weight)
    }

    /**
     * 免单活动冲突检查
     */
    fun freeActivityConflictCheck() {
        mDataStrategy.freeOrderCheck()
    }

    /**
     * 自由下单确认
     */
    fun freeOrderConfirm(reason: String) {
        // 数据策略实例发起自由下单请求
        mDataStrategy.freeOrderConfirm(reason, mMakeOrderFlag, mCustomerOrderFlag, mPrintTicketFlag)
    }

    /**
     * 取消自由下单
     */
    fun freeOrderCancel() {
        mDataStrategy.freeOrderCancel()
    }

    /**
     * 全单取消所有活动
     */
    fun overAllCancel() {
        mDataStrategy.overAllCancel()
    }

    /**
     * 选择满减/折活动
     *
     * @param type 活动类型
     */
    fun selectOverallActivity(type: Int, value: Int, reason: String) {
        // type, value and reason are passed to the strategy unchanged.
        mDataStrategy.selectOverallActivity(type, value, reason)
    }

    /**
     * 算价
     */
    fun trialSelectOverallActivity() {
        mDataStrategy.trialSelectOverallActivity()
    }


    /**
     * 检查自动选择活动
     *
     * @param activities 活动列表
     * @return 自动入选活动
     */
    fun checkAutoActivity(activities: ArrayList<SaleActivity>): SaleActivity? {
        // Returns the first activity marked needAutoSelect, in list order, or null when the list
        // is empty or none is marked. For [plain, auto A, auto B], the result is A.
        val autoSaleActivity: SaleActivity? = if (activities.isEmpty()) null else {
            var result: SaleActivity? = null
            for (activity in activities) {
                if (activity?.needAutoSelect == true) {
                    result = activity
                    break
                }
            }
            result
        }
        return autoSaleActivity
    }
}
