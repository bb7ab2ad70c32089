/*
 * A quick pay click callback that ignores the given pay type.
 */
package com.talvilia.cashpos.ui.activity

/**
 * 快捷支付点击回调，不做处理
 */
internal object QuickPayClickAction : (Int) -> Unit {
    override fun invoke(payType: Int) {
    }
}
