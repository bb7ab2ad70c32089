package com.ixdevo.fs.webview.net

import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * Logs method, URL, request body, status, time and response body of each call into NetLogManager;
 * can replace real calls with mock JSON.
 */
class LoggerPrintInterceptor : Interceptor {


    companion object {

        /**
         * Static, so openMock on any instance switches mocking for every instance.
         */
        var listener: BufferListener? = null

        val UTF8: Charset = Charset.forName("UTF-8")

        /**
         * 是否打开Mock
         */
        var isMock: Boolean = false
    }

    /**
     * 依赖外部自定义内容
     */
    interface BufferListener {
        fun useMock(request: Request?): Boolean

        @Throws(IOException::class)
        fun getJsonResponse(request: Request?): String?
    }

    fun openMock(lis: BufferListener): LoggerPrintInterceptor {
        isMock = true
        listener = lis
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var message = NetMessage()
        message.method = request.method()
        message.url = request.url().toString()
        val requestBody = request.body()
        val hasRequestBody = requestBody != null

        if (hasRequestBody) {
            // This text is overwritten below by the decoded request body.
            message.request = "${message.request} (${requestBody!!.contentLength()}-byte body)"
            val buffer = Buffer()
            requestBody.writeTo(buffer);
            var charset = UTF8;
            val contentType = requestBody.contentType()
            if (contentType != null) charset = contentType.charset(UTF8)!!;
            message.request = buffer.readString(charset);
        }

        val startNs = System.nanoTime()
        val response: Response
        try {
            response = proceedResponse(chain, request)
        } catch (e: Exception) {
            throw e
        }
        val endNs = System.nanoTime()

        val tookMs = TimeUnit.NANOSECONDS.toMillis(endNs - startNs)

        // Peeking copies at most 1 MiB (1024 * 1024 bytes), so the real body stays readable by the
        // caller; longer bodies are logged cut short.
        val responseBody = response.peekBody(1024 * 1024.toLong())
        val contentLength = responseBody.contentLength()
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
        message.code = response.code()
        message.response =
            if (response.message().isEmpty()) "" else " ${response.message()}"
        // This status line is overwritten below by the body text; only the body ends up in the
        // log.
        message.response =
            ("<-- ${response.code()}${if (response.message().isNotEmpty()) (" " + response.message()) else ""} ${response.request().url()}" + " (${tookMs}ms$bodySize body")

        val source = responseBody.source()
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        val buffer = source.buffer()

        var charset = UTF8;
        val contentType = responseBody.contentType()
        if (contentType != null) charset = contentType.charset(UTF8)!!;
        // Reads from a clone so the peeked buffer is not consumed.
        message.response = buffer.clone().readString(charset);
        message.printMsg()
        NetLogManager.instance.addNetMsg(message)
        return response
    }

    @Throws(IOException::class)
    private fun proceedResponse(chain: Interceptor.Chain, request: Request): Response {
        // Mock answers only when mocking is on, a listener is set, and it accepts this request.
        if (isMock && listener != null && listener!!.useMock(request)) {
            LogUtils.e("进入MOCK");
            // The 200 ms delay makes mock replies resemble a network round trip.
            TimeUnit.MILLISECONDS.sleep(200);
            return Response.Builder()
                .body(
                    ResponseBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        listener?.getJsonResponse(request)
                    )
                )
                .request(chain.request())
                .protocol(Protocol.HTTP_2)
                .message("Mock data from LoggingInterceptor")
                .code(200)
                .build();
        } else {
            return chain.proceed(request);
        }
    }
}
