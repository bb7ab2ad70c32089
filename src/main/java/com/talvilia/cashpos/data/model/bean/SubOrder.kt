package com.talvilia.cashpos.data.model.bean

/**
 * @param orderTag 0-通用，1-堂食（有桌号），2-外卖
 */
data class SubOrder(val orderId: String, val orderTag: List<Int>, val takeNo: String)
