/*
 * Adds a new set-meal dish with the size and items chosen in the set popup, using this listener's
 * dish id.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.ui.dialog.SetSelectPopup

/**
 * 套餐商品添加按钮回调监听
 * @param activity OrderMealActivity
 * @param dish DishDetailBean
 */
internal class MealSetAddListener(
	private val activity: OrderMealActivity,
	private val dish: DishDetailBean,
) : SetSelectPopup.OnMealSetSelectedListener {
	override fun onMealSetSelected(sizeId: String, data: ArrayList<SelectedMealSet>) {
		// Unlike MealSetSelectListener, which updates a set dish without a dish id, this adds one.
		activity.mViewModel.addMealSetDish(sizeId, data, dishId = dish.dishId)
	}
}
