/*
 * Holds a tag receipt's order data, with its dishes as an optional ElemeDishDTO list.
 */
package com.talvilia.cashpos.print

data class ElemeTagReceipt(
    var type: Int, //0是正单,1是退单
    var eatTypeString: String, //就餐类型
    var serialNo: String,  //流水号
    var dishPrintList: List<ElemeDishDTO>? = null,
    var shopName: String,
    var remark: String,
    var orderTime: String
)
