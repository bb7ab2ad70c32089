/*
 * On OK, applies the discount type and price already held by the view model, so they must be set
 * before the tip opens; cancel does nothing.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.app.util.Tip

/**
 * 折扣提示框确定按钮监听
 * @param activity OrderMealActivity
 */
internal class DiscountConfirmListener(private val activity: OrderMealActivity) : Tip.OnTipBtnListener {
	override fun onOk() {
		activity.mViewModel.discountReduce(
			true,
			activity.mViewModel.mDiscountType,
			activity.mViewModel.mDiscountPrice,
		)
	}

	override fun onCancel() {
		//无需处理
	}
}
