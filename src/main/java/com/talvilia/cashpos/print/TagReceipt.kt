/*
 * Bundles the header fields and dish list for printing one order detail slip; every field is
 * mutable and must be given at construction.
 */
package com.talvilia.cashpos.print

data class TagReceipt(
    var type: Int,                  // 明细单类型
    var eatTypeString: String,      // 就餐方式
    var flowNo: String,             // 流水号
    var tableNo: String,            // 餐桌号
    var takeNo: String,             // 取餐号
    var sourceType: Int,            // 订单来源
    var shopName: String,
    var remark: String,
    var orderTime: String,
    var dishList: ArrayList<DishData>
)
