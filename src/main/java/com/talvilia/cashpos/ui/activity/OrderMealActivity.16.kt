/*
 * Runs the cashier ordering screen, which ties a menu view, a shared OrderMealViewModel,
 * ShopCarUtil cart state and many lazily built popups together. Setup runs in a fixed order:
 * initView calls initViewAndEvent to bind the layout, select eat-here mode and attach listeners,
 * then stores the table number and calls initData. createObserver reacts to view-model LiveData
 * and bus events. Payment success resets the cart, pay-mode changes decide which info panels and
 * red points show, and module switches close open popups. onBackPressed unwinds screen layers one
 * per press (pay popup, member panel, cart editing) before leaving.
 */
package com.talvilia.cashpos.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.CouponPlatformType
import com.talvilia.cashpos.data.model.bean.PayAuthState
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoByCard
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailtAuthBean
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.ui.dialog.CommonConfirmPopUp
import com.talvilia.cashpos.ui.dialog.CouponVerifyPopup
import com.talvilia.cashpos.ui.dialog.PayFailResultPopup
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.ShopCarUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * 点餐界面
 */
open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    //数据管理策略
    private val mDataStrategyMenuController = DataStrategyController()
    /**
     * When the payment tip times out, the menu view's order-list listener is released before the
     * boolean onBackPressed overload runs. bindLifecycle ties the popup to this activity.
     */
    private val mPayTipPopup by lazy {
        OrderPayTipPopup(this, lifecycleScope).apply {
            onPayTimeout = {
                mDatabind.menuView.releaseOnShowingOrderListListener()
                onBackPressed(true)
            }
        }.bindLifecycle(this@OrderMealActivity)
    }

    /**
     * Only touched when the view model reports a coupon order was created, so the popup is built
     * on first use.
     */
    private val mPlatformCouponPopup by lazy {
        CouponVerifyPopup(this@OrderMealActivity)
    }

    /**
     * Reading this list first forces each lazy popup in it to be created, because listing a
     * delegated property reads its value. The module-switch handler filters the list to those
     * showing and dismisses them.
     */
    private val popupList by lazy {
        listOf(
            mAddTempDishPopup,
            mSpecialDishPopup,
            mReduceMoneyPopup,
            mMarkPopup,
            mOnCreditSearchPopup,
            mOnCreditConfirmPopup,
            mOnCreditPwdVerifyCPopup,
            mCancelPayDialog,
            mCulinaryMoneyPopup,
            mPayFailTipPopup,

            )
    }


    /**
     * Supplies the view model class to the base activity, which exposes the instance as
     * mViewModel.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun setViewModelClass(): Class<OrderMealViewModel>  = OrderMealViewModel::class.java


    override fun setLayoutId(): Int = R.layout.activity_order_meal

    private val mReduceMoneyPopup by lazy {
        ReduceMoneyPopup(this)
    }
    private val mCulinaryMoneyPopup by lazy {
        CulinaryMoneyPopup(this)
    }

    private val mMarkPopup by lazy {
        CustomMarkPopup(this)
    }

    /**
     * Held lazily here, yet showPayFailureTip builds a fresh PayFailResultPopup on every call.
     */
    private val mPayFailTipPopup by lazy {
        PayFailResultPopup(this)
    }


    // 设置电子账单的二维码
    private fun setEBillQrCode(qrCode: String?) {
        // A null or empty code returns early, leaving the QR container in whatever visibility it
        // already had.
        if (qrCode.isNullOrEmpty()) {
            return
        }
        // Width and height use the same 200dp value converted to pixels, so the generated code is
        // square.
        val width = AutoSizeUtils.dp2px(mContext, 200f)
        try {
            // The receipt icon is passed with the code text to the QR encoder along with the
            // target size.
            val bitMap = EncodingUtils.createQRCode(
                qrCode,
                width,
                width,
                ResourceUtils.getMipmap(R.mipmap.icon_order_receipt)
            )
            ImageUtils.isBitmap(bitMap)
            // The container is made visible only after the bitmap is set; if encoding throws, the
            // catch leaves the container as it was.
            mDatabind.ebillQr.setImageBitmap(bitMap)
            mDatabind.layoutEbillQr.visible()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    override fun initView(savedInstanceState : Bundle?) {
        // Runs before initData so that bindings, the strategy controller and listeners are in
        // place before data starts arriving.
        initViewAndEvent()

        intent?.apply {
            // getStringExtra returns null when the caller passed no table number, and that null is
            // stored as is.
            mViewModel.mTableNumber = this.getStringExtra("tableNumber")
        }
        // The flag is true only when EXTRA_KEY_TYPE equals 1001. A missing extra defaults to 0, so
        // it counts as not coming from the order list.
        mViewModel.initData(
            intent?.getIntExtra(Constant.EXTRA_KEY_TYPE, 0) == 1001    //来自于订单列表
        )
    }



    private fun showHint(hint: String?) {
        // Handler() binds to the calling thread's looper, so the hint text changes half a second
        // after the cart is closed in onBackPressed.
        Handler().postDelayed(
            {
                mDatabind.tvMemberHint.text = hint
            }, 500
        )
    }


    /**
     * Clears coupon data and reloads the cart. If the cart's pay type was coupon, it falls back to
     * the default type and refreshes the pay-method list so the old coupon option no longer shows.
     */
    private fun pursueCancelCallback() {

        mViewModel.clearCouponInfo()
        mViewModel.getNewShopCar()
        if (ShopCarUtil.getPayType() == PayType.TYPE_COUPON) {
            ShopCarUtil.changePayType(DataStrategy.PayType.TYPE_DEFAULT)
            mViewModel.refreshPayMethodList()
        }
    }

    /**
     * @param showMember 设置支付里缩略图是否显示  默认为true显示，如果不显示则显示 更多内容
     */
    private fun showMemberPayLayout(showMember: Boolean = true, showRecharge: Boolean = true) {

    }


    fun initViewAndEvent() {
        // Checks the data strategy before the binding is filled and the default order mode is set.
        mViewModel.checkDataStrategy()

        // Gives the layout its click handler, lifecycle owner and view model, so LiveData-bound
        // views update while the activity is active.
        mDatabind.clickProxy = ClickProxy()
        mDatabind.lifecycleOwner = this
        mDatabind.viewModel = mViewModel


        // 默认选中堂食
        mViewModel.mOrderModeType.value = DataStrategy.OrderMode.EAT_HERE
        // Attaches the strategy controller to the menu view before listeners are registered.
        mDataStrategyMenuController.attach(mDatabind.menuView)
        initListener()
        mViewModel.checkUpdateClientTime()

        // Forwards each auto-submit-refund value to the menu view while this activity is active.
        mViewModel.isAutoSubmitRefund.observe( this){
            mDatabind.menuView.setAutoSubmitRefund(it)
        }
        setPayPopUpListener()

        // The bill name and phone come from the current shop's company name and contact mobile at
        // setup time, not from the order.
        mViewModel.billName = ShopManager.INSTANCE.getCurrentShop().company
        mViewModel.billPhone = ShopManager.INSTANCE.getCurrentShop().contact_mobile

        checkSubmitOrderRecordState()
    }

    fun refreshPayMethod(){
        mViewModel.refreshPayMethodList()
    }


    override fun createObserver() {
        // A false value does nothing. A true value clears the flash-pay cart, turns off fast
        // online pay, rechecks the strategy and resets accumulated weight to zero.
        observe(mViewModel.paySuccessResult) {
            if (it) {
                ShopCarUtil.clearCurrentFastShopCar() //清空闪付购物车
                ShopCarUtil.setFastOnlinePay(false)

                mViewModel.checkDataStrategy()

                mViewModel.accumulateWeight = BigDecimal("0")

                //是否为下单后支付 来自订单详情
                if (mViewModel.mIsFromOrder) {
                    // Orders opened from the order details are paid after submission, so success
                    // just closes the screen.
                    this@OrderMealActivity.finish()
                } else {
                    // Otherwise the screen stays open for the next order: the pay panels are
                    // hidden, the menu and cart are reloaded and a success toast is shown.
                    mDatabind.memberPayLayout.gone()
                    mViewModel.hidePayOrderLayout()
                    mViewModel.getMenuDishList(true)
                    mViewModel.getNewShopCar()
                    Tip.toast(R.string.tip_pay_success)
                }
            }
        }

        // 禁用加菜按钮
        observe(mViewModel.mAddDishEnableLiveData) {
            mDatabind.tvAddDish.isEnabled = it
        }



        // The value is a count of order-list loads in progress. Any positive count shows the
        // loading layer, and onBackPressed refuses to leave while it is not zero.
        observe(mViewModel.mOrderListLoadingListener) {
            if (it > 0) {
                mDatabind.layoutOrderListLoading.visible()
            } else {
                mDatabind.layoutOrderListLoading.gone()
            }
        }


        mViewModel.mMemberVerifySuccessLiveData.observe(this) {
            if (it) {
                Tip.toast("会员核销成功")
                // Dismisses the member password popup only when it is showing at the moment
                // verification succeeds.
                if (mMemberPwdPopup.isShowing) {
                    mMemberPwdPopup.dismiss()
                }
            }
        }

        mViewModel.mCouponOrderCreatedLiveData.observe(this) {
            if (it) {
                mPlatformCouponPopup?.createOrderFinished()
            }
        }

        mViewModel.temporaryGiftList.observe(this) {
            LogUtils.d(">>>>>>${it.size}")
        }

        // return@forEach only skips to the next element, so each OrderMenu item in the list has
        // its cash-box field logged.
        mViewModel.orderMenuData.observe(this){dataList->
            dataList.forEach { item ->
                if(item is OrderMenu){
                    LogUtils.d("deviceCashBox12", item.deviceCashBox)
                    return@forEach
                }
            }

        }
        //点单切换模块
        LiveDataBus.source<Int>().onEvent(KEY_SELECT_MODULE) {

            // Null module ids are ignored. Otherwise every popup in popupList that is showing is
            // dismissed before the view model switches module.
            it?.let {
                popupList.filter {
                    it.isShowing()
                }.forEach(BasePopup<Any>::dismiss)

                mViewModel.switchOrderMealModule(it)
            }
        }
        // Each pay-mode change first hides all five info layouts, then sets flags per mode, then
        // reveals panels. Example: STORE with canUseCouponCount 2 and no fixed-discount preorder
        // shows the coupon panel, keeps the discount panel hidden and shows member info. The
        // member pay panel also shows if any searched member has status "1".
        observe<Int>(mViewModel.mPaySelectModel) {
            mDatabind.layoutMemberLeftInfoContent.gone()
            mDatabind.layoutCouponDiscountInfo.gone()
            mDatabind.layoutDiscountInfo.gone()
            mDatabind.memberPayLayout.gone()
            mDatabind.layoutMemberVerify.gone()

            var isSetMemberInfoLayoutVisible = false
            var isSetDiscountInfoLayoutVisible = false
            var isCouponDiscountInfoLayoutVisible = false

            // Both events are posted on every mode change, before the branch for the new mode
            // runs.
            EventBus.getDefault().post(EditOrderEvent(true))
            EventBus.getDefault().post(FlashPayEvent())

            when (it) {
                // 扫码支付
                DataStrategy.SelectPayMode.SCAN_CODE, DataStrategy.SelectPayMode.SCIENCE_AND_TECHNOLOGY_POS ->
                {
                    isSetMemberInfoLayoutVisible = true
                }
                DataStrategy.SelectPayMode.STORE ->  // 会员储值
                {
                    isSetMemberInfoLayoutVisible = true
                    isSetDiscountInfoLayoutVisible = true
                    isCouponDiscountInfoLayoutVisible = true
                }

                // POS card payment sets no flag, so all five layouts stay hidden.
                DataStrategy.SelectPayMode.POS_CARD ->  // POS刷卡
                {
                }
                DataStrategy.SelectPayMode.MEMBER_VERIFICATION -> {
                    isSetMemberInfoLayoutVisible = true
                    isSetDiscountInfoLayoutVisible = true
                    isCouponDiscountInfoLayoutVisible = true
                    // Member verification is the only mode that shows the verify layout directly,
                    // in addition to the three flags.
                    mDatabind.layoutMemberVerify.visible()
                }
                DataStrategy.SelectPayMode.TUANGOU_AUTH -> {
                    isCouponDiscountInfoLayoutVisible = true
                }
                DataStrategy.SelectPayMode.TAKE_OUT_AUTH -> {
                    isCouponDiscountInfoLayoutVisible = true
                }

            }

            if (isSetDiscountInfoLayoutVisible) {
                // The discount panel needs both the flag and a fixed-discount preorder on the view
                // model.
                if (mViewModel.createFixedDiscountPreorder != null) {
                    mDatabind.layoutDiscountInfo.visible()
                }
            }

            if (isCouponDiscountInfoLayoutVisible) {
                if (mViewModel.canUseCouponCount > 0) {
                    mDatabind.layoutCouponDiscountInfo.visible()
                }

            }

            if (isSetMemberInfoLayoutVisible) {
                mDatabind.layoutMemberLeftInfoContent.visible()
                if (mViewModel.mSearchMembers.isNotEmpty()) {
                    for (bean in mViewModel.mSearchMembers) {
                        // The loop stops at the first member whose status is "1", because one such
                        // member is enough to show the pay panel.
                        if ("1" == bean.memberStatus) { // 存在正常状态会员，显示会员支付操作
                            mDatabind.memberPayLayout.visible()
                            break
                        }
                    }
                }
            }

            // Called last because the red points read the panels' visibility that was set above.
            refreshRedPoint()
        }

        // 增加监听横屏支付界面展示是否正常调整
        LiveDataBus.source<CashierRefreshPayLayoutEvent>().onEvent(CashierRefreshPayLayoutEvent::class.java, this.lifecycle) {
            // Recomputes the red points when the landscape pay layout asks for a refresh. The
            // listener is tied to this activity's lifecycle.
            refreshRedPoint()
        }
        //按键切换 隐藏二维码
        mViewModel.mPaySelectModel.observe(this) {
            // The e-bill QR survives only in member verification mode. Any other value, including
            // null, hides it.
            if (it != DataStrategy.SelectPayMode.MEMBER_VERIFICATION) {
                mDatabind.layoutEbillQr.gone()
            }
        }
        // 监听会员卡验证站 切换支付方式
        LiveDataBus.source<String>().onEvent(KEY_SELECT_PAY_TYPE, this) {
            // Each child pay type whose payType equals the posted string is selected in
            // mPaySelect1Popup, and mPaySelectPopup is shown if it is hidden.
            for (i in mViewModel.mChildPayTypeList.indices) {
                val paySwitchVo = mViewModel.mChildPayTypeList[i]
                if (paySwitchVo.payType == it) {
                    mPaySelect1Popup.selectPayType(paySwitchVo.payType!!)
                    if (!mPaySelectPopup.isShowing) {
                        mPaySelectPopup.showPopupWindow()
                    }
                }
            }
        }

        //自定义标签 Popup
        mMarkPopup.setSubmitListener {
            // 清除缓存内购物车自定义备注
            LiveDataBus.source<String>().post(CLEAR_CUSTOMER_CAR, "")

            // 更新商品列表的备注
            mDatabind.menuView.updateItemCustomMark(it, mMarkPopup.getDishPosition())

            //自定义备注 加入购物车

            mViewModel.addShopCar(it, mMarkPopup.getDishPosition(), 1)

        }
    }

    /**
     * Wires the base activity's back and cancel icons. It is called from processLogic.
     */
    private fun dealBackEvent() {

        activityBaseBinding.imgBack.setOnClickListener {
            onBackPressed()
        }

        activityBaseBinding.imgCancel.setOnClickListener {
            // A selected cancel icon means order editing is active, so it leaves edit mode and
            // closes the add-dish and number views. Otherwise it posts a cancel-payment event.
            if (activityBaseBinding.imgCancel.isSelected) {
                switchEditOrderState(false)
                mDatabind.menuView.setAddDishButtonState(false)
                mDatabind.menuView.closeNumberView()
            } else {
                LiveDataBus.source<CancelPayEvenet>().post(CancelPayEvenet(true))
            }
        }
    }

    override fun onBackPressed() {
        //如果从一键下单下的闪付单进入
        if (mViewModel.mIsFastPosOrder) {
            // On a fast POS order, back only posts an event asking to show the fast POS screen
            // again. The activity is not finished here.
            var fastEvent = FastPosBackPressEvent()
            fastEvent.isBackShowFastPos = true
            EventBus.getDefault().post(fastEvent)
        } else if (mViewModel.mIsFromOrder) {
            // Clears view-model state before finishing an order opened from the order list.
            mViewModel.clearState()
            finish()
        } else {
            // A null loading count also blocks leaving, since null is not equal to 0. So does a
            // visible payment tip.
            if (mViewModel.mOrderListLoadingListener.value != 0 || mViewModel.isPayTipVisible()) {
                Tip.toast("操作太快啦，请稍后重试")

                return
            }

            // For a full order, leaving is immediate unless the full-order condition changed. If
            // it changed, the pay layout is hidden, the flag is cleared and the checks below
            // continue.
            if (mViewModel.mIsFullOrder) {
                if (!mViewModel.mIsChangeFullCondition.value!!) {
                    finish()
                    return
                } else {
                    mDatabind.payLayout.gone()
                    mViewModel.mIsFullOrder = false
                }
            }
            // When the pay popup is visible, all three pay popups close and the pay mode is set to
            // null. The plain observer on that LiveData then hides the e-bill QR, since null is
            // not member verification.
            if (mPayPopup.isVisible && mPayPopup != null) {
                mPayPopup.dismiss()
                mPaySelectPopup.dismiss()
                mPaySelect1Popup.dismiss()
                mViewModel.mPaySelectModel.value = null
                mDatabind.payLayout.showPopupWindow()
                mDatabind.layoutEbillQr.gone()
                mDatabind.layoutEbillQr.apply {
                    removeCallbacks(null)
                    gone()
                }
                return
            }
            //设置支付方式缩略详情层级为8
            mDatabind.memberPayLayout.z = 8f
            // One press hides a visible member pay panel and shows the price-switch popup. Leaving
            // the screen needs a later press.
            if (mDatabind.memberPayLayout.visibility == View.VISIBLE) {
                //如果当前会员信息已经显示，则隐藏会员信息。显示切换价格层
                mDatabind.memberPayLayout.gone()
                mSwitchPricePopup.showPopupWindow()
                return
            }

            // While the cart is being edited, each branch below handles one popup layer.
            if (mViewModel.isShoppingCarEditing()) {
                //如果还在结单的情况下
                if (mPaySelectPopup.isVisible) {
                    // This branch has no return, so after cancelling the submission it goes on to
                    // release media and call super.onBackPressed.
                    mViewModel.cancelSubmitOrder()
                    LiveDataBus.source<CancelPayEvenet>().post(CancelPayEvenet(true))
                } else if (mPaySelect1Popup.isVisible) {//线下支付扫码
                    // Closes the offline scan popup, cancels submission and keeps the cart in edit
                    // mode, staying on this screen.
                    mPaySelect1Popup.dismiss()
                    mViewModel.cancelSubmitOrder()
                    mViewModel.setShoppingCarEditState(true, true)
                    return
                } else if (mSwitchPricePopup != null && mSwitchPricePopup.isVisible) { //切换价格弹框在结单状态下点击返回隐藏切换价格弹框显示主界面
                    mSwitchPricePopup.dismiss()
                    // The cart closes only if the menu view allows it, and then price and count
                    // are reset to zero. Otherwise edit mode is reasserted.
                    if (mDatabind.menuView.canCloseShoppingCar()) {
                        mDatabind.menuView.switchShopCarState()
                        mViewModel.mCurrentOrderPrice.value = BigDecimal("0")
                        mViewModel.mCurrentOrderDishCount.value = 0
                        mViewModel.setShoppingCarEditState(false, true)

                    } else {
                        mViewModel.setShoppingCarEditState(true, true)
                    }
                    return
                } else {
                    //关闭购物车
                    if (mDatabind.menuView.canCloseShoppingCar()) {
                        mDatabind.menuView.switchShopCarState()
                        mViewModel.mCurrentOrderPrice.value = BigDecimal("0")
                        mViewModel.mCurrentOrderDishCount.value = 0
                        mViewModel.setShoppingCarEditState(false, true)
                        // Only this branch restores the hint text, using the delayed update from
                        // showHint.
                        showHint(Constant.ORDER_MEAL_HINT)
                    } else {
                        mViewModel.setShoppingCarEditState(true, true)
                    }
                    return
                }

            }
            // Media is released before the default back handling closes the screen.
            MediaManager.getInstance(this).release()

            super.onBackPressed()
        }


    }


    /**
     * 显示转台相关Popup
     * @param isCheckMember 是否调用会员验证码
     */
    private fun showTurnPopup(isCheckMember: Boolean= false) {

    }

    /**
     * 刷新支付缩略内容是否显示
     */
    private fun refreshRedPoint() {
        // 会员兑券是否红点
        mDatabind.leftCouponRed.isVisible = mViewModel.canUseCouponCount > 0 && mDatabind.layoutCouponDiscountInfo.isVisible
        // 会员信息储值是否红点显示
        mDatabind.memberRedPoint.isVisible =
            mDatabind.memberInfoLayout.isVisible && (mViewModel.mMemberRechargeAmount.value ?: 0) > 0 && mDatabind.memberInfoLayout.isVisible
        // 优惠信息红点
        mDatabind.discountRedPoint.isVisible = mViewModel.isHasFixedDiscontForShop
            ?: false && mDatabind.layoutDiscountInfo.isVisible
    }







    /**
     * Registers handlers on the order-detail and progress popups, and the observer for member
     * verification codes.
     */
    fun setPayPopUpListener() {


        /**
         * 订单明细
         */
        mOrderDetailPopup.onDishEdit = {


            if (it.vipPrice == 1) {
                // A vipPrice flag of 1 clears the item's VIP price and remark. A flag of 2 copies
                // the dish price into the VIP price, marks the remark as member and sets the
                // member dish price.
                itemOrderMenu.vipPrice = BigDecimal("0")
                itemOrderMenu.remark = ""
            } else if (it.vipPrice == 2) {
                itemOrderMenu.vipPrice = itemOrderMenu.dishPrice
                itemOrderMenu.remark = "会员"
                itemOrderMenu.memberPrice = itemOrderMenu.memberDishPrice
            }
            modifyPrice(itemOrderMenu.dishNum.toPlainString().toIntOrNull() ?: 0, itemOrderMenu)

            mViewModel.initShopCar()
            mOrderDetailPopup.dismiss()
            mPrivateDishConfigPopup.setVipPrice(itemOrderMenu.dishPrice.toPlainString())
            mOrderDetailPopup.updateContent()
        }

        // A long press clears the cart's cached custom mark, toggles the cart view and pre-fills
        // the mark popup with the cart's current mark.
        mOrderDetailPopup.setLongClickListener {
            // 清除缓存内购物车自定义备注
            LiveDataBus.source<String>().post(CLEAR_CUSTOMER_CAR, "")
            mDatabind.menuView.switchShopCarState()

            // 输入自定义备注
            mMarkPopup.setText(mViewModel.mShoppingCar.value?.customMark)

        }

        mOrderDetailPopup.setLongClickTempletListener {
            // 输入自定义备注
            mMarkPopup.setText(mViewModel.mShoppingCar.value?.customMark)

        }


        mProgressPopup.setConfirmListener {
            // The dish quantity comes from the progress popup, then the price is recomputed with 1
            // and the cart is rebuilt.
            it.dishNum = mProgressPopup.getDishNumber().toBigDecimal()

                modifyPrice(1, it)

            mViewModel.initShopCar()
        }

        /**
         *  会员验证码相关
         */
        mViewModel.resultMemberVerificationCode.observe(this) {
            // An empty code list means discount verification failed. The pay mode goes back to
            // submit-order and the recharge and cash coupon state is closed before returning.
            if (it.isEmpty()) {
                Tip.toast("折扣验证失败")
                mViewModel.mPaySelectModel.value = DataStrategy.SelectPayMode.SUBMIT_ORDER
                closeRechargeCashCoupon(null, null, true)
                return@observe
            }
            // When no preorder exists, one is built from the self-verified member or, failing
            // that, from the current member's id, name and mobile.
            if (mViewModel.createFixedDiscountPreorder == null) {
                val memberInfoBeanTemp = mViewModel.mSelfVerifyMemberInfo
                    ?: MemberInfoBean(
                        customerId = ShopManager.INSTANCE.getCurrentMember().customerId,
                        memberName = ShopManager.INSTANCE.getCurrentMember().realName,
                        memberPhone = ShopManager.INSTANCE.getCurrentMember().mobile
                    )

                // The JSON round trip copies fields whose JSON names match from the member bean
                // into a CreateFixedDiscountPreorderBean.
                val selectMember = GsonUtils.fromJson(GsonUtils.toJson(memberInfoBeanTemp), CreateFixedDiscountPreorderBean::class.java)
                mViewModel.createFixedDiscountPreorder = selectMember
            }
            mViewModel.isCouponPreOrder = true

            // Submits with payment and without printing. The pin-ticket flag is the opposite of
            // offline pay.
            mViewModel.submitOrder(needPay = true, needPrint = false, bPinTicketed = !isOffLinePay)
        }
    }

    /**
     * Registers the back and cancel icon handlers once the base activity runs its logic step.
     */
    override fun processLogic() {
        dealBackEvent()
    }

    /**
     * Set as the layout's clickProxy in initViewAndEvent, so layout click bindings call these
     * methods.
     */
    inner class ClickProxy {

        /**
         * Unlike onBackPressed, this always finishes, even after posting the fast POS back event.
         */
        fun back() {
            if (mViewModel.mIsFastPosOrder) {
                var fastEvent = FastPosBackPressEvent()
                fastEvent.isBackShowFastPos = true
                EventBus.getDefault().post(fastEvent)
            }
            this@OrderMealActivity.finish()

        }



    }

    /**
     * 打开自定义标签 Popup
     */
    fun openCustomRemarkTagPopup() {
        // The add-dish button is turned off even when the early return for a new order is taken.
        mDatabind.menuView.setAddDishButtonState(false)
        if (mViewModel.mIsNewOrder) {
            return
        }
        //关闭左侧商品加号
        mDatabind.menuView.setAddDishButtonState(false)
        //设置为可编辑状态
        switchEditOrderState(newEditState = true, isNeedRefreshMenu = false)
        //关闭二维码
        mDatabind.layoutEbillQr.apply {
            removeCallbacks(null)
            gone()
        }
        // 下单界面线上支付不允许使用自定义标签
        if (PayOfflineManager.isOnline(mViewModel.submitOrderReq.payList)) {
            // While the submit request holds an online payment, the mark popup is not opened.
            Tip.toast("您有未完成的支付请先取消")
        } else {
            mMarkPopup.showPopupWindow()
        }
    }

    /**
     * Dismissing does nothing. Submitting opens the cash delay settings screen, but only for fast
     * POS orders.
     */
    val mProgressPopup by lazy {
        ProgressPopup(this).setOnPopupDismissListener {
        }.setSubmitListener {
            if (mViewModel.mIsFastPosOrder) {
                startActivity(Intent(this, CommonSettingsActivity::class.java).apply { putExtra("settingKey",Constant.CASH_SETTING_DELAY) })
            }
        }
    }
    /**
     * The current shop is read once, on first access, and the same instance receives every later
     * cash change.
     */
    val mEditCashChangePopup by lazy {
        val shop =ShopManager.INSTANCE.currentShop

        EditCashChangePopUp(
            this, shop.shopId, object : EditCashChangePopUp.SubmitListener {
                override fun onSubmit(shopId: String?, printAmount: Int) {
                    // The new daily cash is stored whatever the amount, but the success toast
                    // shows only for amounts above zero.
                    shop.setDailyCash(printAmount)
                    if (printAmount > 0) {
                        Tip.toast("当日备用金金额修改成功")
                    }
                }
            }
        )
    }

    /**
     * With no failure description only a retry toast shows. Otherwise a new result popup shows the
     * cashier flag, salesperson, a zero amount, the cash-box flag and the description.
     */
    fun showPayFailureTip(needCashier: Boolean, salePersonName: String?,  isNeedCashBox: Boolean, cashierPayFailDesc: String?) {
        if (cashierPayFailDesc.isNullOrEmpty()) {
            Tip.toast("请重新支付")
        } else {
            PayFailResultPopup(this).apply {
                setView(needCashier, salePersonName, BigDecimal.ZERO,  isNeedCashBox, cashierPayFailDesc)
            }.showPopupWindow()
        }
    }
}
