/*
 * Confirms a type-31 credit payment for a chosen customer. Customers flagged for password
 * validation are routed to the password popup, and all others get the order created at once with
 * an empty password.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.talvilia.cashpos.ui.dialog.ConfirmOnCreditPopup

/**
 * 离店赊确认赊账回调
 */
class OnCreditConfirmListener(private val activity: OrderMealActivity) :
    ConfirmOnCreditPopup.OnCreditListener {

    override fun onConfirm(customer: OnCreditCustomer, amount: Int) {
        if (customer.pwdValidate) { //校验密码
            // Closes the confirm popup and hands the customer and amount to the password popup
            // before showing it, so that popup can create the same order after the password is
            // entered.
            activity.mOnCreditConfirmPopup.dismiss()
            activity.mOnCreditPwdVerifyCPopup.setOnCreditInfo(customer, amount)
            activity.mOnCreditPwdVerifyCPopup.showPopupWindow()
        } else { //无需密码校验
            activity.mViewModel.createOrder(
                orderType = 31,
                paidAmount = amount,
                "",
                quickPayFlag = false,
                customerId = customer.id,
                password = ""
            )
        }
    }
}
