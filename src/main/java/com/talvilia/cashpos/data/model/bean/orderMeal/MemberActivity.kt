/*
 * Serializable record of one member discount, its type and selection state.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class MemberActivity(
        var discountName: String,
        var type: String,
        var selected: Boolean,
        var enjoyVipFlag: Boolean,
): Serializable
