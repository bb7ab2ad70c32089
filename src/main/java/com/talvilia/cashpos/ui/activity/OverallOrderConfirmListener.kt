/*
 * Handles the whole-order discount confirmation by checking the view model's stored trial result
 * for conflicting sales.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.OrderDiscountPopup

/**
 * 整单折扣确认回调
 */
class OverallOrderConfirmListener(
    private val activity: OrderMealActivity,
    private val popup: OrderDiscountPopup
) : OrderDiscountPopup.OnOrderConfirmListener {

    override fun onOrderConfirm(type: Int, value: Int, reason: String) {
        // Throws if no trial result has been stored yet.
        val overallInfo = activity.mViewModel.mTrialOverallInfo.value!!
        // With no invalid sales the discount is applied directly. Otherwise this popup closes and
        // the activity queries the conflicting sales with the same type, value and reason.
        if (overallInfo.inValidSales.isNullOrEmpty()) { //没有冲突
            activity.mViewModel.selectOverallActivity(type, value, reason)
        } else { //有冲突
            popup.dismiss()
            activity.queryInValidSales(type, value, reason)
        }
    }
}
