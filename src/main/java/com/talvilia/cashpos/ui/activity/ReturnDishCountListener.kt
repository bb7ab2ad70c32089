/*
 * Returns dishes once the return-dish popup gives a count, a print choice, a per-table split and
 * remarks.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.ui.dialog.ReturnDishPopup

/**
 * 退菜数量 回调监听 类
 * @param activity OrderMealActivity
 */
internal class ReturnDishCountListener(private val activity: OrderMealActivity) : ReturnDishPopup.OnReturnDishCountListener {
	override fun onReturnDishCount(
		count: Int,
		isPrintReturnTicket: Boolean,
		tableDishCountList: ArrayList<DishAllocationInfo>,
		remarkList: ArrayList<RemarkInfo>,
		inputRemark: String,
	) {
		activity.mViewModel.let {
			// Remarks are stored on the view model and also passed to refundDish.
			it.mRefundDishRemark = remarkList
			it.mRefundDishInput = inputRemark
			it.refundDish(
				true,
				isPrintReturnTicket,
				count,
				if (it.mUnionFlag) {
					tableDishCountList
				} else {
					null
				},
				remarkList,
				inputRemark,
			)
		}
	}
}
