/*
 * Holds one coupon as a serializable record; most fields are fixed, while selected and
 * platformType stay mutable, the latter defaulting to CouponPlatformType.MEITUAN's typeInt.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.talvilia.cashpos.data.enum_.CouponPlatformType
import java.io.Serializable

data class CouponInfo(
    val buyPrice: Int,
    val couponCode: String,
    val couponEndTime: String,
    val couponName: String,
    val couponStartTime: String,
    //优惠券类型
    val couponType: Int,
    val marketPrice: Int,
    val verifyToken: String,
    val dishAndSizeId: String? = null,
    var selected: Boolean = false, //是否选中
    var platformType: Int = CouponPlatformType.MEITUAN.typeInt,
) : Serializable
