/*
 * Holds the one shared XbyPrint, which stays null until init runs.
 */
package com.talvilia.cashpos.printer.vendor.xby.output

import android.content.Context

object XbyInitializer {
    var xbyPrint: XbyPrint? = null
    fun init(context: Context) {
        xbyPrint = XbyPrint(context)
    }
}
