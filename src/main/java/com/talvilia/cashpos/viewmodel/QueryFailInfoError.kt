/*
 * Error callback for the fail-info query: every error is toasted, and errCode 405 also publishes
 * an unpaid PayFailtAuthBean, carrying the captured payWay and the error message, to
 * strategy.viewModel.mScanPayResult.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailtAuthBean
import com.ixdevo.fushi.network.AppException

class QueryFailInfoError(
    private val payWay: Int,
    private val strategy: OnlineOrderMealDataStrategy
) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        // 错误码 405 时仍发布一条无链接的失败结果
        if (it.errCode==405) {
            val bean = PayFailtAuthBean()
            bean.paySuccess = false
            bean.payWay = payWay
            // The url is left empty here, whereas QueryFailInfoSuccess copies authOssUrl into it.
            bean.url = ""
            bean.msg = it.errorMsg
            strategy.viewModel.mScanPayResult.value = bean
        }
        Tip.toast(it.errorMsg)
    }
}
