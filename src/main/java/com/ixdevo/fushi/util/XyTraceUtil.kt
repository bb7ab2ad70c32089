/*
 * Reports printer failures to analytics: each call builds a JSON payload from the printer id and
 * the error type's message and tracks it under one fixed event name.
 */
package com.ixdevo.fushi.util

import com.talvilia.fsanalyticssdk.core.FSAnalyticsAPI
import org.json.JSONObject

object XyTraceUtil {

    val EVENT_XY_PRINTER_ERROR = "XyPrintError"

    fun reportXyPrinterError(printId : String?, errorType: ErrorType) {
        val jsonObject = JSONObject()
        jsonObject.put("print_id", printId)
        jsonObject.put("msg", errorType.msg)
        FSAnalyticsAPI.sharedInstance().track(EVENT_XY_PRINTER_ERROR, jsonObject)
    }

    /**
     * Each constant carries the fixed text sent as "msg", so a new failure kind needs a constant
     * here.
     */
    enum class ErrorType(val msg: String) {
        ONE_CONNECT_FAIL("connect第一次去连接失败"),
        CONNECT_FAIL("connect试图去连接失败"),
        PRINT_DATA_NULL("打印内容为空"),
        OUTPUTSTREAM_NULL("Outputstream为空"),
        FLUSH_ERROR_SOCKETEXCEPTION("flush异常，SocketException"),
        FLUSH_ERROR_OTHER("flush异常，else异常"),
        INIT_SOCKET_AGAIN("再次触发initSocket"),
        UNKNOWN("未知异常"),
        CHECK_ERROR("检查打印机异常"),
        CHECK_RESULT_ERROR("获取打印机结果异常"),
        AFTER_CHECK_ERROR("后置检查异常")
    }

}
