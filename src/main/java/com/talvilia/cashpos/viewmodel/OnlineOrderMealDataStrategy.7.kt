package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.globalEventViewModel
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.DepositRefundReqBean
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.print.PrintTaskManager
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

import java.math.BigDecimal

/**
 * Online order meal strategy: order placing, paying, dish editing, finishing and wiping
 * actions are sent to the server through the view model's request helper.
 */
class OnlineOrderMealDataStrategy(val viewModel: OrderMealViewModel) : OrderMealDataStrategy {

    override fun placePreOrder(exitFlag: Boolean) {
        viewModel.request({
            val body = RequestBodyBuilder().put("makeOrderFlag", viewModel.mMakeOrderFlag)
                .put("customerOrderFlag", viewModel.mCustomerOrderFlag)
                .put("shopCarId", viewModel.mShopCarId)
                .build()

            apiService.placePreOrder(body)
        }, {
            // The accumulated weight is reset on every successful pre-order, before the exit
            // branch is chosen.
            viewModel.accumulateWeight = BigDecimal("0")
            // When exiting, the table state event carries the remaining amount (0 if absent) and
            // the order detail is not stored.
            if (exitFlag){
                globalEventViewModel.sendTableStateEvent(
                    TableStateEvent(2, viewModel.mShopCarId, it.remainAmount ?: 0, viewModel.mCustomerCount.value)
                )
                viewModel.mExitFlag.value = exitFlag
            } else {
                // When staying, the detail is stored and the order marked placed before the pay
                // layout opens and the cart is reloaded.
                viewModel.mOrderDetail.value = it
                viewModel.mIsOrdered = true
                viewModel.showPayOrderLayout()
                getShoppingCar()
            }
            // Print tasks are queued only when the server returned at least one task id.
            if (it.printerTaskIds != null && it.printerTaskIds.size > 0) {
                PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
            }
        }, { Tip.toast(it.errorMsg) }, true)
    }

    override fun fullOrderPay(
        payType: Int,
        payAmount: Int,
        authCode: String,
        chargeAccountName: String,
        pwd: String?,
        couponList: List<CouponInfo>,
        onCreditCustomerId: String,
        onCreditCustomerPwd: String,
        deposit: Deposit?
    ) {
        viewModel.request({
            val body = RequestBodyBuilder().put("payType", payType)
                .put("payAmount", payAmount)
                .put("authCode", authCode)
                .put("shopCarId", viewModel.mShopCarId)
                .put("chargeAccountName", chargeAccountName)
                .put("couponList", couponList)
                .put("onCreditCustomerId", onCreditCustomerId)
                .put("onCreditCustomerPwd", onCreditCustomerPwd)
                .put("deposit", deposit)
                .put("pwd", pwd)
                .build()
            apiService.fullOrderPay(body)
        }, {
            viewModel.mOrderDetail.value = it
            // Pay type 4 raises the member pay success flag.
            if (payType == 4) {
                viewModel.mMemberPaySuccess.value = true
            }
            // Coupon success is only reported when coupons were sent with this payment.
            if (couponList.isNotEmpty()) {
                viewModel.mThirdCouponCheckFinished.value = true
                Tip.toast(R.string.check_coupon_success)
            }
            // An empty credit customer id means this was not a credit payment.
            if (!TextUtils.isEmpty(onCreditCustomerId)) {
                viewModel.mOnCreditResult.value = true
            }
            // The cart is reloaded after payment so totals match the server.
            getShoppingCar()
        }, {
            // Error code 1 marks the order as still paying rather than failed, so no toast is
            // shown.
            if (it.errCode == 1){
                viewModel.mPayingFlag.value = true
            } else if (it.errCode == 406) {
                // On error code 406 the error payload is cast to OrderDetail; that cast is only
                // valid for this code.
                val orderDetail = it.data as OrderDetail
                queryFailInfo(orderDetail.merchantId, orderDetail.subMerchantId, orderDetail.payWay)
            } else {
                Tip.toast(it.errorMsg)
            }
            // The pay trace is closed on every failure path, whichever error code came back.
            TraceUtil.clickEndRecord(TraceUtil.EVENT_CLICK_PAY)
        },true)
    }

