/*
 * Builds a callback that takes a synced ShoppingCar. It clears needSyncShopCar, starts deleting
 * the local order and its payments, and publishes the car to mShoppingCar. It then requests
 * wipeZero for the current car. On success it stores the response in mOrderDetail, reloads the car
 * and calls syncSuccess. On failure it shows a toast.
 */
package com.talvilia.cashpos.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.ext.request

fun syncShoppCarHandler(
  strategy: LocalOrderMealDataStrategy,
  orderId: Long?,
  wipeZeroAmount: Int,
  syncSuccess: () -> Unit
) = { shopCar: ShoppingCar ->
  strategy.needSyncShopCar = false
  strategy.viewModel.launchSync({
    // A null orderId is passed straight through to deleteOrderAndPayment, and a failed delete is
    // only logged.
    strategy.shopCarService.deleteOrderAndPayment(
      orderId
    )
  }, {
    LogUtils.d("在线支付后，删除原本地订单")
  }, {
    LogUtils.e("在线支付后，删除原本地订单失败")
  })
  strategy.viewModel.mShoppingCar.value = shopCar
  strategy.viewModel.request({
    // zeroFlag is always true, and shopCarId is read from the view model when the request runs.
    val request = RequestBodyBuilder().put("zeroFlag", true)
      .put("zeroAmount", wipeZeroAmount)
      .put("shopCarId", strategy.viewModel.mShopCarId)
      .build()
    apiService.wipeZero(request)
  }, {
    strategy.viewModel.mOrderDetail.value = it
    strategy.getShoppingCar()
    // syncSuccess runs only after wipeZero succeeds and never on failure.
    syncSuccess.invoke()
  }, {
    Tip.toast(it.errorMsg)
  }, true)
}
