/*
 * Stores the app instance in PrinterConfig when AndroidX Startup runs this initializer, so printer
 * code can reach it later.
 */
package com.talvilia.cashpos.printer.common.initial

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.talvilia.cashpos.printer.common.PrinterConfig

/**
 * 启动时保存 app 实例供打印模块使用
 */
class PrinterInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The cast throws ClassCastException if the given context is not an Application.
        val application = context as Application
        PrinterConfig.mApplication = application
    }

    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return ArrayList()
    }
}
