/*
 * Mutable data holder grouping one order's tag print fields, including its dish list.
 */
package com.talvilia.cashpos.print

import java.util.ArrayList

data class MeituanTagReceipt(
    var type: Int,//1：用户自取；2：用户外卖

    var eatTypeString: String,
    var serialNo: String,
    var dishPrintList: ArrayList<DishVo>,
    var shopName: String,
    var remark: String,
    var orderTime: String,
)
