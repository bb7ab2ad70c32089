/*
 * Fetches the order detail for the cart named by the view model's current mShopCarId and returns
 * the server's reply.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.ixdevo.fushi.network.BaseResponse

/**
 * 选择会员活动后，获取订单详情请求
 */
suspend fun selectMemberActivityOrderDetailRequest(strategy: OnlineOrderMealDataStrategy): BaseResponse<OrderDetail> {
    val shopCarId = strategy.viewModel.mShopCarId
    return apiService.getOrderDetail(shopCarId)
}
