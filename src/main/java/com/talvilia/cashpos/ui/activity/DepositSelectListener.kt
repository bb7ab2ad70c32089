/*
 * Pays with the selected deposit card by creating a type-32 order, with the payment capped at the
 * order's remaining amount.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.ui.dialog.SearchDepositPopup

/**
 * 搜索预存卡对话框回调
 */
class DepositSelectListener(private val activity: OrderMealActivity) :
    SearchDepositPopup.OnDepositClickListener {

    /**
     * Throws if the order detail or its remaining amount is null. For example, a deposit of 5000
     * against 3000 remaining pays 3000, while a deposit of 2000 pays all 2000.
     */
    override fun onConfirm(deposit: Deposit) {
        //支付金额
        val paidAmount =
            if (deposit.amount <= activity.mViewModel.mOrderDetail.value?.remainAmount!!) {
                deposit.amount
            } else {
                activity.mViewModel.mOrderDetail.value?.remainAmount!!
            }
        //确认预存卡消费
        activity.mViewModel.createOrder(
            orderType = 32,
            paidAmount = paidAmount,
            "",
            quickPayFlag = false,
            depositCard = deposit
        )
    }
}
