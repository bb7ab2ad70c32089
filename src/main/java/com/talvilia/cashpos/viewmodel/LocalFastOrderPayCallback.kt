/*
 * Handles the order returned by a fast-order payment. It ends the trace, then either finishes the
 * quick-pay flow through the strategy or publishes the order to the strategy's view model.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.ixdevo.fushi.util.TraceUtil

/**
 * 快速点单支付完成回调
 */
internal class LocalFastOrderPayCallback(
    private val quickPayFlag: Boolean,
    private val strategy: LocalOrderMealDataStrategy
) : (OrderDetail) -> Unit {

    override fun invoke(orderDetail: OrderDetail) {
        // Closes the trace record for the fast-order pay operation before any state change.
        TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_FAST_ORDER_PAY)
        // Only a quick pay with orderState 5 ends the flow; every other result shows the order
        // detail.
        if (quickPayFlag && orderDetail.orderState == OrderDetail.ORDER_STATE_SUCCESS) {
            // Offline order sync runs before the finish flag is raised.
            strategy.syncOfflineOrder()
            strategy.viewModel.mFastOrderFinish.value = true
        } else {
            // A pay that is not quick reaches here even when the order succeeded.
            strategy.viewModel.mOrderDetail.value = orderDetail
        }
    }

}
