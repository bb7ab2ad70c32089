/*
 * Sets up the vendor POSConnect SDK by passing it a Context.
 */
package com.talvilia.cashpos.printer.vendor.xy

import android.content.Context

import net.posprinter.POSConnect

/**
 * 芯烨 SDK 初始化
 */
object XyInitializer {

    fun init(context: Context) {
        POSConnect.init(context)
    }
}
