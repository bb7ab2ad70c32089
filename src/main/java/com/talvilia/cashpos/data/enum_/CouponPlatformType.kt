/*
 * Pairs each coupon platform with an integer code, starting at 1.
 */
package com.talvilia.cashpos.data.enum_

//优惠券平台类型
enum class CouponPlatformType(val typeInt:Int){
    MEITUAN(1),
    TICTOK(2)
}
