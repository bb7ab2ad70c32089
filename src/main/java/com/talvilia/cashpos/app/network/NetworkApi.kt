/*
 * Configures the OkHttp client and Retrofit builder that the base network class uses for this
 * app's services. The client gets a header interceptor, a mock-capable logging interceptor that
 * reads JSON from app assets, a body-level HTTP logger and 20-second timeouts. Retrofit gets Gson
 * conversion and RxJava2 call adaptation. One lazily created instance is exposed through the
 * companion.
 */
package com.talvilia.cashpos.app.network

import com.talvilia.cashpos.app.App
import com.google.gson.GsonBuilder
import com.ixdevo.fushi.network.BaseNetworkApi
import com.ixdevo.fushi.network.interceptor.logging.LoggerPrintInterceptor
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okio.Okio
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

//网络请求配置
class NetworkApi : BaseNetworkApi() {

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full request and response bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        with(builder) {
            //添加公共参数拦截器
            addInterceptor(FSCashPosHeadInterceptor())
            // OkHttp runs application interceptors in the order they are added, so this one sees
            // requests after the header interceptor.
            addInterceptor(LoggerPrintInterceptor().openMock(object : LoggerPrintInterceptor.BufferListener{
                // Probes the mock asset but never switches to mock responses
                override fun useMock(request: Request?): Boolean {
                    // The asset name comes from the last path segment, so a call to
                    // printerTask/getAllPrinter maps to mock/getAllPrinter.json.
                    val lastPathSegment = request?.url()?.pathSegments()?.last()
                    try {
                        App.instance.assets.open(String.format("mock/%s.json", lastPathSegment))
                    }catch (e: FileNotFoundException) {
                    }
                    return false
                }

                override fun getJsonResponse(request: Request?): String? {
                    val lastPathSegment = request?.url()?.pathSegments()?.last()
                    // A missing asset here throws FileNotFoundException to the caller, because it
                    // is not caught as it is in useMock.
                    return Okio.buffer(Okio.source(App.instance.assets.open(String.format("mock/%s.json", lastPathSegment))))
                        .readUtf8()
                }

            }))
            addInterceptor(httpLoggingInterceptor)
            //超时配置
            connectTimeout(20, TimeUnit.SECONDS)
            // The read and write limits match the 20-second connect limit.
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        // PushService answers with Observables
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder
    }

    companion object {
        /**
         * Created on first access; SYNCHRONIZED lets only one thread run the initializer.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }
}
