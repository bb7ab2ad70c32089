/*
 * Forwards the booking-pay confirmation to the view model and creates an order whose type is the
 * chosen pay type. The charge account name and quick-pay flag pass through unchanged, and the
 * third argument is left empty.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.BookPayPopup

/**
 * 预约支付回调
 */
class BookPayListener(private val activity: OrderMealActivity) : BookPayPopup.OnBookPayListener {

    override fun onBookPayConfirm(
        amount: Int,
        payType: Int,
        chargeAccountName: String,
        quickPayFlag: Boolean
    ) {
        activity.mViewModel.createOrder(
            orderType = payType,
            paidAmount = amount,
            "",
            quickPayFlag = quickPayFlag,
            chargeAccountName = chargeAccountName
        )
    }
}
