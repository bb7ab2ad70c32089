/*
 * Handles the chosen size and flavors: weighed dishes go on to the weight popup, and other dishes
 * are added through the view model at once.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.ui.dialog.FlavorSizeOptPopup

/**
 * 口味规格选择弹窗点确定按钮回调监听
 * @param dish DishDetailBean
 * @param activity OrderMealActivity
 */
internal class FlavorSizeConfirmListener(
	private val dish: DishDetailBean, private val activity: OrderMealActivity,
) : FlavorSizeOptPopup.OnFlavorSizeListener {
	override fun onConfirm(sizeId: String, flavorIdList: ArrayList<String>) {
		// For weighed dishes, the popup's three callbacks are installed before setDetailData and
		// showPopupWindow, so the confirmed weight carries this size, these flavors and this dish.
		if (dish.weighDishFlag) {
			//称重商品显示 选择重量弹窗
			activity.mWeighOptPopup.setOnSaleConfirmListener(WeighConfirmListener(activity, sizeId, flavorIdList, dish))
			//累计补秤重量的回调方法
			activity.mWeighOptPopup.setAccumulateWeightBlock(AccumulateWeightCalculator(activity))
			//缓存使用完成后 清除累计重量
			activity.mWeighOptPopup.setCacheClearBlock(ClearAccumulateWeightAction(activity))
			activity.mWeighOptPopup.setDetailData(dish)
			activity.mWeighOptPopup.showPopupWindow(activity.mDatabind.leftLayout)
		} else {
			// Non-weighed dishes are added once, with the dish's minimum count.
			activity.mViewModel.addDish(sizeId, flavorIdList, dishId = dish.dishId, addCount = dish.minNum)
		}
	}
}
