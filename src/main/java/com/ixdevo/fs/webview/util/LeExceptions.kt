/*
 * A single sink for caught exceptions: a null throwable is ignored, anything else goes to the log
 * under the "WebView" tag.
 */
package com.ixdevo.fs.webview.util

import com.blankj.utilcode.util.LogUtils

/**
 * Where the WebView library reports the exceptions it catches: they are logged, never rethrown.
 */
object LeExceptions {
    fun onException(e: Throwable?) {
        if (e != null) {
            LogUtils.e("WebView", e)
        }
    }
}
