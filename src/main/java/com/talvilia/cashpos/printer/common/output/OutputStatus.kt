/*
 * Result codes with Chinese display messages for printer output.
 */
package com.talvilia.cashpos.printer.common.output

enum class OutputStatus(val code: Int, private val msg: String) {
    SUCCESS(200, "打印成功"),

    ERROR_CONNECT_DISABLE(100, "打印机连接状态不可用"),
    ERROR_PAPER_EMPTY(101, "打印机缺纸"),
    ERROR_COVER_OPEN(102, "打印机上盖打开"),
    ERROR_STATUS_OVERHEATED(103, "状态过热"),

    ERROR_404(404, "获取打印机实例失败"),
    ERROR_NO_INSTANCE(500, "没有找到可用的打印机实例"),
    ERROR_BUSY(501, "打印繁忙"),
    ERROR(999, "打印失败，未知原因"),


    /**
     * Shares code 1001 with ERROR_QUERY_PRINTER_STATE, so a lookup by code alone cannot tell the
     * two apart.
     */
    ERROR_QUERY(1001, "打印后查询结果失败"),


    ERROR_NOT_CONNECT(1000, "打印机连接失败"),
    ERROR_QUERY_PRINTER_STATE(1001, "读取打印机状态失败"),
    ERROR_CUT_KNIFE(1003, "切刀异常，请检查打印纸是否放置正确！")

    ;


    fun getMessage() = msg

    /**
     * Without this name, the property getter would also compile to getMessage() and clash on the
     * JVM with the function above.
     */
    @get:JvmName("messageText")
    val message: String get() = msg

    /**
     * Compares codes, so only the value 200 counts as success.
     */
    fun isSuccess(): Boolean {
        return code == SUCCESS.code
    }
}
