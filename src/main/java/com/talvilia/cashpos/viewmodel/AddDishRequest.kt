/*
 * Builds the add-dish request body and sends it through apiService.addDish, suspending until the
 * call returns a BaseResponse holding the updated ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * 加菜
 */
suspend fun addDishRequest(
    sizeId: String,
    flavorDetailIdList: ArrayList<String>?,
    strategy: OnlineOrderMealDataStrategy,
    qrCodeNo: String,
    isNecessityDish: Boolean
): BaseResponse<ShoppingCar> {
    // The cart id is read from the strategy's view model each time this runs, so the request
    // targets whichever cart that view model holds then.
    val builder = RequestBodyBuilder()
        .put("sizeId", sizeId)
        .put("flavorDetailIdList", flavorDetailIdList)
        .put("shopCarId", strategy.viewModel.mShopCarId)
    // qrCodeNo is added only when non-empty, so an empty string leaves the key out entirely.
    if (qrCodeNo.isNotEmpty()) {
        builder.put("qrCodeNo", qrCodeNo)
    }
    // The flag is sent only when true, so false omits the key instead of sending false.
    if (isNecessityDish) {
        builder.put("isNecessityDish", isNecessityDish)
    }
    return apiService.addDish(builder.build())
}
