/*
 * A plain function callback that saves the entered pickup number through the view model.
 */
package com.talvilia.cashpos.ui.activity

/**
 * 取餐号
 */
class TakeNoCallback(private val activity: OrderMealActivity) : (String) -> Unit {

    override fun invoke(takeNo: String) {
        activity.mViewModel.saveTakeNo(takeNo)
    }
}
