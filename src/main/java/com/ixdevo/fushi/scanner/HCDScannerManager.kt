/*
 * Adapts the HCD SDK's ScannerDecode to ScannerManagerInterface. init builds the decoder from the
 * activity, start hands each decoded string to the listener, and stop asks the decoder to stop.
 * Unless init was given a non-null activity, start reports NOT_INIT instead of scanning.
 */
package com.ixdevo.fushi.scanner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.lanrolor.hcdpos.scannermanager.scannerdecode.ScannerDecode

/**
 * The scan window of the HCD cashier (its SDK picks the software or the serial hardware scanner).
 */
class HCDScannerManager : ScannerManagerInterface {

    private var scannerDecode: ScannerDecode? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun init(activity: Activity?) {
        if (activity != null) {
            scannerDecode = ScannerDecode(activity)
        }
    }

    override fun start(listener: ScannerListener) {
        val decode = scannerDecode
        if (decode == null) {
            listener.onError(ScannerError(ScannerError.NOT_INIT, "scanner not initialised"))
            return
        }
        try {
            // Each decoded value is posted to the main looper, so the listener runs on the main
            // thread whatever thread the SDK calls back on.
            decode.startScanCode { value -> mainHandler.post { listener.onResult(value) } }
        } catch (e: Exception) {
            listener.onError(ScannerError(ScannerError.START_FAILED, e.message ?: e.toString()))
        }
    }

    override fun stop() {
        scannerDecode?.stopScanCode()
    }
}
