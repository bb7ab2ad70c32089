/*
 * Sends a member-login request for the current cart by putting the phone number and the
 * viewModel's mShopCarId into the request body, then returns the server's ShoppingCar response
 * unchanged.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * 点菜时会员登录
 *
 * @param memberPhone 手机号
 * @return BaseResponse<ShoppingCar>
 */
internal suspend fun OnlineOrderMealDataStrategy.requestMemberLogin(memberPhone: String): BaseResponse<ShoppingCar> {
    val postBody =
        RequestBodyBuilder().put("memberPhone", memberPhone).put("shopCarId", viewModel.mShopCarId).build()
    return apiService.memberLogin(postBody)
}
