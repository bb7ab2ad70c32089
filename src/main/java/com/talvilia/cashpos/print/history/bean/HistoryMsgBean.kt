/*
 * Holds one print history record: order, take, table and meal card numbers, the printed content,
 * ticket type, printer name, failure reason and result code.
 */
package com.talvilia.cashpos.print.history.bean

data class HistoryMsgBean(
    val id: String,
    val shopId: String,
    val createTime: String,
    val orderNo: String,
    val takeNo: String,
    val tableNo: String,
    val mealCardNo: String,
    val content: String,
    val ticketTypeName: String,
    val syjPrinterName: String,
    val failReason: String,
    val printResult: Int,//打印结果，2 表示成功
){
    /**
     * True only when printResult is exactly 2; any other code counts as not successful.
     */
    val isPrintSuccess get() = printResult == 2
}
