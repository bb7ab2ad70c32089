/*
 * Sends a set-meal dish with its chosen selectable items to apiService.addDish, the endpoint
 * shared with the other add-dish requests, and returns the updated ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * 添加可选套餐菜品
 */
suspend fun addMealSetDishRequest(
    sizeId: String,
    selectableIdList: ArrayList<SelectedMealSet>,
    strategy: OnlineOrderMealDataStrategy
): BaseResponse<ShoppingCar> {
    // The whole SelectedMealSet list goes under one key, and no flavor list or count is sent.
    val builder = RequestBodyBuilder()
        .put("sizeId", sizeId)
        .put("selectableIdList", selectableIdList)
        .put("shopCarId", strategy.viewModel.mShopCarId)
    return apiService.addDish(builder.build())
}
