package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSizeBarcode
import com.talvilia.cashpos.data.model.bean.orderMeal.FreeOrderConflictBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberPointsInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailtAuthBean
import com.talvilia.cashpos.data.model.bean.orderMeal.RefundInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.util.ShopCarUtil
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.callback.livedata.BooleanLiveData
import com.ixdevo.fushi.ext.request
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

// This file is an excerpt: part 3 of 9 of the OrderMealViewModel class. It covers the
// offline and online data strategies, the shopping car sync, menu polling, and the
// dish, meal set and member activity actions. Members declared in other parts that
// this code uses:
//   mShoppingCar: MutableLiveData<ShoppingCar>
//   mShopCarId: String
//   mIsSearchDish: Boolean
//   mIsShowMustView: Boolean
//   mIsOnResume: Boolean
class OrderMealViewModel : BaseViewModel() {

    /**
     * 是否走过离线逻辑流程
     */
    var mOfflineFlag: Boolean = false

    var mNotOrderClick: Boolean = true

    /**
     * 是否是离线（本地数据）模式
     */
    var mIsLocalData = false

    /**
     * 同步购物车的时候是否曾经出现过错误，如果曾经出现过错误，就走在线模式的购物车流程
     */
    private var mIsSyncShoppingCarError: Boolean = false

    private var mIsCancelPay: Boolean = false

    private var mIsFromOrder: Boolean = false

    private var mIsFullOrder: Boolean = false

    private var mIsMarketingPay: Boolean = false

    private var mIsSelectOverall: Boolean = false

    var mScanPayResult = MutableLiveData<PayFailtAuthBean>()

    val mBarcodeMap = HashMap<String, DishSizeBarcode>()

    var mCloseTempDishPopup = BooleanLiveData()

    var mOnCreditCustomers = MutableLiveData<ArrayList<OnCreditCustomer>>()

    var mOnCreditResult = BooleanLiveData()

    var mDepositDetail = MutableLiveData<Deposit>()

    var mDepositRefundFinished = BooleanLiveData()

    var mNDiscountDetail = MutableLiveData<NDiscountDetail>()

    private val mOnlineStrategy = OnlineOrderMealDataStrategy(this)

    private val mLocalStrategy = LocalOrderMealDataStrategy(this)

    private var mDataStrategy: OrderMealDataStrategy = mOnlineStrategy

    var mTipOffsiteOrderUpload = MutableLiveData<List<CateringOrderEntity>>()

    var mAuthorizeRefundInfo = MutableLiveData<RefundInfo>()

    var accumulateWeight = BigDecimal("0")

    var mBackToMemberView = false

    var mIsMemberQuickPay = false

    var mMemberPointsInfo = MutableLiveData<MemberPointsInfo>()

    var mFreeActivityConflictInfo = MutableLiveData<FreeOrderConflictBean>()

    var mAutoSelectActivityFinished = false

    /**
     * 设置当前设置购物车的数据来源为在线
     */
    fun setOnlineStrategy() {
        // The swap happens only on a change of mode, so a repeated call leaves mDataStrategy
        // untouched. The log line runs on every call, unlike in setLocalStrategy.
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
        // mIsLocalData and mDataStrategy are always changed together here and in
        // setOnlineStrategy, so mIsLocalData reflects which strategy is active.
        if (!mIsLocalData) {
            mDataStrategy = mLocalStrategy
            mIsLocalData = true
            LogUtils.e("走离线模式")
        }
    }

    /**
     * The checks run in priority order and the first match returns, so any of the earlier
     * conditions forces online mode whatever ShopCarUtil.checkLocalDataMode() returns. Only when
     * none of them match does the local data mode switch decide.
     */
    fun checkDataStrategy() {
        //如果当前不是整单模式，并且是快台在线支付，则使用在线的数据模式
        if (!mIsFullOrder && ShopCarUtil.isFastOnlinePay()) {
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

    //region 当前是否在支付状态
    private var mIsShowPayOrderLayout = BooleanLiveData()

    //正在支付订单
    fun showPayOrderLayout() {
        mIsShowPayOrderLayout.value = true
    }

    fun hidePayOrderLayout() {
        mIsShowPayOrderLayout.value = false
    }

    /**
     * The result is null until the pay layout has been shown or hidden once.
     */
    fun isShowPayOrderLayout() = mIsShowPayOrderLayout.value
    //endregion


    //region 跟服务端同步本地拼接好的数据
    fun syncLocalShopCar(syncSuccess: () -> Unit = {}) {
        // Sync runs only in local mode; in online mode nothing is sent and syncSuccess is never
        // called.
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
        mDataStrategy.getMenuDishList(isShowDialog)
    }

    /**
     * 菜品列表轮询的定时器
     */
    private var mDishListPoller: Timer? = null

    fun startPollingMenuList() {
        // Each call creates a new Timer and overwrites the field without cancelling the previous
        // one, so a repeated call leaves the earlier Timer still polling with no reference to
        // cancel it.
        mDishListPoller = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    //搜索中、必选弹窗显示中、支付中或页面不在前台时不刷新菜单列表
                    if (!mIsSearchDish && !mIsShowMustView && isShowPayOrderLayout() == false && mIsOnResume) {
                        // Polling always goes through mOnlineStrategy, even while mDataStrategy is
                        // the local strategy, so in offline mode the menu is still refreshed from
                        // the server.
                        mOnlineStrategy.getMenuDishList(false)
                    }
                }
            }, 4 * 60 * 1000L, 4 * 60 * 1000L)
        }
    }

    fun cancelPollingMenuList() {
        mDishListPoller?.cancel()
        mDishListPoller = null
    }

    /**
     * The poller is cancelled before super.onCleared() so the Timer thread stops once the
     * ViewModel is discarded.
     */
    override fun onCleared() {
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
        mDataStrategy.getShoppingCar()
    }


    /**
     * 重新获取一个新的购物车
     */
    fun getNewShopCar() {
        // Full-order mode asks the strategy for a full-order cart; otherwise a fast cart is
        // requested.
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

}
