/*
 * Passes the size and items chosen in the set popup to the view model to update a set-meal dish;
 * no dish id is sent.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.ui.dialog.SetSelectPopup

/**
 * 套餐选择弹窗监听
 * @param activity OrderMealActivity
 */
internal class MealSetSelectListener(private val activity: OrderMealActivity) :
	SetSelectPopup.OnMealSetSelectedListener {
	override fun onMealSetSelected(sizeId: String, data: ArrayList<SelectedMealSet>) {
		activity.mViewModel.updateMealSetDish(sizeId, data)
	}
}
