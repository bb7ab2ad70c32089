/*
 * Builds a body that switches one member pricing option for the current cart, sends it, and
 * returns the updated cart.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

/**
 * 会员营销选项请求API
 */
suspend fun selectMemberActivityRequest(memberActivity: MemberActivity, strategy: OnlineOrderMealDataStrategy): BaseResponse<ShoppingCar> {
    var map: RequestBody? = null
    // The body holds the negated selected flag under the key equal to the type. For example, a
    // selected vipPriceFlag sends vipPriceFlag false.
    if ("vipPriceFlag" == memberActivity.type) {
        map = RequestBodyBuilder()
                .put("vipPriceFlag", !memberActivity.selected)
                .put("shopCarId", strategy.viewModel.mShopCarId)
                .build()
    }
    if ("vipDiscountFlag" == memberActivity.type) {
        map = RequestBodyBuilder()
                .put("vipDiscountFlag", !memberActivity.selected)
                .put("shopCarId", strategy.viewModel.mShopCarId)
                .build()
    }
    // The !! needs the type to be one of the two checked above.
    return apiService.selectVipDiscount(map!!)
}
