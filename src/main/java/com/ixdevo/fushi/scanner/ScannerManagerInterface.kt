/*
 * ScannerPopupWindow picks an implementation per device, calls init and then start when it shows,
 * and calls stop when it is dismissed.
 */
package com.ixdevo.fushi.scanner

import android.app.Activity

/**
 * A device's built-in scanner: init once with the current activity, then start/stop reading.
 */
interface ScannerManagerInterface {
    fun init(activity: Activity?)

    fun start(listener: ScannerListener)

    fun stop()
}
