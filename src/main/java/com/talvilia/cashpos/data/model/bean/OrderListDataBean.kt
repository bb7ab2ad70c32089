/*
 * Serializable holder for a list of trade order items and an optional total count.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

class OrderListDataBean constructor(
    var list: ArrayList<TradeOrderItem>,
    var totalCount: Int?
) : Serializable{
}
