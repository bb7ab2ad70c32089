/*
 * Final step of the free-order flow: the reason typed in the confirmation popup is handed to the
 * view model to confirm the free order.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.FreeOrderConfirmPopUp

/**
 * 免单确认回调
 */
class FreeOrderConfirmCallback(private val activity: OrderMealActivity) :
    FreeOrderConfirmPopUp.FreeOrderConfirmListener {

    override fun onConfirmClick(reason: String) {
        activity.mViewModel.freeOrderConfirm(reason)
    }
}
