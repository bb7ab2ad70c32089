/*
 * Holds a local order's member details; by default sharing is off, no activity ids are set, and
 * member pricing is on.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal

data class LocalMemberInfoBean(
    val isShare: Boolean = false,
    val vipActivityIdList: MutableList<Int> = mutableListOf(),
    val memberLevel: String? = null,
    val vipPriceFlag: Boolean = true,
    val memberPhone: String? = null
)
