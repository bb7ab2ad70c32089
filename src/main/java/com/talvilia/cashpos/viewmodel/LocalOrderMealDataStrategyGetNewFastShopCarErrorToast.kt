/*
 * A function value for failure callbacks; the throwable is ignored and the same message always
 * shows.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip

/**
 * Error handler for the local order lookup; it only shows a toast and never rethrows.
 */
internal object LocalOrderMealDataStrategyGetNewFastShopCarErrorToast : (Throwable) -> Unit by {
    Tip.toast("本地订单查询失败")
}
