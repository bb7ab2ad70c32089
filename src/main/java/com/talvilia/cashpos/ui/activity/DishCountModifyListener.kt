/*
 * Passes the count confirmed in the modify-count popup straight to the view model's
 * modifyDishCount.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.ModifyDishCountPopup

/**
 * 修改份数回调
 */
class DishCountModifyListener(private val activity: OrderMealActivity) :
    ModifyDishCountPopup.DishCountModifyListener {

    override fun onDishCountConfirm(count: Int) {
        activity.mViewModel.modifyDishCount(count)
    }
}
