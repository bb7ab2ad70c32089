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

// Shared state of the ordering screen: the dish, cart, table, member, payment and red-point live data.
class OrderMealViewModel(): BaseViewModel() {

    // 点餐界面状态 (桌台状态： 0、空闲  1、可点餐  2、可结算  3、可清台)
    var mTableState = TABLE_EMPTY
    /**
     * Lifecycle and order-progress flags below are plain fields; views must poll them, as they
     * emit no updates.
     */
    var mIsOnResume = false
    var mIsOrdered = false
    var mIsCancelPay = false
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
    private var mIsGetMustDishData = true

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
     * Both flags start true, the opposite default of the other plain flags above.
     */
    var mMakeOrderFlag = true
    var mCustomerOrderFlag = true
    /**
     * Starts as true rather than empty, so observers get a value as soon as they subscribe.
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
    /**
     * The dish detail being operated on and the one chosen in the detail view are separate streams
     * of the same type.
     */
    var mCurrentDishDetail = MutableLiveData<DishDetailBean>()
    var mChooseDetailDish = MutableLiveData<DishDetailBean>()
    var mUpdateMealSetFlag = false

    // 已选菜名索引
    var mAlreadySelectedIndex = IntLiveData()

    // 选中的分类索引
    var mSelectedIndex = IntLiveData()
    /**
     * Set, add and cut are kept as separate streams so an observer can tell which red-point change
     * happened.
     */
    var mSetRedPointDish = MutableLiveData<DishRedPointInfo>()
    var mAddRedPointDish = MutableLiveData<DishRedPointInfo>()
    var mCutRedPointDish = MutableLiveData<DishRedPointInfo>()
    var mRefreshRedPoint = BooleanLiveData()
    var mVipPriceFlag = BooleanLiveData()

    // 第三方券核验完成
    var mThirdCouponCheckFinished = BooleanLiveData()
    var mAuthMeituan = BooleanLiveData()
    var mAuthTictok = BooleanLiveData()

    // 购物车数据
    var mShoppingCar: MutableLiveData<ShoppingCar> = MutableLiveData()
    /**
     * Cart id and version start empty and are not live data; changing them does not notify
     * observers.
     */
    var mShopCarId = ""
    var mCurVersion = ""
    var mShoppingMobile = MutableLiveData<String>()
    /**
     * Holds a mutable list; changing the list in place does not notify observers, only setting a
     * new value does.
     */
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
    /**
     * Free-text input kept beside the selected remark list; the list is nullable, this string is
     * not.
     */
    var mGiveDishInput = ""

    // 退菜详情
    var mRefundDishRemark: ArrayList<RemarkInfo>? = ArrayList<RemarkInfo>()
    /**
     * Same pairing as the gift remarks, for refunded dishes.
     */
    var mRefundDishInput = ""

    // 营销活动列表
    var mActivityList = MutableLiveData<ArrayList<SaleActivity>>()
    /**
     * Plain string, so a change of selected activity is not observed.
     */
    var mSelectedActivityId = ""
    var mCloseMealSetPopup = BooleanLiveData()

    // 整单试算 true：是
    var mIsSelectOverall = false
    /**
     * Paired with mIsSelectOverall, which is a plain flag and not observed.
     */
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
     * Plain flag, not live data; reading it gives the current choice, but nothing is notified when
     * it changes.
     */
    var mMemberUsePwd = false

    // 会员使用的积分
    var mMemberUsePoints = MutableLiveData<Double?>()

    // 会员折扣后剩余的金额
    var mRemainAmountAfterMemberDiscount = MediatorLiveData<Int>()
    var mMemberRechargeAvailable = BooleanLiveData()

    // 会员营销活动列表
    var mMemberActivityList = MutableLiveData<ArrayList<MemberActivity>>()

    // 会员已选择的营销活动
    var mSelectMemberActivity = MutableLiveData<Map<Int?, MemberActivity?>?>()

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
    var mOrderDetail = MutableLiveData<OrderDetail>()
    var mFastOrderFinish = MutableLiveData<Boolean>()
    var mPayingFlag = BooleanLiveData()
    var mCancelPayingFlag = BooleanLiveData()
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
     * Plain flag with no observer; false means online.
     */
    var mOfflineFlag = false  // true：线下
    var mScanPayResult = MutableLiveData<PayFailtAuthBean>()
    var mTipOffsiteOrderUpload = MutableLiveData<List<CateringOrderEntity>>()
    /**
     * Private and not live data, so barcode lookups stay inside this class and observers are never
     * notified when it changes.
     */
    private val mBarcodeMap = HashMap<String, DishSizeBarcode>()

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
     * Both strategies receive this during construction, before later properties such as
     * mMemberPointsInfo and mFreeActivityConflictInfo are initialised, so their constructors must
     * not read those fields. Switching source means reassigning mDataStrategy; no new strategy
     * objects are built.
     */
    private val mOnlineStrategy = OnlineOrderMealDataStrategy(this)
    private val mLocalStrategy = LocalOrderMealDataStrategy(this)
    /**
     * Online is the default source until something reassigns it to the local strategy.
     */
    private var mDataStrategy: OrderMealDataStrategy = mOnlineStrategy

    /**
     * Nullable element type, so a null can be posted to clear the points info.
     */
    var mMemberPointsInfo = MutableLiveData<MemberPointsInfo?>()

    // 活动->赠菜 冲突
    var mFreeActivityConflictInfo = MutableLiveData<FreeOrderConflictBean>()

    /**
     * These values are the only ones mTableState is meant to hold; its initial value is
     * TABLE_EMPTY, so a new screen starts as an idle table.
     */
    companion object {
        // 点餐界面状态
        const val TABLE_EMPTY = 0 // 空闲
        const val TABLE_TO_ORDER = 1 // 可点餐
        const val TABLE_TO_SETTLE = 2 // 可结算
        const val TABLE_TO_CLEAR = 3 // 可清台

    }
}
