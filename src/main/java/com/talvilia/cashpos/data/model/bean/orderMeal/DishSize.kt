/*
 * Serializable size record with price and vipPrice as Long, plus a sell-out flag and count, all
 * defaulted.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class DishSize(
    var id: String = "",//规格id
    var sizeName: String = "",//规格类型
    var price: Long = 0,//规格金额
    var sellOutFlag: Boolean = false,
    var sellOutCount: Int = 0,
    var vipPrice: Long = 0,//会员规格金额
) : Serializable
