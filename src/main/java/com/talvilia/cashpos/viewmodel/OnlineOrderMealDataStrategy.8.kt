package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.globalEventViewModel
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import com.talvilia.cashpos.data.model.bean.orderMeal.RefundInfo
import com.talvilia.cashpos.print.PrintTaskManager
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

class OnlineOrderMealDataStrategy : OrderMealDataStrategy {

    private lateinit var viewModel: OrderMealViewModel

    /**
     * 退款，预授权撤消
     */
    override fun revokePay(payType: String, payAmount: Int, id: String, ordId: String) {
        viewModel.request({
            revokePayRequest()
        }, { authorizeStatus ->
            RefundInfo().apply {
                this.authorizeStatus = authorizeStatus
                this.payType = payType
                this.payAmount = payAmount
                this.id = id
                this.ordId = ordId
            }.run {
                // The refund info is published only after the revoke request succeeds; on error
                // nothing is posted.
                viewModel.mAuthorizeRefundInfo.value = this
            }
        }, { e ->
            revokePayError(e)
        }, true)
    }

    override fun loginAuthorize(tabType: Int, account: String, code: String, payType: String, payAmount: Int, id: String, ordId: String, callBack: () -> Unit) {
        // Tab 0 authorizes with the account-and-code request; every other tab value uses the
        // code-request path with its own result and error handlers.
        if (tabType == 0) {
            viewModel.request({
                loginAuthorizeRequest(account, code)
            }, { authorizeStatus ->
                loginAuthorizeResult(callBack, authorizeStatus, payType, payAmount, id, ordId, authorizeStatus)
            }, { e ->
                loginAuthorizeError(e)
            }, true)
        } else {
            viewModel.request({
                loginAuthorizeCodeRequest(account, code)
            }, { authorizeStatus ->
                loginAuthorizeCodeResult(callBack, authorizeStatus, payType, payAmount, id, ordId, authorizeStatus)
            }, { e ->
                loginAuthorizeCodeError(e)
            }, true)
        }
    }

    override fun getMemberCouponList(chooseCouponList: ArrayList<MemberCoupon>, notifyItemPosition: Int?, queryType: CouponQueryType) {
        viewModel.realGetMemberCouponList(chooseCouponList, notifyItemPosition, queryType)
    }

    override fun cancelMemberActivity(cancelMember: () -> Unit) {
        viewModel.request({
            apiService.selectVipDiscount(RequestBodyBuilder()
                    .put("vipDiscountFlag", false)
                    .put("vipPriceFlag", false)
                    .put("shopCarId", viewModel.mShopCarId)
                    .build())
        }, {
            // The returned cart replaces the current one first, so the order detail and coupon
            // reloads that follow read the cart without member pricing.
            viewModel.mShoppingCar.value = it
            getOrderDetail()
            getMemberCouponList()
            // The caller's callback runs only after the cart is updated and both reloads have
            // started; on failure it never runs.
            cancelMember()
        }, { e ->
            cancelMemberError(e)
        }, false)
    }

    override fun editWeight(weight: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_WEIGHT)
        viewModel.request({
            apiService.editWeight(RequestBodyBuilder()
                    .put("id", viewModel.mCurrentOrderDish.value?.id ?: "")
                    .put("count", weight)
                    .put("shopCarId", viewModel.mShopCarId)
                    .build())
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_WEIGHT)
            viewModel.mShoppingCar.value = it
            // Setting the same index again refreshes the selected dish from the new cart.
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            // The order detail is reloaded only while the pay layout is visible.
            if (viewModel.isShowPayOrderLayout()) {
                viewModel.getOrderDetail()
            }
        }, { e ->
            editWeightError(e)
        }, true)
    }

    /**
     * 满赠是否符合本次满赠规则
     */
    override fun freeOrderCheck() {
        // The shop car id is sent only for full orders or after a cancelled payment; otherwise the
        // request carries an empty id. The same rule is repeated in each activity call below.
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            freeOrderCheckRequest(shopCarId)
        }, {
            viewModel.mFreeActivityConflictInfo.value = it
        }, { e ->
            freeOrderCheckError(e)
        }, true)
    }

    /**
     * 满赠确定
     */
    override fun freeOrderConfirm(reason: String, makeOrderFlag: Boolean, customerOrderFlag: Boolean, printFlag: Boolean) {
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            freeOrderConfirmRequest(shopCarId,
                    reason, makeOrderFlag, customerOrderFlag, printFlag)
        }, { bean ->
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_FINISH_ORDER)
            // A full order closes the screen through mExitFlag after the table event is sent; any
            // other order only signals completion through mFastOrderFinish.
            if (viewModel.mIsFullOrder) {
                // Full orders report the table as state 0 when auto table cleaning is switched on,
                // otherwise as state 3.
                val status = if (appViewModel.syjSettings.value?.autoCleanTableSwitch == true) {
                    0
                } else {
                    3
                }
                globalEventViewModel.sendTableStateEvent(TableStateEvent(
                        status,
                        viewModel.mShopCarId,
                        customerCount = viewModel.mCustomerCount.value!!.toInt()))
                viewModel.mExitFlag.value = true
            } else {
                viewModel.mFastOrderFinish.value = true
            }
            // The flag is reset after every confirmed free-gift order, so the next order runs
            // automatic activity selection again.
            viewModel.mAutoSelectActivityFinished = false
            if (bean.shouldPrint()) {
                // When shouldPrint() is true, printerTaskIds must be non-null; a null list makes
                // the cast fail and throws before any task is queued.
                val taskIds = bean.printerTaskIds?.map { it.toString() } as ArrayList<String>
                PrintTaskManager.getInstance(App.instance).addTasks(taskIds)
            }
        }, { e ->
            freeOrderConfirmError(e)
        }, true)
    }

    /**
     * 满赠取消
     */
    override fun freeOrderCancel() {
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            freeOrderCancelRequest(shopCarId)
        }, {
            viewModel.mShoppingCar.value = it
            // Clearing the selected activity id keeps the cancelled free-gift activity from
            // showing as chosen.
            viewModel.mSelectedActivityId = ""
            getOrderDetail()
        }, { e ->
            freeOrderCancelError(e)
        }, true)
    }

    /**
     * 全场满折/减取消
     */
    override fun overAllCancel() {
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            overAllCancelRequest(shopCarId)
        }, {
            viewModel.mShoppingCar.value = it
            viewModel.mSelectedActivityId = ""
            // mIsSelectOverall follows the last successful overall-activity call: false after a
            // cancel, true after a selection.
            viewModel.mIsSelectOverall = false
            getOrderDetail()
        }, { e ->
            overAllCancelError(e)
        }, true)
    }

    /**
     * 全场满折/减选择
     */
    override fun selectOverallActivity(type: Int, value: Int, reason: String) {
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            selectOverallActivityRequest(shopCarId, type, value, reason)
        }, {
            viewModel.mShoppingCar.value = it
            viewModel.mSelectedActivityId = ""
            viewModel.mIsSelectOverall = true
            getOrderDetail()
        }, { e ->
            selectOverallActivityError(e)
        }, true)
    }

    /**
     * 尝试进行全场满折/减活动选择
     */
    override fun trialSelectOverallActivity() {
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            trialSelectOverallActivityRequest(shopCarId)
        }, {
            // A trial only publishes its result and leaves the cart unchanged.
            viewModel.mTrialOverallInfo.value = it
        }, { e ->
            trialSelectOverallActivityError(e)
        }, true)
    }
}
