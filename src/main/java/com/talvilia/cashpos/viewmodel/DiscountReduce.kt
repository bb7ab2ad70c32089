/*
 * Builds the discount body from the given flag, type and price, plus the cart id and dish ids read
 * from the strategy's view model at call time. It then sends the body and returns the server's
 * ShoppingCar response, so view model state must be set before calling.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

suspend fun discountReduce(
    discountFlag: Boolean,
    discountType: Int,
    discountPrice: Long,
    strategy: OnlineOrderMealDataStrategy
): BaseResponse<ShoppingCar> {
    val body =
        RequestBodyBuilder().put("discountFlag", discountFlag).put("discountType", discountType)
            .put("discountPrice", discountPrice).put("shopCarId", strategy.viewModel.mShopCarId)
            .apply {
                // Batch mode applies the discount to every selected dish, otherwise only to the current one
                if (strategy.viewModel.mBatchModel.value == true) {
                    val list =
                        strategy.viewModel.mSelectedDishList.value?.map { it.id }
                    // A null selection still sends the dishList field, as an empty list.
                    put("dishList", list ?: arrayListOf<String>())
                } else {
                    // Reached when the batch flag is false or unset; with no current dish, the
                    // list holds one empty-string id.
                    put(
                        "dishList",
                        arrayListOf(
                            strategy.viewModel.mCurrentOrderDish.value?.id ?: ""
                        )
                    )
                }
            }.build()
    return apiService.discountReduce(body)
}
