/*
 * Serializable discount activity record holding an id, a name, a dish list and a sum limit, all
 * with defaults.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable
import java.util.ArrayList

data class NDiscountDetail(
    var dishList: ArrayList<NDiscountActivityDish> = ArrayList(),
    var sumLimit: Int = 0,
    var activityName: String = "",
    var activityId: String = ""
) : Serializable
