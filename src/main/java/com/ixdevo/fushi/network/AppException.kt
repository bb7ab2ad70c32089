package com.ixdevo.fushi.network

/**
 * The error a request hands to its error callback: errCode and errorMsg are the server's code and
 * message when the server refused, otherwise one of the ExceptionHandle codes.
 */
class AppException(
    val errCode: Int,
    error: String?,
    errorLog: String? = "",
    throwable: Throwable? = null,
    val msgId: String? = null,
    val data: Any? = null
) : Exception(error, throwable) {

    //错误信息
    val errorMsg: String = error ?: ""

    //错误日志
    val errorLog: String = errorLog ?: errorMsg
}
