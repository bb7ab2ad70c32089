/*
 * Serializable response carrying a single integer Meituan bind status.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class MeituanAuthRsp(
        var meituanBindStatus: Int,
):Serializable
