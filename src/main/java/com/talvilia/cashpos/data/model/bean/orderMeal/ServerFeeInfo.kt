package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * 服务费信息
 */
data class ServerFeeInfo(
        var id: Int = 0,
        var type: Int = 0,
        var typeStr: String = "",
        var amount: Long = 0     // 金额
) : Serializable
