package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.ui.dialog.WeighOptPopup

/**
 * 计重商品重量选择确认
 * @param activity OrderMealActivity
 * @param sizeId String 规格id
 * @param flavorIdList ArrayList<String> 口味id集合
 * @param dish DishDetailBean
 */
internal class WeighConfirmListener(
	private val activity: OrderMealActivity,
	private val sizeId: String,
	private val flavorIdList: ArrayList<String>,
	private val dish: DishDetailBean,
) : WeighOptPopup.OnSaleConfirmListener {
	/**
	 * The size, flavours and dish are those fixed when this listener was built; the true flag
	 * matches the confirmed calls in the other listeners.
	 */
	override fun onSaleConfirm(count: Int, multiple: Int) {
		activity.mViewModel.addDishWeigh(
			sizeId,
			flavorIdList,
			count,
			multiple,
			dish.dishId,
			true,
		)
	}
}
