/*
 * Passes the price confirmed in the single-item price edit popup to the view model's editPrice.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.EditPricePopup

/**
 * 单品改价监听
 */
class EditPriceConfirmListener(private val activity: OrderMealActivity): EditPricePopup.OnEditPriceConfirmListener {
    override fun onGiveDishConfirm(price: Long) {
        activity.mViewModel.editPrice(price)
    }
}
