/*
 * Maps any throwable from a request onto an AppException that carries one of the codes below and a
 * user-facing message. Every branch except null keeps the original's message and the throwable
 * itself as the cause. An AppException passes through unchanged, so handling it twice keeps the
 * first code.
 */
package com.ixdevo.fushi.network

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Turns whatever a request threw into the AppException its error callback gets.
 */
object ExceptionHandle {

    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1004
    const val TIMEOUT_ERROR = 1006

    /**
     * Null input gets UNKNOWN with no detail or cause. The else branch uses the same code but
     * keeps the throwable's message and cause.
     */
    fun handleException(e: Throwable?): AppException {
        // The stack trace is printed for every non-null input before mapping, even an AppException
        // that is returned as is.
        e?.printStackTrace()
        return when (e) {
            null -> AppException(UNKNOWN, "请求失败，请稍后再试")
            is AppException -> e
            is HttpException, is ConnectException, is UnknownHostException ->
                AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", e.message, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
                AppException(PARSE_ERROR, "解析错误，请稍后再试", e.message, e)
            is SSLException -> AppException(SSL_ERROR, "证书出错，请稍后再试", e.message, e)
            is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", e.message, e)
            else -> AppException(UNKNOWN, "请求失败，请稍后再试", e.message, e)
        }
    }
}
