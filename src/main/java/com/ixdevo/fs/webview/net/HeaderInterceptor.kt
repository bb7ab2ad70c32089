/*
 * Rebuilds each request unchanged, adding no headers, and passes it down the chain.
 */
package com.ixdevo.fs.webview.net

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()
        return chain.proceed(request)
    }
}
