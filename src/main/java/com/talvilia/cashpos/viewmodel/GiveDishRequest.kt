/*
 * Sends a give-dish request built from the caller's flags, count and remark plus the cart id and
 * dish selection read from the strategy's view model, and returns the updated cart response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

suspend fun giveDishRequest(
    giveFlag: Boolean,
    count: Int,
    coverFlag: Boolean,
    strategy: OnlineOrderMealDataStrategy,
    remark: String): BaseResponse<ShoppingCar> = RequestBodyBuilder()
    .put("giveFlag", giveFlag)
    .put("count", count)
    .put("coverFlag", coverFlag)
    .put("shopCarId", strategy.viewModel.mShopCarId)
    .put("remark", remark)
    .apply {
        // In batch mode all selected dish ids are sent, or an empty list if nothing is selected;
        // otherwise the current dish id is sent, or an empty string if none.
        if (strategy.viewModel.mBatchModel.value == true) {
            put("idList", strategy.viewModel.mSelectedDishList.value?.map { it.id } ?: arrayListOf<String>())
        } else {
            put("idList", arrayListOf(strategy.viewModel.mCurrentOrderDish.value?.id ?: ""))
        }
    }
    .let { apiService.giveDish(it.build()) }
