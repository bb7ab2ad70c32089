/*
 * Groups CouponInfo entries under one couponType; the list defaults to empty.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class CouponListBean(
    val couponList: ArrayList<CouponInfo> = ArrayList(),
    val couponType: Int,
) : Serializable
