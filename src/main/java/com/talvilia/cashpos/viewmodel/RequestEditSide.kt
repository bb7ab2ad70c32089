/*
 * Sends the chosen side list for the current cart dish to apiService.editSide and returns the
 * server's updated ShoppingCar. The body always carries sideList and shopCarId. Which ids are
 * added depends on whether the current dish belongs to a set meal. This is a suspend call, so the
 * caller must run it from a coroutine and handle any failure.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

import java.util.ArrayList

suspend fun OnlineOrderMealDataStrategy.requestEditSide(sideList: ArrayList<DishSide>): BaseResponse<ShoppingCar> {
    return apiService
            .editSide(
                    RequestBodyBuilder()
                            .put("sideList", sideList)
                            .put("shopCarId", viewModel.mShopCarId)
                            .run {
                                // For a set-meal item (OrderSetInfo), "id" is the parent dish and
                                // "mealSetDetailId" is the item itself. For a normal dish, "id" is
                                // the dish's own id and mealSetDetailId is left out.
                                if (viewModel.mCurrentOrderDish.value is OrderSetInfo) {
                                    val parentDish =
                                            viewModel.mParentDish
                                    // A missing parent dish or a missing dish id is sent as ""
                                    // rather than being omitted.
                                    put("id", parentDish?.id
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
