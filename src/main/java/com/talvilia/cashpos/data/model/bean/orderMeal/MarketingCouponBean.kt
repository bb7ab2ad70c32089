/*
 * Serializable coupon entry; availableFlag has no default, so every construction must supply it.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class MarketingCouponBean(
    val couponId: String = "",
    val couponName: String? = "",
    val availableFlag: Boolean,
    val saleAmount: Int = 0,
    val unavailableMsg: String? = null,
) : Serializable {


}
