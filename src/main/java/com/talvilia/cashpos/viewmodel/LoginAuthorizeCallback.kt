/*
 * Authorization success callback: it ignores the result, runs the given callback, then asks the
 * view model to revoke the online payment.
 */
package com.talvilia.cashpos.viewmodel

class LoginAuthorizeCallback(private val callBack: ()-> Unit, private val strategy: OnlineOrderMealDataStrategy, private val payType: String, private val payAmount: Int, private val id: String, private val ordId: String) : (Any) -> Unit {
    override fun invoke(result: Any) {
        callBack()
        //发起撤消订单的请求
        strategy.viewModel.revokePayOnline(payType, payAmount, id, ordId)
    }
}
