/*
 * Success handler that ignores its argument: it first runs the supplied callBack, then calls
 * revokePayOnline on the strategy's viewModel with the payType, payAmount, id and ordId captured
 * at construction, where ordId may be null.
 */
package com.talvilia.cashpos.viewmodel

/** 登录授权成功后回调，并撤销线上支付 */
internal class OnlineOrderMealDataStrategyLoginAuthorizeRevoke(private val callBack: () -> Unit,
                                                 private val strategy: OnlineOrderMealDataStrategy,
                                                 private val payType: String,
                                                 private val payAmount: Int,
                                                 private val id: String,
                                                 private val ordId: String?
) :
    (Any) -> Unit {

    override fun invoke(it: Any) {
        callBack()
        strategy.viewModel.revokePayOnline(payType, payAmount, id, ordId)
    }
}
