/*
 * Callback for the formal payment result that ignores the result code.
 */
package com.talvilia.cashpos.ui.activity

/**
 * 正式支付回调，不做处理
 */
internal class FormalPayNoOpAction : (Int) -> Unit {
	override fun invoke(resultCode: Int) {
		//无需处理
	}
}
