/*
 * Stores the confirmed recharge amount in the view model and does not use the quick pay flag.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.RechargePayPopup

/**
 * 充值界面支付提示监听
 */
class RechargePayListener(private val activity: OrderMealActivity): RechargePayPopup.OnCashPayListener {
    override fun onCashPayConfirm(amount: Int, isQuickPay: Boolean) {
        activity.mViewModel.mMemberRechargeAmount.value = amount
    }
}
