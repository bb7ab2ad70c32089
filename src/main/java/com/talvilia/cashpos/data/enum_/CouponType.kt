/*
 * Pairs the two coupon kinds with integer codes 1 and 2.
 */
package com.talvilia.cashpos.data.enum_

//优惠券类型
enum class CouponType(val typeInt:Int){
    GROUP_BUYING(1),
    CASH_COUPON(2)
}
