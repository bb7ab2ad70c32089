/*
 * Sends the discount type and price chosen in the discount popup to discountReduce, with
 * discountFlag set to false.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.SaleOptPopup

/**
 * 折扣编辑确认
 */
class SaleConfirmListener(private val activity: OrderMealActivity): SaleOptPopup.OnSaleConfirmListener{
    override fun onSaleConfirm(type: Int, price: Long) {
        activity.mViewModel.discountReduce(discountFlag = false, discountType = type, discountPrice = price)
    }
}
