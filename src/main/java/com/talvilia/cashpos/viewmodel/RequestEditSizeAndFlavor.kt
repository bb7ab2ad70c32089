/*
 * Sends the chosen size and flavor details for the current cart dish to
 * apiService.editSizeAndFlavor and returns the updated ShoppingCar. The body always holds sizeId,
 * flavorDetailIdList and shopCarId. The ids are chosen the same way as for side edits. It is a
 * suspend call run from a coroutine.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

import java.util.ArrayList

suspend fun OnlineOrderMealDataStrategy.requestEditSizeAndFlavor(sizeId: String, flavorDetailIdList: ArrayList<String>): BaseResponse<ShoppingCar> {
    return apiService
            .editSizeAndFlavor(
                    RequestBodyBuilder()
                            .put("sizeId", sizeId)
                            .put("flavorDetailIdList", flavorDetailIdList)
                            .put("shopCarId", viewModel.mShopCarId)
                            .run {
                                // For a set-meal item, the parent's id goes in "id" and the item's
                                // id goes in "mealSetDetailId". For any other dish, only "id" is
                                // sent, as the dish's own id. Null ids become "".
                                if (viewModel.mCurrentOrderDish.value is OrderSetInfo) {
                                    put("id", viewModel.mParentDish?.id
                                            ?: "")
                                            .put("mealSetDetailId", viewModel.mCurrentOrderDish.value?.id
                                                    ?: "")
                                } else {
                                    put("id", viewModel.mCurrentOrderDish.value?.id
                                            ?: "")
                                }
                            }
                            .build())
}
