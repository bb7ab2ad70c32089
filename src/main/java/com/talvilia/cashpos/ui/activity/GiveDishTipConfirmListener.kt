/*
 * OK on the give-dish tip re-runs giveDish on OrderMealActivity's view model with the count,
 * remark and input saved there. Cancel leaves everything untouched.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.app.util.Tip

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
		activity.mViewModel.giveDish(
			activity.mViewModel.mGiveDishCount,
			true,
			true,
			activity.mViewModel.mGiveDishRemark,
			activity.mViewModel.mGiveDishInput,
		)
	}

	override fun onCancel() {
		//无需处理
	}
}
