/*
 * Declares the printer-task endpoints for listing printers and ticket types, requesting a reprint,
 * paging the task list and reporting a printed ticket. Only the list call has a typed payload; the
 * others return an untyped wrapper for the caller to interpret.
 */
package com.talvilia.cashpos.app.network

import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.print.history.bean.HistoryMsgBean
import com.talvilia.cashpos.print.history.bean.PrintTaskDataPageBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * These paths start with a slash, so Retrofit resolves them from the host root and drops any path
 * in the base URL.
 */
interface PrintTaskService {

    /**
     * 获取设备绑定的打印机
     * */
    @GET("/cashier/device/outer/printerTask/getAllPrinter")
    @Headers("Content-Type: application/json")
    suspend fun getAllPrinters(): LeposBaseRsp<Any>

    /**
     * 获取打印机支持的票据类型
     * */
    @GET("/cashier/device/outer/printerTask/getAllTicketType")
    @Headers("Content-Type: application/json")
    suspend fun getAllTicketType(): LeposBaseRsp<Any>

    /**
     * 补打请求
     * */
    @POST("/cashier/device/outer/printerTask/reprint")
    @Headers("Content-Type: application/json")
    suspend fun printTaskRedo(@Body body: RequestBody): LeposBaseRsp<Any>

    /**
     * 打印任务列表
     * */
    @POST("/cashier/device/outer/printerTask/list")
    @Headers("Content-Type: application/json")
    suspend fun printTaskList(@Body body: RequestBody): LeposBaseRsp<PrintTaskDataPageBean<HistoryMsgBean>>

    /**
     *  出票后上报
     * */
    @POST("/cashier/device/outer/printerTask/report")
    @Headers("Content-Type: application/json")
    suspend fun printTaskReport(@Body body: RequestBody): LeposBaseRsp<Any>

}
