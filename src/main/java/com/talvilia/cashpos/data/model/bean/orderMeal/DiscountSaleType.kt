/*
 * Tags which member asset a discount uses, by integer code.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

enum class DiscountSaleType(var type: Int = 0) {
    MEMBER_COUPON(1),//折扣的是优惠券
    MEMBER_POINTS(2),//折扣的是积分
}
