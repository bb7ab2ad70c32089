/*
 * Pairs each coupon platform authorization state with its integer code, 0 or 1.
 */
package com.talvilia.cashpos.data.enum_

//优惠券平台认证状态
enum class CouponPlatformAuthStatus(val typeInt:Int){
    NOT_GRANT(0),
    GRANT(1)
}
