/*
 * Groups a page of orders with a count and amount totals, which default to zero or empty.
 */
package com.talvilia.cashpos.data.model.bean

data class OrderListBean(

    var list: List<Order> = ArrayList(),

    var orderTotal: Int = 0, // 0

    var payableAmount: Int = 0, // 0

    var payedAmount: Int = 0, // 0

    var totalAmount: Int = 0 // 0

)
