package com.talvilia.cashpos.ui.activity

import android.os.MessageQueue
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.adapter.MemberCouponAdapter
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.PayMethodType
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSaleItem
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

/**
 * The class generics VM and DB are never used: the superclass is fixed to OrderMealViewModel and
 * ActivityOrderMealBinding. Subclasses get those types whatever arguments they pass.
 */
open class OrderMealActivity<VM: BaseViewModel, DB: ViewDataBinding> : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    companion object {
        private const val INTENT_IS_CANCEL_PAY = "intent_is_cancel_pay"
        private const val INTENT_IS_FROM_ORDER = "intent_is_from_order"
        private const val INTENT_OFFLINE_FLAG = "intent_offline_flag"
        private const val INTENT_SHOPPING_CAR_ID = "intent_shopping_car_id"

        // 方便对应支付按钮状态
        const val PAY_BTN_STATE_DEFAULT = 0
        const val PAY_BTN_STATE_NO_DISH = 1
        const val PAY_BTN_STATE_FULL = 2
    }

    /**
     * Holds one of the PAY_BTN_STATE_* values and starts at PAY_BTN_STATE_DEFAULT. Any new state
     * needs its own distinct constant.
     */
    private var mPayBtnState = PAY_BTN_STATE_DEFAULT

    /**
     * Left null until created, so every access must be null-safe. Protected so that subclasses can
     * reach the dish list.
     */
    protected var mOrderMealListAdapter: OrderMealListAdapter? = null
    private var mQuickPayMethodListAdapter: BaseQuickAdapter<PayMethodType, BaseViewHolder>? = null
    private var mPayMethodListAdapter: BaseQuickAdapter<PayMethodType, BaseViewHolder>? = null
    private var mPayInfoListAdapter: BaseQuickAdapter<PayInfo, BaseViewHolder>? = null
    /**
     * Public, unlike the other adapters, so code outside the activity can read or replace it.
     */
    var mActivityListAdapter: BaseQuickAdapter<SaleActivity, BaseViewHolder>? = null
    protected var mOptListAdapter: BaseQuickAdapter<MealOptBean, BaseViewHolder>? = null
    private var mOrderSaleListAdapter: BaseQuickAdapter<OrderSaleItem, BaseViewHolder>? = null
    private var mAlreadyQuickOrderListAdapter: OrderMealListAdapter? = null
    private var mMemberActivityListAdapter: BaseQuickAdapter<MemberActivity, BaseViewHolder>? =
        null
    private var mMemberCouponListAdapter: com.talvilia.cashpos.adapter.MemberCouponAdapter? = null

    /**
     * Each popup is created with this activity on first access and then reused for the activity's
     * lifetime, so popups that are never opened cost nothing. Touching one before the activity is
     * ready builds it early.
     */
    private val mFlavorSizeOptPopup by lazy { FlavorSizeOptPopup(this) }
    private val mWeighOptPopup by lazy { WeighOptPopup(this) }
    private val mSetSelectPopup by lazy { SetSelectPopup(this) }
    private val mCashPayPopup by lazy { CashPayPopup(this) }
    private val mRechargePayPopup by lazy { RechargePayPopup(this) }
    private val mMemberPointsPayPopup by lazy { MemberPointsPayPopup(this) }
    private val mMemberPwdPopup by lazy { MemberPwdPopup(this) }
    private val mSearchMemberPopup by lazy { SearchMemberPopup(this) }
    private val mMemberInfoPopup by lazy { MemberInfoPopup(this) }
    private val mBookPayPopup by lazy { BookPayPopup(this) }
    private val mScanPayPopup by lazy { ScanPayPopup(this) }
    private val mWipePricePopup by lazy { WipePricePopup(this) }
    private val mPayTipPopup by lazy { PayTipPopup(this) }
    private val mPlatformCouponPopup by lazy { PlatformCouponPopup(this) }
    private val mAddTempDishPopup by lazy { AddTempDishPopup(this) }
    private val mDepositPopup by lazy { DepositPopup(this) }
    private val mRefundDepositPopup by lazy { RefundDepositPopup(this) }
    private val mOnCreditSearchPopup by lazy { OnCreditSearchPopup(this) }
    private val mOnCreditConfirmPopup by lazy { OnCreditConfirmPopup(this) }
    private val mOnCreditPwdVerifyCPopup by lazy { OnCreditPwdVerifyPopup(this) }
    private val mDataSyncLoadingPopup by lazy { DataSyncLoadingPopup(this) }
    private val cashBoxConfirmPopup by lazy { CashBoxConfirmPopup(this) }
    private val nDisCountDetailPopup by lazy { DisCountDetailPopup(this) }
    private val saleActivityPopup by lazy { SaleActivityPopup(this) }
    private val mFreeOrderConflictPopUp by lazy{ FreeOrderConflictPopUp(this) }
    private val mFreeOrderConfirmPopUp by lazy{ FreeOrderConfirmPopUp(this) }
    private val mOverAllConflictPopup by lazy { OverAllConflictPopup(this) }
    private val mOverAllPopup by lazy { OverAllPopup(this) }
    private val mInputMealNumberPopup by lazy{InputMealNumberPopup(this)}

    /**
     * Both start as null and must be treated as absent until they are filled. mOptMap is keyed by
     * String, so two options with the same key keep only the last one.
     */
    private var mMealOptList: List<MealOptBean>? = null
    private var mOptMap: Map<String, MealOptBean>? = null

    /**
     * Assigned after creation, not at construction, so reading it before that assignment throws
     * UninitializedPropertyAccessException. As a MessageQueue.IdleHandler it runs only when the
     * main looper's queue has no pending messages, so work attached to it waits until the screen
     * is idle.
     */
    private lateinit var delayInitHandler: MessageQueue.IdleHandler
}
