/*
 * Declares the device binding and unbinding calls, plus a call that fetches a single print task by
 * its id.
 */
package com.talvilia.cashpos.app.network

import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.PrintTaskData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * bindApp and bindApp2 hit the same endpoint: the first returns an Observable through the RxJava2
 * adapter set in NetworkApi, and the second suspends. Paths without a leading slash are resolved
 * relative to the base URL path, unlike getPrintTask.
 */
interface PushService {

    /**
     * 绑定接口
     * */
    @POST("cashier/device/outer/pushDevice/bindApp")
    @Headers("Content-Type: application/json")
    fun bindApp(@Body requestBody: RequestBody): Observable<LeposBaseRsp<Any>>

    /**
     * 绑定接口
     * */
    @POST("cashier/device/outer/pushDevice/bindApp")
    @Headers("Content-Type: application/json")
    suspend fun bindApp2(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * 解绑接口
     * */
    @POST("cashier/device/outer/pushDevice/unBindApp")
    @Headers("Content-Type: application/json")
    fun unBindApp(@Body requestBody: RequestBody): Observable<LeposBaseRsp<Any>>

    /**
     * 获取打印任务
     * */
    @GET("/cashier/device/outer/printerTask/get")
    @Headers("Content-Type: application/json")
    suspend fun getPrintTask(@Query("printerTaskId") printTaskId: String): LeposBaseRsp<PrintTaskData>
}
