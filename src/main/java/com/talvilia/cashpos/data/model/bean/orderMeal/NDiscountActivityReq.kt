/*
 * Serializable request pairing a size id with a chosen count.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class NDiscountActivityReq(
    var sizeId: String = "",
    var chooseCount: Int = 0
) : Serializable
