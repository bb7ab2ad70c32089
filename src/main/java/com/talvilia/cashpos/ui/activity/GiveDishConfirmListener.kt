/*
 * Gives the chosen count of a dish for free when the give-dish popup is confirmed.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.ui.dialog.GiveDishOptPopup

/**
 * 单品赠送
 */
class GiveDishConfirmListener(private val activity: OrderMealActivity): GiveDishOptPopup.OnGiveDishConfirmListener {
    override fun onGiveDishConfirm(count: Int, remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        // Remarks are saved on the view model and also passed to giveDish, with giveFlag true and
        // coverFlag false.
        activity.mViewModel.mGiveDishRemark = remarkList
        activity.mViewModel.mGiveDishInput = inputRemark
        activity.mViewModel.giveDish(count = count, giveFlag = true, coverFlag = false, remarkList = remarkList, inputRemark = inputRemark)
    }
}
