/*
 * Passes the cancel-order popup's print-ticket choice straight to the view model's
 * cancelOrderedTable.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.CancelOrderPopup

/**
 * 退单功能
 */
class FullOrderActivityCancelOrderListener(private val activity: FullOrderActivity) :
        CancelOrderPopup.OnCancelOrderListener {


    override fun onCancelOrder(isPrintTicket: Boolean) {
        activity.mViewModel.cancelOrderedTable(isPrintTicket)
    }

}
