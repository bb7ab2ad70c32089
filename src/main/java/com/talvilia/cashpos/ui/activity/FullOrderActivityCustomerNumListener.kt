/*
 * Forwards the customer count confirmed in the modify-customer-number popup to the view model's
 * modifyTableCustomerNum.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.ModifyTableCustomerNumPop

class FullOrderActivityCustomerNumListener(private val activity: FullOrderActivity) :
        ModifyTableCustomerNumPop.ModifyTableCustomerNumListener {

    override fun onCustomerNumConfirm(humanCount: Int) {
        activity.mViewModel.modifyTableCustomerNum(humanCount)
    }

}
