/*
 * Passes the count and multiple confirmed in the weighing popup to the view model to edit the
 * weighed dish.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.WeighOptPopup

/**
 * 称重+ - 确定
 */
class WeighOptSaleConfirmListener(private val activity: OrderMealActivity) :
    WeighOptPopup.OnSaleConfirmListener {

    override fun onSaleConfirm(count: Int, multiple: Int) {
        activity.mViewModel.editWeighDish(count, multiple)
    }
}
