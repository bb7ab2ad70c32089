/*
 * Completes the password branch of the credit flow by creating the type-31 order with the entered
 * password and the amount carried over from the confirm popup.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.talvilia.cashpos.ui.dialog.OnCreditPwdPopup

/**
 * 离店赊 - 密码校验回调
 */
class OnCreditPwdVerifyListener(private val activity: OrderMealActivity) :
    OnCreditPwdPopup.OnCreditPwdListener {

    override fun onPwdVerify(password: String, amount: Int, customer: OnCreditCustomer?) {
        // A null customer produces an empty customer id instead of stopping the order.
        activity.mViewModel.createOrder(
            orderType = 31,
            paidAmount = amount,
            "",
            quickPayFlag = false,
            customerId = customer?.id ?: "",
            password = password
        )
    }
}
