/*
 * Sends a remark edit that carries only the chosen remarks, the free-text remark and the cart id
 * from the strategy's view model. Unlike editDishRemark, it sends no dish ids. It returns the
 * server's updated ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

suspend fun editDishWholeRemark(
    remarkList: ArrayList<RemarkInfo>,
    inputRemark: String,
    strategy: OnlineOrderMealDataStrategy
): BaseResponse<ShoppingCar> {
    val body =
        RequestBodyBuilder().put("remarkList", remarkList).put("inputRemark", inputRemark)
            .put("shopCarId", strategy.viewModel.mShopCarId).build()
    return apiService.editDishWholeRemark(body)
}
