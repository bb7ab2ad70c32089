/*
 * Holds one takeaway order notification; its checks read the platform from orderSource and the
 * order kind from orderStatus.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

/**
 * Null or other codes, such as orderSource 3, make both checks of a pair return false.
 */
data class WaimaiNotificationBean(
    var title: String?,
    var content: String?,
    var orderId: String?,
    var orderSource: Int?,
    var orderStatus: Int?     //1:新订单  2:退款单
): Serializable {
    // 是否是美团外卖
    val isMeituan get() = orderSource == 1

    // 是否是饿了么外卖
    val isEle get() = orderSource == 2

    //是否是新订单
    fun isConfirmOrder() = orderStatus == 1

    //是否是退款单
    fun isRefundOrder() = orderStatus == 2
}
