package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.ScanPayPopup

/**
 * 电子支付的监听
 */
class ScanPayListener(private val activity: OrderMealActivity): ScanPayPopup.OnScanPayListener {
    override fun onCloseClick(isClose: Boolean) {
        super.onCloseClick(isClose)
    }
    /**
     * The scanned code is the pay auth code, and the amount is sent as the paid amount after a Long
     * to Int conversion.
     */
    override fun onBookPayConfirm(amount: Long, authCode: String, isQuickPay: Boolean) {
        // Pay type 9 is the scan pay type; quick pay is passed on as quickPayFlag.
        activity.mViewModel.createOrder(orderType = 9, paidAmount = amount.toInt(), authCode = authCode ?: "", quickPayFlag = isQuickPay)
    }
}
