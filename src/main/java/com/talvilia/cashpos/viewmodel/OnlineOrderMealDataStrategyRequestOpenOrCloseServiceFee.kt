/*
 * A thin suspend wrapper that posts a request body built by the caller to the service-fee endpoint
 * and returns the ShoppingCar response as received.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

/**打开关闭服务费
 * @param [requestBody] RequestBody
 * @return BaseResponse<ShoppingCar>
 */
internal suspend fun OnlineOrderMealDataStrategy.requestOpenOrCloseServiceFee(requestBody: RequestBody): BaseResponse<ShoppingCar> {
    return apiService.openOrCloseServiceFee(requestBody)
}
