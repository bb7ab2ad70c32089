/*
 * Builds a PayInfo from the given type, amount, id and optional order id, then asks shopCarService
 * to revoke that payment and returns the OrderDetail it produces.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo

internal class LocalOrderMealDataStrategyRevokePayCall(
    private val payType: String,
    private val payAmount: Int,
    private val id: String,
    private val ordId: String?,
    private val strategy: LocalOrderMealDataStrategy
) : () -> OrderDetail {


    override fun invoke(): OrderDetail {
        val payInfo =
            PayInfo()
        payInfo.payType = payType
        payInfo.payAmount = payAmount
        payInfo.id = id
        payInfo.ordId = ordId
        // This passes the live mShoppingCar value, whereas the cart edits pass copyShopCar.
        return strategy.shopCarService.revokePay(
            payInfo,
            strategy.viewModel.mShoppingCar.value
        )
    }
}
