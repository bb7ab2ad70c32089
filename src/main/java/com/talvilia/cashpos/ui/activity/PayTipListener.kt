/*
 * Forwards the pay tip popup's two actions, querying the paying order's status or cancelling it,
 * to the view model.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.OrderPayTipPopup

/**
 * 支付提示框监听类
 */
class PayTipListener(private val activity: OrderMealActivity): OrderPayTipPopup.OnPayTipListener {
    override fun queryPayOrderStatus() {
        activity.mViewModel.queryOrderStatus()
    }

    override fun onCancelPay() {
        activity.mViewModel.cancelPayingOrder()
    }
}
