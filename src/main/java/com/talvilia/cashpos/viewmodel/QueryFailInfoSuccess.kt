/*
 * Success callback for the fail-info query: copies authOssUrl and msg into a new PayFailtAuthBean
 * marked unpaid with the captured payWay, then publishes it through
 * strategy.viewModel.mScanPayResult.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailtAuthBean

/**
 * @Description 查询失败原因成功回调
 */
class QueryFailInfoSuccess(
    private val payWay: Int,
    private val strategy: OnlineOrderMealDataStrategy
) : Function1<PayFailBean, Unit> {
    override fun invoke(it: PayFailBean) {
        val bean = PayFailtAuthBean()
        bean.paySuccess = false
        bean.url = it.authOssUrl
        bean.msg = it.msg
        bean.payWay = payWay
        strategy.viewModel.mScanPayResult.value = bean
    }

}
