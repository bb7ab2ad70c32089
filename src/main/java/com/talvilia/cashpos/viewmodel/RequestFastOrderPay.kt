/*
 * Builds the create-order body for a fast order payment from the pay, coupon, on-credit and
 * deposit values and the view model's cart. It posts the body to apiService.createOrder and
 * returns the resulting OrderDetail. Some fields are added only when they have values.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.ixdevo.fushi.network.BaseResponse

suspend fun OnlineOrderMealDataStrategy.requestFastOrderPay(
    payType: Int,
    payAmount: Int,
    authCode: String,
    couponList: List<CouponInfo>,
    quickPayFlag: Boolean,
    chargeAccountName: String,
    onCreditCustomerId: String,
    onCreditCustomerPwd: String,
    deposit: Deposit?,
    pwd: String?
): BaseResponse<OrderDetail> {
    return apiService.createOrder(
        RequestBodyBuilder()
            .put("payType", payType)
            .put("payAmount", payAmount)
            .put("authCode", authCode)
            .put("printTicket", false)
            .put("invoiceFlag", false)
            .put("couponList", couponList)
            .put("quickPayFlag", quickPayFlag)
            .put("shopCarId", viewModel.mShopCarId)
            .put("chargeAccountName", chargeAccountName)
            .put("onCreditCustomerId", onCreditCustomerId) //信用挂账的客户的id
            .put("onCreditCustomerPwd", onCreditCustomerPwd) //信用挂账的客户的密码
            .put("depositId", deposit?.depositId ?: "")
            .run {
                // "password" is added only when pwd is not null. An empty string is still sent.
                pwd?.let { put("password", it) }

                viewModel.mMemberUsePoints.value?.apply {
                    // Points are sent only when they are above zero, and they are sent as text,
                    // for example 150 becomes "150". Null or 0 leaves the key out.
                    if (this > 0) {
                        put("points", toString())
                    }
                }
                // run must return the builder so that build() is called on the filled builder.
                this
            }.build()
    )
}
