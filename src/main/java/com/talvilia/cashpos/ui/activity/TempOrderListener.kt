package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.TempOrderPopup

/**
 * 临时暂存订单点击监听
 * @param activity OrderMealActivity
 */
internal class TempOrderListener(private val activity: OrderMealActivity) : TempOrderPopup.OnTempOrderListener {
	/**
	 * 删除临时订单
	 * @param id String 临时订单id
	 */
	override fun onDeleteOrder(id: String) {
		//直接删除
		activity.mViewModel.deleteTempOrder(id)
	}

	/**
	 * 确认临时订单
	 * @param id String 临时订单id
	 */
	override fun onConfirmOrder(id: String) {
		//提取订单到购物车
		activity.mViewModel.popOrderToCar(id)
	}
}
