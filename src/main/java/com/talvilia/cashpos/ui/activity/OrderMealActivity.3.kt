package com.talvilia.cashpos.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.ui.dialog.AddTempDishPopup
import com.talvilia.cashpos.ui.dialog.BookPayPopup
import com.talvilia.cashpos.ui.dialog.CashPayPopup
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.ui.dialog.ConfirmOnCreditPopup
import com.talvilia.cashpos.ui.dialog.CouponVerifyPopup
import com.talvilia.cashpos.ui.dialog.DataSyncLoadingPopup
import com.talvilia.cashpos.ui.dialog.FlavorSizeOptPopup
import com.talvilia.cashpos.ui.dialog.FreeOrderConfirmPopUp
import com.talvilia.cashpos.ui.dialog.FreeOrderConflictPopUp
import com.talvilia.cashpos.ui.dialog.InputMealNumberPopup
import com.talvilia.cashpos.ui.dialog.MemberInfoPopup
import com.talvilia.cashpos.ui.dialog.MemberPointsPayPopup
import com.talvilia.cashpos.ui.dialog.MemberPwdPopup
import com.talvilia.cashpos.ui.dialog.NDiscountDetailPopup
import com.talvilia.cashpos.ui.dialog.OnCreditPwdPopup
import com.talvilia.cashpos.ui.dialog.OrderDiscountPopup
import com.talvilia.cashpos.ui.dialog.OrderPayTipPopup
import com.talvilia.cashpos.ui.dialog.OverAllConflictPopup
import com.talvilia.cashpos.ui.dialog.RechargePayPopup
import com.talvilia.cashpos.ui.dialog.RefundDepositPopup
import com.talvilia.cashpos.ui.dialog.SaleActivityPopup
import com.talvilia.cashpos.ui.dialog.ScanPayPopup
import com.talvilia.cashpos.ui.dialog.SearchDepositPopup
import com.talvilia.cashpos.ui.dialog.SearchMemberPopup
import com.talvilia.cashpos.ui.dialog.SearchOnCreditPopup
import com.talvilia.cashpos.ui.dialog.SetSelectPopup
import com.talvilia.cashpos.ui.dialog.WeighOptPopup
import com.talvilia.cashpos.ui.dialog.WipePricePopup
import com.talvilia.cashpos.ui.views.TopBar
import com.talvilia.cashpos.util.ElectricScaleManager
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    /******************************************   弹窗扩展方法 start  ******************************************/
    private val mFlavorSizeOptPopup by lazy { FlavorSizeOptPopup(this) }
    internal val mWeighOptPopup by lazy { WeighOptPopup(this) }
    internal val mSetSelectPopup by lazy { SetSelectPopup(this) }
    protected val mCashPayPopup by lazy { CashPayPopup(this) }
    protected val mRechargePayPopup by lazy { RechargePayPopup(this) }
    protected val mMemberPointsPayPopup by lazy { MemberPointsPayPopup(this) }
    protected val mMemberPwdPopup by lazy { MemberPwdPopup(this) }
    protected val mSearchMemberPopup by lazy { SearchMemberPopup(this) }
    internal val mMemberInfoPopup by lazy { MemberInfoPopup(this) }
    protected val mBookPayPopup by lazy { BookPayPopup(this) }
    protected val mScanPayPopup by lazy { ScanPayPopup(this) }
    internal val mWipePricePopup by lazy { WipePricePopup(this) }
    private val mPayTipPopup by lazy { OrderPayTipPopup(this) }
    private val mPlatformCouponPopup by lazy { CouponVerifyPopup(this) }
    internal val mAddTempDishPopup by lazy { AddTempDishPopup(this) }
    internal val mDepositPopup by lazy { SearchDepositPopup(this) }
    private val mRefundDepositPopup by lazy { RefundDepositPopup(this) }
    internal val mOnCreditSearchPopup by lazy { SearchOnCreditPopup(this) }
    internal val mOnCreditConfirmPopup by lazy { ConfirmOnCreditPopup(this) }
    internal val mOnCreditPwdVerifyCPopup by lazy { OnCreditPwdPopup(this) }
    internal val mDataSyncLoadingPopup by lazy { DataSyncLoadingPopup(this) }
    internal val cashBoxConfirmPopup by lazy { CommonChoosePopUp(this) }
    private val nDisCountDetailPopup by lazy { NDiscountDetailPopup(this) }
    internal val saleActivityPopup by lazy { SaleActivityPopup(this) }
    private val mFreeOrderConflictPopUp by lazy { FreeOrderConflictPopUp(this) }
    internal val mFreeOrderConfirmPopUp by lazy { FreeOrderConfirmPopUp(this) }
    private val mOverAllConflictPopup by lazy { OverAllConflictPopup(this) }
    private val mOverAllPopup by lazy { OrderDiscountPopup(this) }
    private val mInputMealNumberPopup by lazy { InputMealNumberPopup(this) }
    /**
     * Starts at -1 before any pay button state is set.
     */
    protected var mPayBtnState = -1
    /**
     * The conflict popup is shown only when the last trial result lists invalid sales. The chosen
     * activity is applied only after the user confirms there. With no trial result, or an empty
     * list, nothing happens and the selection is not applied.
     */
    internal fun queryInValidSales(type: Int, value: Int, reason: String) {
        val trialOverallInfo = mViewModel.mTrialOverallInfo.value
        if (null != trialOverallInfo && !trialOverallInfo.inValidSales.isNullOrEmpty()) {
            mOverAllConflictPopup.setListener(object : OverAllConflictPopup.OverAllConflictListener {
                override fun onConfirmClick() {
                    mViewModel.selectOverallActivity(
                        type,
                        value,
                        reason
                    )
                }
            })
            // Safe to assert non-null here because the check above already required a non-empty
            // list.
            mOverAllConflictPopup.setData(trialOverallInfo.inValidSales!!)
            mOverAllConflictPopup.showPopupWindow()
        }
    }
    /******************************************   弹窗扩展方法 end  ******************************************/

    // 餐品调料列表
    protected var mMealOptList: MutableList<MealOptBean> = mutableListOf()

    // 餐包dishId与餐品调料数据的映射map
    protected var mOptMap: MutableMap<String, MealOptBean> = mutableMapOf()

    // 配料adapter
    protected lateinit var mOptListAdapter: BaseQuickAdapter<MealOptBean, BaseViewHolder>

    // 订单列表adapter
    protected lateinit var mOrderMealListAdapter: OrderMealListAdapter
    /**
     * A reused instance takes the cancel-pay flag and cart id from the new intent and reloads the
     * cart. The from-order and offline flags are read only in initView and keep their first
     * values.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            mViewModel.mIsCancelPay = it.getBooleanExtra("intent_is_cancel_pay", false)
            // A missing cart id becomes an empty string, never null.
            mViewModel.mShopCarId = it.getStringExtra("intent_shopping_car_id") ?: ""
        }
        /*
        购物车重新获取
         */
        mViewModel.getShoppingCar()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.mIsOnResume = true
        mViewModel.startPollingMenuList()
    }

    /**
     * Polling is cancelled and the resumed flag cleared whenever the screen leaves the foreground;
     * onResume restarts both.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.mIsOnResume = false
        mViewModel.cancelPollingMenuList()
    }

    /**
     * Any touch or key restarts menu polling, so polling begins again from the latest interaction
     * instead of continuing its earlier run.
     */
    override fun onUserInteraction() {
        mViewModel.cancelPollingMenuList()
        mViewModel.startPollingMenuList()
        super.onUserInteraction()
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()//隐藏标题栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )//隐藏状态栏

        // Intent extras are copied into the view model before checkDataStrategy and the init calls
        // that follow, so those steps see this screen's cart id and mode flags.
        mViewModel.mIsCancelPay = intent.getBooleanExtra("intent_is_cancel_pay", false)
        mViewModel.mShopCarId = intent.getStringExtra("intent_shopping_car_id") ?: ""
        mViewModel.mIsFromOrder = intent.getBooleanExtra("intent_is_from_order", false)
        mViewModel.mOfflineFlag = intent.getBooleanExtra("intent_offline_flag", false)
        // Runs before the menu data preload and view setup below.
        mViewModel.checkDataStrategy()
        /*
        预加载点餐数据
         */
        initPreLordMenuListData()
        initOptArea()
        initOrderList()
        initOrderDetail()
        initActivityListView()
        initMemberActivityListView()
        initMemberCouponListView()
        initAlreadyOrderListView()
        initQuickPayList()
        initElectricScale()
        mViewModel.getNewShopCar()
        mViewModel.checkoutMethodlist()
        appViewModel.getPayAuthState()
        // Deferred setup runs once the main thread goes idle, so the screen can show after only
        // the order list, option area and cart requests are set up; the menu, pay views and top
        // bar attach later.
        Looper.myQueue().addIdleHandler(delayInitHandler)
    }

    private fun initElectricScale() {
        // Scale reading starts only when a scale has been added; otherwise no scale data is
        // requested.
        if (ElectricScaleManager.isAddElectricScale()) {
            ElectricScaleManager.startGetScaleData()
        }
    }

    // 主线程空闲时执行一次延迟初始化，返回false后自动移除
    private val delayInitHandler = MessageQueue.IdleHandler {
        // Returning false removes this handler after its first run, so the deferred setup is never
        // repeated on later idle periods.
        delayInitData()
        false
    }

    open fun delayInitData() {
        initMenuView()
        initActivityView()
        initQuickPayView()
        initPayView()
        initPayList()
        initTopBar()
        initInputCardNumDialog()
        initMemberView()
        initCancelPay()
        mViewModel.isCurrentUserTurn()
        //点餐模式下预流水号获取在此方法请求
        if (!mViewModel.mIsFullOrder) {
            mViewModel.getTempOrderNum()
        }
    }

    private fun initTopBar() {
        // The search box takes focus at once so typed or scanned input goes to it without a tap.
        val etSearch = mDatabind.topBar.etSearchView
        etSearch.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            setOnEditorActionListener { view, i, keyEvent ->
                onSearchEditorAction(
                    etSearch,
                    view,
                    i,
                    keyEvent
                )
            }
        }
        mDatabind.topBar.addOnTopbarEventListener(object : TopBar.OnTopBarEventListener {
            override fun onSearchChange(text: String) {
                // An empty search text clears the search-dish flag; any other text sets it. The
                // same text is passed on to the menu view to filter dishes.
                mViewModel.mIsSearchDish = !TextUtils.isEmpty(text)
                mDatabind.menuView.searchDish(text)
            }
        })
    }
}