    /**
     * Sends a temporary dish to the server; a null id creates a new one, a non-null id edits that
     * dish.
     */
    override fun addOrEditTempDish(
        id: String?,
        dishName: String,
        categoryId: Int,
        price: Int,
        count: Int,
        stallIdList: MutableList<Int>,
        unitId: Int
    ) {
        viewModel.request({
            val requestBodyBuilder = RequestBodyBuilder()
            requestBodyBuilder.put("shopCarId", viewModel.mShopCarId)
                .put("dishName", dishName).put("categoryId", categoryId).put("price", price)
                .put("count", count).put("stallIdList", stallIdList).put("unitId", unitId)
            // The id field is left out of the body entirely when null, so the server can tell an
            // add from an edit.
            if (id != null) {
                requestBodyBuilder.put("id", id)
            }
            apiService.addOrEditTempDish(requestBodyBuilder.build())
        }, {
            viewModel.mShoppingCar.value = it
            viewModel.mCloseTempDishPopup.value = true
            // Selection resets to the first entry because the cart list was replaced.
            viewModel.selectedIndex = 0
        }, { Tip.toast(it.errorMsg) }, true)
    }

    override fun finishOrder(depositRefund: DepositRefundReqBean?) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_FINISH_ORDER)
        viewModel.request({
            // A null refund is replaced by an empty DepositRefundReqBean, so the depositRefund
            // field is always present in the body.
            val bodyBuilder = RequestBodyBuilder().put("printFlag", viewModel.mPrintTicketFlag)
                .put("ordId", viewModel.mShopCarId)
                .put("reverseFlag", viewModel.mIsCancelPay)
                .put("depositRefund", depositRefund ?: DepositRefundReqBean())
                .build()
            apiService.finishOrder(bodyBuilder)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_FINISH_ORDER)
            if (viewModel.mIsFullOrder) {
                // With no settings loaded the switch counts as off, so the table goes to state 3
                // rather than 0.
                val switcher = appViewModel.syjSettings.value?.autoCleanTableSwitch ?: false
                globalEventViewModel.sendTableStateEvent(
                    TableStateEvent(
                        if (switcher) 0 else 3,
                        viewModel.mShopCarId,
                        0,
                        viewModel.mCustomerCount.value
                    )
                )
                viewModel.mExitFlag.value = true
            } else {
                viewModel.mFastOrderFinish.value = true
            }
            // Refund completion is only signalled when a refund was actually requested.
            if (depositRefund != null) {
                viewModel.mDepositRefundFinished.value = true
            }
            viewModel.mAutoSelectActivityFinished = false
            // Printing depends on the response's isPrinter flag, and a null response skips it.
            if (it != null && it.isPrinter) {
                PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
            }
        }, { Tip.toast(it.errorMsg) }, true)
    }

    /**
     * Sends the changed pay amount; the returned detail replaces the current one.
     */
    override fun changePay(changeAmount: Int) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_CHARGE_PAY)
        viewModel.request({
            val body = RequestBodyBuilder().put("changeAmount", changeAmount)
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.changePay(body)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_CHARGE_PAY)
            viewModel.mOrderDetail.value = it
        }, { Tip.toast(it.errorMsg) }, true)
    }

    /**
     * Applies or clears the wiped amount, depending on zeroFlag, then reloads the cart to pick up
     * the new totals.
     */
    override fun wipeZero(zeroFlag: Boolean, zeroAmount: Int) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_WIPE_ZERO)
        viewModel.request({
            val body = RequestBodyBuilder().put("zeroFlag", zeroFlag)
                .put("zeroAmount", zeroAmount)
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.wipeZero(body)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_WIPE_ZERO)
            viewModel.mOrderDetail.value = it
            getShoppingCar()
        }, { Tip.toast(it.errorMsg) }, true)
    }
}
