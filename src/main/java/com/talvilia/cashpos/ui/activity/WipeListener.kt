/*
 * Handles both wipe-zero choices from WipePopup by passing the chosen amount to wipeZero(true,
 * amount) on the view model.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.WipePopup
import com.talvilia.cashpos.ui.dialog.WipePricePopup

class WipeListener(private val activity: OrderMealActivity) : WipePopup.OnWipeListener {

    override fun onWipe(price: Int) {
        activity.mViewModel.wipeZero(true, price)
    }

    /**
     * Each call registers a fresh confirm listener and seeds the price popup with the order's
     * remainAmount, which may be null, before showing the popup.
     */
    override fun onManualWipe() {
        activity.mWipePricePopup.setOnWipePriceConfirmListener(object : WipePricePopup.OnWipePriceListener {
            override fun onWipePriceConfirm(amount: Int) {
                activity.mViewModel.wipeZero(true, amount)
            }
        })
        activity.mWipePricePopup.setRemainAmount(activity.mViewModel.mOrderDetail.value?.remainAmount)
        activity.mWipePricePopup.showPopupWindow()
    }

}
