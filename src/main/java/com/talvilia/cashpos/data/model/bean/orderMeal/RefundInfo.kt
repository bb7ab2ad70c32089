package com.talvilia.cashpos.data.model.bean.orderMeal

/**
 * 退款信息
 */
data class RefundInfo(
        var authorizeStatus: Boolean = false,
        var payType: String = "",
        var payAmount: Int = 0,

        var id: String = "",
        var ordId: String? = null
)
