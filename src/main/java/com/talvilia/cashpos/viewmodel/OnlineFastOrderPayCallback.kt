/*
 * Reacts to the OrderDetail returned after a fast order is paid. It updates the strategy's view
 * model state, refreshes the shopping car, queues printing for quick pay, and logs the finish
 * time. The request parameters are captured in the constructor, so each instance only fits the
 * request it was built for.
 */
package com.talvilia.cashpos.viewmodel

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.print.PrintTaskManager
import com.talvilia.cashpos.util.DateUtil
import com.ixdevo.fushi.util.TraceUtil

/**
 * The constructor values repeat what was sent with the pay request, so the handling matches how
 * that order was paid.
 */
class OnlineFastOrderPayCallback(
    private val quickPayFlag: Boolean,
    private val strategy: OnlineOrderMealDataStrategy,
    private val payType: Int,
    private val couponList: List<CouponInfo>,
    private val onCreditCustomerId: String?
) : Function1<OrderDetail, Unit> {
    override fun invoke(it: OrderDetail) {
        TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_FAST_ORDER_PAY)

        //非快速结账时显示支付订单界面
        if (!quickPayFlag && !strategy.viewModel.isShowPayOrderLayout) {
            strategy.viewModel.showPayOrderLayout()
        }

        if (payType == PayInfo.PAY_TYPE_MEMBER) {
            strategy.viewModel.mMemberPaySuccess.value = true
        }

        val orderDetail = it
        // If quickPayFlag is true and the state is ORDER_STATE_SUCCESS, only mFastOrderFinish is
        // set. In every other case, such as a normal pay or a quick pay that has not yet
        // succeeded, the detail goes to mOrderDetail.
        if (quickPayFlag && orderDetail.orderState == OrderDetail.ORDER_STATE_SUCCESS) {
            strategy.viewModel.mFastOrderFinish.value =  true
        } else {
            strategy.viewModel.mOrderDetail.value = it
        }

        // This runs after either branch, so the cart is reloaded whether the order finished or is
        // still being paid.
        strategy.getShoppingCar()

        // An empty coupon list sends no coupon flag and no toast.
        if (couponList.isNotEmpty()) {
            strategy.viewModel.mThirdCouponCheckFinished.value =  true
            Tip.toast(R.string.check_coupon_success)
        }

        // Printing is queued only on quick pay, and only when the order says it prints; the
        // order's printerTaskIds are handed to the PrintTaskManager instance.
        if (quickPayFlag && orderDetail.isPrinter()) {
            PrintTaskManager.getInstance(App.getInstance())
                    .addTasks(orderDetail.printerTaskIds)
        }

        //如果是信用挂账，需要记录信用挂信息
        if (!TextUtils.isEmpty(onCreditCustomerId)) {
            strategy.viewModel.mOnCreditResult.value =  true
        }

        //打印测试的耗时
        LogUtils.i("printCostTime " + "下单完成" + DateUtil.getStringDate())
        LogUtils.i("printCostTime " + "下单完成" + System.currentTimeMillis())
    }
}
