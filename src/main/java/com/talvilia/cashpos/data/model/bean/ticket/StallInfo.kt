/*
 * Describes one stall's print settings, with the dish ids, table numbers and printers linked to
 * it.
 */
package com.talvilia.cashpos.data.model.bean.ticket

/**
 * Equality and copy cover every constructor field, including the three lists.
 */
data class StallInfo(
    val id: Long,
    val shopId: Int,
    val createTime: String,
    val updateTime: String,
    val stallName: String,
    val stallType: Int,
    val printOrderType: String,
    val cashTicket: String,
    val reportTicket: String,
    val kitchenShowOrder: Int,
    val kitchenPrintType: Int,
    val mealSetPrintType: Int,
    val kitchenSeparateType: Int,
    val kitchenTicket: String,
    val tagTicket: String,
    val dishIds: List<Long>,
    val tableNos: List<String>,
    val syjPrinterList: List<SyjPrinter>
){
    companion object {
        // 档口打印单据类型的长度
        val STALL_PRINT_ORDER_TYPE_LENGTH = 5
    }
}
