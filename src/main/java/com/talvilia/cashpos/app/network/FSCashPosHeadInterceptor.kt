/*
 * Adds fixed headers to every outgoing OkHttp request: user agent, session token, SYJ_VERSION and
 * app version. The original method and body are kept.
 */
package com.talvilia.cashpos.app.network

import com.talvilia.cashpos.repository.Repository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP 头拦截器
 * 设置HTTP请求头
 */
class FSCashPosHeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()

        builder.header("User-Agent", Config.getHttpUserAgent())

        // The token comes from Repository, not Config.SESSION_ID. header() replaces any value
        // already set under that name.
        builder.header("token", Repository.getInstance().getSessionId())
        builder.header("syj-version", SYJ_VERSION)
        builder.header("appVersion", Config.VERSION_CODE.toString())

        return chain.proceed(builder.method(request.method(), request.body()).build())
    }
}
