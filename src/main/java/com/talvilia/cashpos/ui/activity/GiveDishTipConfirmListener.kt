package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.viewmodel.OrderMealViewModel

/**
 * 赠菜提示框确定按钮监听
 * @param activity OrderMealActivity
 */
internal class GiveDishTipConfirmListener(private val activity: OrderMealActivity) : Tip.OnTipBtnListener {
	/**
	 * Values saved on the view model when the tip was raised are passed back unchanged; the two
	 * true flags mark this as the confirmed call.
	 */
	override fun onOk() {
		(activity.mViewModel as OrderMealViewModel).giveDish(
			(activity.mViewModel as OrderMealViewModel).mGiveDishCount,
			true,
			true,
			(activity.mViewModel as OrderMealViewModel).mGiveDishRemark,
			(activity.mViewModel as OrderMealViewModel).mGiveDishInput,
		)
	}

	override fun onCancel() {
		//无需处理
	}
}
