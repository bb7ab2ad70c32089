/*
 * Turns a deposit refund confirmation into a finishOrder call carrying the deposit id, the chosen
 * pay type and a fixed refund reason.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.DepositRefundReqBean
import com.talvilia.cashpos.ui.dialog.RefundDepositPopup

/**
 * 退订金监听
 */
class RefundDepositListener(private val activity: OrderMealActivity): RefundDepositPopup.OnRefundListener{
    override fun onRefundDepositConfirm(payType: Int, depositId: String) {
        activity.mViewModel.finishOrder(DepositRefundReqBean(depositId = depositId, paymentType = payType, reason = "订金退款"))
    }
}
