/*
 * Fetches a DishDetailBean for one dish through apiService.getDish, sending the dish id together
 * with the current cart id.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.ixdevo.fushi.network.BaseResponse

/**
 * 加菜之前选择具体属性
 */
suspend fun chooseDetailBeforeAddDishRequest(
    dishId: String,
    strategy: OnlineOrderMealDataStrategy
): BaseResponse<DishDetailBean> {
    // Both keys are always sent, and neither value is checked for emptiness before the call.
    val builder = RequestBodyBuilder()
        .put("dishId", dishId)
        .put("shopCarId", strategy.viewModel.mShopCarId)
    return apiService.getDish(builder.build())
}
