/*
 * Fetches one dish's details by sending the dish id together with the current cart id from the
 * strategy's view model, and returns the DishDetailBean response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.ixdevo.fushi.network.BaseResponse

/*
 * 获取菜品详情的接口
 * */
private suspend fun getDishDetailRequest(
    dishId: String,// 需要获取的菜品 id
    strategy: OnlineOrderMealDataStrategy
): BaseResponse<DishDetailBean> {
    val body = RequestBodyBuilder()
        .put("dishId", dishId)
        .put("shopCarId", strategy.viewModel.mShopCarId)
        .build()
    return apiService.getDish(body)
}
