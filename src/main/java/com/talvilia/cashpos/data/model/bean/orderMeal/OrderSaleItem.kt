/*
 * Serializable sale entry with a tag, price cut, optional coupon and type.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class OrderSaleItem(
    var saleTag: String = "", var cutPrice: Int = 0,
    var marketingCoupon: MarketingCouponBean? = null, var itemType: Int = 0
) : Serializable {

    /**
     * Cancelable if a marketing coupon is attached or the type is member coupon or member points.
     */
    fun isCancelableItem() =
        marketingCoupon != null
                || itemType == DiscountSaleType.MEMBER_COUPON.type
                || itemType == DiscountSaleType.MEMBER_POINTS.type
}
