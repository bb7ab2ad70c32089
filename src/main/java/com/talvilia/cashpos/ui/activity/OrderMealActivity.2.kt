package com.talvilia.cashpos.ui.activity

import android.os.MessageQueue
import androidx.databinding.ViewDataBinding
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.enum_.CouponPlatformType
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.repository.Repository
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
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.gone

/**
 * The VM and DB type parameters are never used; the base class is always bound to
 * OrderMealViewModel and ActivityOrderMealBinding, whatever a subclass passes.
 */
open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    //区域为单个菜品操作弹窗
    //风味与规格
    private val mFlavorSizeOptPopup by lazy {
        FlavorSizeOptPopup(this)
    }

    //称重
    private val mWeighOptPopup by lazy {
        WeighOptPopup(this)
    }

    //套餐组合选择
    private val mSetSelectPopup by lazy {
        SetSelectPopup(this)
    }

    //结区域为单个菜品操作弹窗束 ----------------------

    //区域开始找零
    //现金付款
    private val mCashPayPopup by lazy {
        CashPayPopup(this).apply {
            setOnPayCashConfirmListener(CashPayListener(this@OrderMealActivity))
        }
    }

    //充值付款
    private val mRechargePayPopup by lazy {
        RechargePayPopup(this).apply {
            setOnPayCashConfirmListener(RechargePayListener(this@OrderMealActivity))
        }
    }

    //会员积分付款
    private val mMemberPointsPayPopup by lazy {
        MemberPointsPayPopup(this).apply {
            setOnPointsPayListener(MemberPointsPayListener(this@OrderMealActivity))
        }
    }

    //会员密码验证
    private val mMemberPwdPopup by lazy {
        MemberPwdPopup(this)
    }

    //区域结束找零 ------------------------


    //区域开始会员操作
    //搜索会员
    private val mSearchMemberPopup by lazy {
        SearchMemberPopup(this).apply {
            setOnMemberSearchListener(SearchMemberListener(this@OrderMealActivity))
        }
    }

    //会员信息
    val mMemberInfoPopup: MemberInfoPopup by lazy {
        MemberInfoPopup(this).apply {
            // Logout clears the member in the view model first, then closes this popup and hides
            // the member payment row, so the screen never shows a member pay option with no
            // member.
            setLogoutListener {
                mViewModel.memberLogout()
                // This refers to the popup through its own lazy property, which is allowed because
                // the listener only runs after initialisation has finished.
                mMemberInfoPopup.dismiss()
                mDatabind.memberPayLayout.gone()
            }
        }
    }

    //预存付款
    private val mBookPayPopup by lazy {
        BookPayPopup(this).apply {
            setOnBookPayListener(BookPayListener(this@OrderMealActivity))
        }
    }
    //区域结束会员操作 -----------------------------

    //区域开始其它支付操作
    //扫码支付
    private val mScanPayPopup by lazy {
        ScanPayPopup(this).apply {
            setOnScanPayListener(ScanPayListener(this@OrderMealActivity))
        }
    }

    //抹零
    private val mWipePricePopup by lazy {
        WipePricePopup(this)
    }

    //打赏
    private val mPayTipPopup by lazy {
        OrderPayTipPopup(this).apply {
            setOnPayTipListener(PayTipListener(this@OrderMealActivity))
        }
    }

    //区域结束其它支付操作 ----------------------

    //区域开始优惠券操作
    //平台券
    private val mPlatformCouponPopup by lazy {
        // This coupon popup is created with the MEITUAN platform type fixed, so one instance
        // serves only that platform.
        CouponVerifyPopup(
            this,
            CouponPlatformType.MEITUAN.typeInt
        ).apply {
            setCouponClickListener(PlatformCouponListener(this@OrderMealActivity))
        }
    }
    //区域结束优惠券操作 -----------------------------

    //区域开始临时菜品
    private val mAddTempDishPopup by lazy {
        AddTempDishPopup(this).apply {
            // The basic info is read from the repository once, when the popup is first built;
            // later changes to that info do not reach an instance that already exists.
            setBasicInfo(Repository.getInstance().tempDishBasicInfo)
            setTempDishAddListener(AddTempDishListener(this@OrderMealActivity))
        }
    }
    //区域结束临时菜品-----------------------------


    //区域开始寄存盈亏处理
    //寄存
    private val mDepositPopup by lazy {
        SearchDepositPopup(this).apply {
            setOnDepositionClickListener(DepositClickListener(this@OrderMealActivity))
        }
    }

    //取存
    private val mRefundDepositPopup by lazy {
        RefundDepositPopup(this).apply {
            setOnRefundListener(RefundListener(this@OrderMealActivity))
        }
    }
    //区域结束寄存盈亏处理----------------------------

    private val mOnCreditSearchPopup by lazy {
        SearchOnCreditPopup(this).apply {
            setOnCreditListener(OnCreditSearchListener(this@OrderMealActivity))
        }
    }

    private val mOnCreditConfirmPopup by lazy {
        ConfirmOnCreditPopup(this).apply {
            setOnCreditListener(OnCreditConfirmListener(this@OrderMealActivity))
        }
    }

    private val mOnCreditPwdVerifyCPopup by lazy {
        OnCreditPwdPopup(this).apply {
            setOnCreditPwdListener(OnCreditPwdListener(this@OrderMealActivity))
        }
    }

    private val mDataSyncLoadingPopup by lazy {
        // Back press and outside taps can close the upload progress popup, so the user is never
        // stuck behind it while an order upload is running.
        DataSyncLoadingPopup(this, "订单上传中...").apply {
            setListener(DataSyncProgressListener(this@OrderMealActivity))
            setOutSideDismiss(true)
            setBackPressEnable(true)
        }
    }

    //区域开始能收未收处理
    private val cashBoxConfirmPopup by lazy {
        // The cancel and confirm labels come from string resources, while the prompt text is fixed
        // inside the code.
        CommonChoosePopUp(
            this@OrderMealActivity,
            "收款成功,是否开启钱箱?",
            cancelText = getString(R.string.cancel),
            confirmText = getString(R.string.confirm),
            onClickListener = CashBoxConfirmListener(this@OrderMealActivity)
        )
    }
    //区域结束能收未收处理---------------------------------

    //N元多口味
    private val nDisCountDetailPopup by lazy {
        NDiscountDetailPopup(this).apply {
            // The listener gets this popup instance as well as the activity, so it can act on the
            // exact popup that raised the event.
            setOnNDiscountDetailListener(
                NDiscountDetailListener(
                    this@OrderMealActivity,
                    nDetailPopup = this
                )
            )
        }
    }

    //促销活动
    private val saleActivityPopup by lazy {
        SaleActivityPopup(this).apply {
            setOnSaleActivityPopupListener(
                SaleActivityPopupListener(
                    this@OrderMealActivity,
                    popup = this
                )
            )
        }
    }

    //免单决策
    private val mFreeOrderConflictPopUp by lazy {
        FreeOrderConflictPopUp(this).apply {
            setListener(FreeOrderConflictListener(this@OrderMealActivity))
        }
    }

    //免单确认
    private val mFreeOrderConfirmPopUp by lazy {
        FreeOrderConfirmPopUp(this).apply {
            setListener(FreeOrderConfirmListener(this@OrderMealActivity))
        }
    }

    //优惠冲突弹窗
    private val mOverAllConflictPopup by lazy {
        OverAllConflictPopup(this)
    }

    //整单优惠决策
    private val mOverAllPopup by lazy {
        OrderDiscountPopup(this).apply {
            // As with the other discount popups, the confirm listener is handed this popup
            // instance, so the listener works with the popup that called it.
            setOrderConfirmListener(OrderConfirmListener(this@OrderMealActivity, orderPopup = this))
        }
    }

    //餐位号输入
    private val mInputMealNumberPopup by lazy {
        InputMealNumberPopup(this).apply {
            setOnMealNumConfirm(MealNumConfirmListener(this@OrderMealActivity))
        }
    }

    //网菜品选择
    private var mMealOptList: List<MealOptBean> = emptyList()
    /**
     * Starts empty, so lookups before any meal options load return null instead of failing.
     */
    private var mOptMap: Map<String, MealOptBean> = emptyMap()

    // Runs deferred initialisation once the main message queue is idle
    private val delayInitHandler = MessageQueue.IdleHandler {
        // The steps below run on the main thread during an idle moment instead of during creation,
        // so the first frame is not held up by the requests, the state observers and the popup
        // construction.
        mViewModel.getTableBindSeatAllAlarmList()
        innerObserveUIState()
        // Each lazy popup is read here, which forces it to be built now; without this, the first
        // tap on that popup would pay the construction cost, listener wiring included.
        add("mRechargePayPopup", mRechargePayPopup)
        add("mCashPayPopup", mCashPayPopup)
        add("mInputMealNumberPopup", mInputMealNumberPopup)
        add("mAddTempDishPopup", mAddTempDishPopup)
        add("mPlatformCouponPopup", mPlatformCouponPopup)
        add("mScanPayPopup", mScanPayPopup)
        add("mPayTipPopup", mPayTipPopup)
        add("mMemberPointsPayPopup", mMemberPointsPayPopup)
        add("mMemberPwdPopup", mMemberPwdPopup)
        add("mBookPayPopup", mBookPayPopup)
        add("mSearchMemberPopup", mSearchMemberPopup)
        add("mMemberInfoPopup", mMemberInfoPopup)
        add("mOnCreditSearchPopup", mOnCreditSearchPopup)
        add("mOnCreditConfirmPopup", mOnCreditConfirmPopup)
        add("mOnCreditPwdVerifyCPopup", mOnCreditPwdVerifyCPopup)
        add("mDepositPopup", mDepositPopup)
        add("mRefundDepositPopup", mRefundDepositPopup)
        add("mWipePricePopup", mWipePricePopup)
        add("mFlavorSizeOptPopup", mFlavorSizeOptPopup)

        // Printers, print records and style previews are requested after the popups are built, so
        // those requests start only once the screen is already usable.
        mViewModel.getLocalPrinters(isPreload = true)
        mViewModel.getPrintRecordList()
        mViewModel.getPrintStylePreviewList()

        //加载银行刷卡
        mViewModel.loadPayBankCard()

        // Returning false removes this handler from the queue after its first run, so the deferred
        // setup happens only once; returning true would repeat every listed step each time the
        // queue goes idle.
        return@IdleHandler false
    }
}
