/*
 * Changes one dish's quantity in the viewModel's current cart by sending its id as a one-element
 * ids list together with count and mShopCarId, then returns the server's ShoppingCar response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * 修改单菜数量
 *
 * @param id 菜品ID
 * @param count 菜品数量
 * @return BaseResponse<ShoppingCar>
 */
internal suspend fun OnlineOrderMealDataStrategy.requestPlusDish(
    id: String, count: Int
): BaseResponse<ShoppingCar> {
    val postBody = RequestBodyBuilder().put("ids", arrayListOf(id)).put("count", count)
        .put("shopCarId", viewModel.mShopCarId).build()
    return apiService.editDishCount(postBody)
}
