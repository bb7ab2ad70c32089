/*
 * Thin wrappers over Android Log that write debug, warning and error messages under one fixed tag;
 * currentThread logs at error level with the calling thread's name appended.
 */
package com.talvilia.cashpos.printer.common.util

import android.util.Log

object MarkLog {
    @JvmStatic
    fun d(msg: String) {
        Log.d("Markwang", msg)
    }

    @JvmStatic
    fun w(msg: String) {
        Log.w("Markwang", msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e("Markwang", msg)
    }

    @JvmStatic
    fun currentThread(msg:String? = null) {
        Log.e("Markwang", "$msg ### current thread = ${Thread.currentThread().name}")
    }
}
