/*
 * On cash confirmation, creates a type-11 order for the paid amount and then handles the cash box
 * according to the stored cash-box setting.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.CashBoxSwitch
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.CashPayPopup
import com.talvilia.cashpos.util.DeviceUtil

/**
 * 现金支付回调
 */
class CashPayListener(private val activity: OrderMealActivity) : CashPayPopup.OnCashPayListener {

    override fun onCashPayConfirm(amount: Int, isQuickPay: Boolean) {
        activity.mViewModel.createOrder(
            orderType = 11,
            paidAmount = amount,
            "",
            quickPayFlag = isQuickPay
        )
        // Order creation starts before this check. With any setting other than auto or ask, the
        // box is not opened.
        val status = Repository.getInstance().cashBoxState
        if (status == CashBoxSwitch.BOX_AUTO.status) { //自动开钱箱
            DeviceUtil.openCashBox(activity)
        } else if (status == CashBoxSwitch.BOX_ASK.status) { //询问后开钱箱
            // Ask mode shows a confirmation popup instead of opening the box directly.
            activity.cashBoxConfirmPopup.showPopupWindow()
        }
    }
}
