/*
 * Loads the remaining amount into the cash-pay popup, then shows that popup.
 */
package com.talvilia.cashpos.ui.activity

class CashPayAction(private val activity: OrderMealActivity) : (Int) -> Unit {

    override fun invoke(remainAmount: Int) {
        activity.mCashPayPopup.setRemainAmount(remainAmount,false)
        activity.mCashPayPopup.showPopupWindow()
    }

}
