/*
 * Builds a weighed-dish request and posts it to the same apiService.addDish endpoint used by the
 * other add-dish requests, returning the updated ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * 添加称重菜品
 */
suspend fun addDishWeighRequest(
    sizeId: String,
    flavorDetailIdList: ArrayList<String>?,
    count: Int,
    multiple: Int,
    strategy: OnlineOrderMealDataStrategy
): BaseResponse<ShoppingCar> {
    // Unlike addDishRequest, count and multiple are always sent, and no key depends on a
    // condition.
    val builder = RequestBodyBuilder()
        .put("sizeId", sizeId)
        .put("flavorDetailIdList", flavorDetailIdList)
        .put("count", count)
        .put("multiple", multiple)
        .put("shopCarId", strategy.viewModel.mShopCarId)
    return apiService.addDish(builder.build())
}
