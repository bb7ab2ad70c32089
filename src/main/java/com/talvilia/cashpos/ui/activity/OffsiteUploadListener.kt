/*
 * Uploads the given offline orders: records their count on the app view model, shows a loading
 * overlay, then syncs each order.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.ui.dialog.OffsiteOrderUploadPopup

/**
 * 订单上传确认监听
 * @param orders List<CateringOrderEntity>
 * @param activity OrderMealActivity
 */
internal class OffsiteUploadListener(
	private val orders: List<CateringOrderEntity>,
	private val activity: OrderMealActivity,
) : OffsiteOrderUploadPopup.UploadOrderListener {
	override fun upload() {
		// Set before any sync starts; an empty list sets 0 and starts no sync.
		appViewModel.allOffsiteOrderCount = orders.size
		//显示蒙层
		activity.mDataSyncLoadingPopup.showPopupWindow()
		orders.forEach {
			appViewModel.syncOffsiteOrder(it, true)
		}
	}
}
