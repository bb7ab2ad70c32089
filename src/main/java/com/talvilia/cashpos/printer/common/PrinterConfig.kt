/*
 * Holds the Application in a singleton. mApplication must be assigned before any read, or lateinit
 * throws.
 */
package com.talvilia.cashpos.printer.common

import android.annotation.SuppressLint
import android.app.Application

/**
 * 打印机配置
 */
@SuppressLint("StaticFieldLeak")
object PrinterConfig {
    lateinit var mApplication: Application
}
