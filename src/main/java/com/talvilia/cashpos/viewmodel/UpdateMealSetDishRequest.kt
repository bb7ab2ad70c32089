/*
 * Suspending extension that sends a meal set dish id and its chosen selectable items to
 * updateDishTieInSale and returns the updated ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

suspend inline fun OnlineOrderMealDataStrategy.updateMealSetDishRequest(
    id: String?,
    selectableIdList: ArrayList<SelectedMealSet>?
): BaseResponse<ShoppingCar> {
    val requestBody = RequestBodyBuilder()
        .apply {
            // Both id and selectableIdList may be null and are passed to put unchanged.
            put("id", id)
            put("selectableIdList", selectableIdList)
            // The cart id comes from the strategy's viewModel rather than a parameter, so
            // mShopCarId must be set before this is called.
            put("shopCarId", viewModel.mShopCarId)
        }.build()
    return apiService.updateDishTieInSale(requestBody)
}
