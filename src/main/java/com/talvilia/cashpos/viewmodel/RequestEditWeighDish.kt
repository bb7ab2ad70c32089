/*
 * Changes one cart line's count through apiService.editDishCount, sending count and multiple with
 * the cart's shopCarId. It returns the updated ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

import kotlin.collections.arrayListOf

suspend fun OnlineOrderMealDataStrategy.requestEditWeighDish(
    id: String,
    count: Int,
    multiple: Int
): BaseResponse<ShoppingCar> {
    return apiService
        .editDishCount(
            RequestBodyBuilder()
                .put("ids", arrayListOf(id))
                .put("count", count)
                .put("multiple", multiple)
                .put("shopCarId", viewModel.mShopCarId)
                .build()
        )
}
