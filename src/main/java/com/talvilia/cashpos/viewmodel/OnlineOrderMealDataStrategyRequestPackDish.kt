/*
 * Sends a pack or unpack request for dishes in the viewModel's current cart, forwarding packFlag
 * as given, and returns the server's ShoppingCar response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**菜品打包，批量模式下打包所有选中的菜品*/
internal suspend fun OnlineOrderMealDataStrategy.requestPackDish(packFlag: Boolean): BaseResponse<ShoppingCar> {
    val builder = RequestBodyBuilder()
        .put("packFlag", packFlag)
        .put("shopCarId", viewModel.mShopCarId)

    // Batch mode applies only when the value is exactly true; a null value is treated as single
    // mode. Batch mode sends every selected dish id, or an empty list when no selection exists.
    // Single mode sends the current dish, or an empty-string id when there is none.
    if (viewModel.mBatchModel.value == true) {
        builder.put("ids", viewModel.mSelectedDishList.value?.map { it.id } ?: arrayListOf<String>())
    } else {
        builder.put("ids", arrayListOf(viewModel.mCurrentOrderDish.value?.id ?: ""))
    }
    return apiService.packDish(builder.build())
}
