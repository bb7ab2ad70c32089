/*
 * Forwards every field of the temporary dish form, including a possibly null id, to the view
 * model's addOrEditTempDish call in the same order.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.AddTempDishPopup

/**
 * 临时菜品回调
 */
class TempDishAddListener(private val activity: OrderMealActivity) :
    AddTempDishPopup.TempDishAddListener {

    override fun addTempDishInfo(
        id: String?,
        dishName: String,
        categoryId: Int,
        price: Int,
        count: Int,
        stallIdList: List<Int>,
        unitId: Int
    ) {
        activity.mViewModel.addOrEditTempDish(
            id,
            dishName,
            categoryId,
            price,
            count,
            stallIdList,
            unitId
        )
    }
}
