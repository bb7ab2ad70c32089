/*
 * Builds and sends a dish remark edit for the cart held by the strategy's view model, and returns
 * the updated ShoppingCar. The chosen remarks and the free text go in as given. The ids field
 * depends on view model state, checked in this order: a set-meal item first, then batch mode, then
 * the single current dish.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

suspend fun editDishRemark(
    remarkList: ArrayList<RemarkInfo>,
    inputRemark: String,
    strategy: OnlineOrderMealDataStrategy
): BaseResponse<ShoppingCar> {
    val body =
        RequestBodyBuilder().put("remarkList", remarkList).put("inputRemark", inputRemark)
            .put("shopCarId", strategy.viewModel.mShopCarId).apply {
                // A set meal item is addressed through its parent dish plus the set detail id
                if (strategy.viewModel.mCurrentOrderDish.value is OrderSetInfo) {
                    // The parent dish id goes in ids; with no parent set, one empty string is sent
                    // instead.
                    put("ids", arrayListOf(strategy.viewModel.mParentDish?.id ?: ""))
                    put(
                        "mealSetDetailId",
                        strategy.viewModel.mCurrentOrderDish.value?.id ?: ""
                    )
                } else {
                    // Only a true batch flag uses the selection; null or false falls through to
                    // the current dish.
                    if (strategy.viewModel.mBatchModel.value == true) {
                        val list =
                            strategy.viewModel.mSelectedDishList.value?.map { it.id }
                        // A null selection sends an empty ids list.
                        put("ids", list ?: arrayListOf<String>())
                    } else {
                        put(
                            "ids",
                            arrayListOf(
                                strategy.viewModel.mCurrentOrderDish.value?.id
                                    ?: ""
                            )
                        )
                    }
                }
            }.build()
    return apiService.editDishRemark(body)
}
