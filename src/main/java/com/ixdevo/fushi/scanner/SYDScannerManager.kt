/*
 * Adapts the SYD camera decoder to ScannerManagerInterface. init only remembers the activity.
 * start creates the decoder lazily and keeps it until stop, which stops it and drops it so that
 * the next start builds a fresh one.
 */
package com.ixdevo.fushi.scanner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.evsatix.scannerdecode.ScannerDecode

/**
 * The scan window of the SYD cashier: its camera decoder. The decoder cannot scan again after a
 * stop, so every start after a stop builds a new one.
 */
class SYDScannerManager : ScannerManagerInterface {

    private var activity: Activity? = null
    private var scannerDecode: ScannerDecode? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun init(activity: Activity?) {
        this.activity = activity
    }

    override fun start(listener: ScannerListener) {
        val context = activity
        if (context == null) {
            listener.onError(ScannerError(ScannerError.NOT_INIT, "scanner not initialised"))
            return
        }
        try {
            // Repeated starts without a stop reuse the same decoder, and only stop clears it.
            val decode = scannerDecode ?: ScannerDecode(context).also { scannerDecode = it }
            // The callback's second argument is ignored. Only the text reaches the listener,
            // posted to the main looper.
            decode.startSoftwareScanCode { value, _ -> mainHandler.post { listener.onResult(value) } }
        } catch (e: Exception) {
            listener.onError(ScannerError(ScannerError.START_FAILED, e.message ?: e.toString()))
        }
    }

    override fun stop() {
        scannerDecode?.stopScanCode()
        scannerDecode = null
    }
}
