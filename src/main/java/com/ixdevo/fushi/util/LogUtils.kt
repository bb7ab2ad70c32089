/*
 * Wraps android.util.Log with one default tag. isDebug gates only the debug-level calls (debugInfo
 * and d), while warnings, errors and info always print. A null tag falls back to the default tag,
 * and a null message prints as the text null.
 */
package com.ixdevo.fushi.util

import android.util.Log

/**
 * The framework's logcat logger. debugInfo/warnInfo take a message, or a tag and a message;
 * e/i/d join any values into one line under the default tag.
 */
object LogUtils {

    private const val DEFAULT_TAG = "fushi"

    /**
     * Off for release builds, when the app wants no debug output.
     */
    var isDebug = true

    fun debugInfo(msg: String?) {
        debugInfo(DEFAULT_TAG, msg)
    }

    fun debugInfo(tag: String?, msg: String?) {
        if (isDebug) Log.d(tag ?: DEFAULT_TAG, msg ?: "null")
    }

    fun warnInfo(msg: String?) {
        warnInfo(DEFAULT_TAG, msg)
    }

    fun warnInfo(tag: String?, msg: String?) {
        Log.w(tag ?: DEFAULT_TAG, msg ?: "null")
    }

    fun e(vararg contents: Any?) {
        Log.e(DEFAULT_TAG, join(contents))
    }

    fun i(vararg contents: Any?) {
        Log.i(DEFAULT_TAG, join(contents))
    }

    fun d(vararg contents: Any?) {
        if (isDebug) Log.d(DEFAULT_TAG, join(contents))
    }

    private fun join(contents: Array<out Any?>): String {
        return contents.joinToString(" ") { content ->
            if (content is Throwable) Log.getStackTraceString(content) else content.toString()
        }
    }
}
