package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * @Description: 点单不可叠加优惠信息
 */
data class InValidSales(
//   营销活动 1   券 2
    var type: Int,
    var name: String,
        //   营销活动id
    var activityId: String,
        //   营销券id
    var couponId: String

) : Serializable
