/*
 * Sends the strategy's copyShopCar to the server, keyed by the view model's current mShopCarId,
 * and returns the server's BaseResponse<ShoppingCar> unchanged so the caller can handle success or
 * error.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

suspend fun syncShoppCarSyncRequest(strategy: LocalOrderMealDataStrategy): BaseResponse<ShoppingCar> {
  val request =
    RequestBodyBuilder().put("shopCarId", strategy.viewModel.mShopCarId)
      .put("syncShoppingCar", strategy.copyShopCar)
      .build()
  return apiService.syncShoppingCar(request)
}
