/*
 * Loads the remaining amount and pay info into the book-pay popup, then shows it.
 */
package com.talvilia.cashpos.ui.activity

class BookPayAction(private val activity: OrderMealActivity) : (Int) -> Unit {

    override fun invoke(remainAmount: Int) {
        activity.mBookPayPopup.setRemainAmount(remainAmount)
        activity.mBookPayPopup.setPayInfo()
        activity.mBookPayPopup.showPopupWindow()
    }

}
