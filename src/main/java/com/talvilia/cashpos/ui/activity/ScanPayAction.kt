/*
 * Widens the Int argument to Long, sets it as the scan-pay popup's remaining amount, then shows
 * the popup.
 */
package com.talvilia.cashpos.ui.activity

class ScanPayAction(private val activity: OrderMealActivity) : (Int) -> Unit {

    override fun invoke(typeInt: Int) {
        activity.mScanPayPopup.setRemainAmount(typeInt.toLong(),false)
        activity.mScanPayPopup.showPopupWindow()
    }

}
