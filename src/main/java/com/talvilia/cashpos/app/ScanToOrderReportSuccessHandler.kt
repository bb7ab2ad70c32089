/*
 * Ignores the response payload and shows a fixed success toast.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip

object ScanToOrderReportSuccessHandler : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        Tip.toast("出餐成功")
    }
}
