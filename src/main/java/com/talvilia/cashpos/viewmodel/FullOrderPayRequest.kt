/*
 * Builds the whole-order payment body from its arguments and from the strategy's view model (print
 * flag, cart id and member points), then posts it to the pre-order pay endpoint for an OrderDetail
 * response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.ixdevo.fushi.network.BaseResponse

//整单支付的请求
suspend fun fullOrderPayRequest(
    payType: Int, // 支付方式
    payAmount: Int, // 支付金额
    authCode: String,
    strategy: OnlineOrderMealDataStrategy,
    chargeAccountName: String,
    couponList: List<CouponInfo>,
    onCreditCustomerId: String,
    onCreditCustomerPwd: String,
    deposit: Deposit? = null,
    pwd: String? = null
): BaseResponse<OrderDetail> {
    // invoiceFlag is fixed at false, and a null deposit still sends depositId, as an empty string.
    val requestBuild = RequestBodyBuilder()
        .put("payType", payType)
        .put("payAmount", payAmount)
        .put(
            "authCode",
            authCode
        )
        .put("printTicket", strategy.viewModel.mPrintTicketFlag)
        .put("invoiceFlag", false)
        .put("shopCarId", strategy.viewModel.mShopCarId)
        .put("chargeAccountName", chargeAccountName)
        .put("couponList",couponList)
        .put("onCreditCustomerId",onCreditCustomerId)
        .put("onCreditCustomerPwd",onCreditCustomerPwd)
        .put("depositId", deposit?.depositId ?: "")
    // Only a non-null pwd adds the password key, so an empty string is still sent.
    if (pwd != null) {
        requestBuild.put("password", pwd)
    }
    val mfactoryMemberSelectData = strategy.viewModel.mMemberUsePoints.value
    // Points are sent as text only when they are positive: null or 0.0 leaves the key out, and
    // 120.0 sends "120.0".
    if (mfactoryMemberSelectData != null && mfactoryMemberSelectData > 0.0) {
        requestBuild.put("points", "$mfactoryMemberSelectData")//传积分
    }
    val body = requestBuild.build()
    return apiService.preOrderPay(body)
}
