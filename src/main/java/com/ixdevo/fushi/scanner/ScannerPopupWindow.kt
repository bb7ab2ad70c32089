/*
 * mKeyCodeList and mScannerManager are the popup's shared state. The list is cleared on every show
 * and after each ENTER. The manager exists only between onShowing and onDismiss, so at most one
 * built-in scanner runs per popup.
 */
package com.ixdevo.fushi.scanner

import android.content.Context
import android.view.KeyEvent
import com.ixdevo.fushi.device.DeviceUtils
import razerdp.basepopup.BasePopupWindow
import utils.ScanBoxUtil

/**
 * A popup that takes scanned codes: from a keyboard-wedge scanner (its key strokes, ended by
 * ENTER) and, on P1 Pro cashiers, from the built-in scan window while the popup shows. A code
 * arrives in callScanResult, a scan window failure in callScanError.
 */
abstract class ScannerPopupWindow(context: Context) : BasePopupWindow(context) {

    private val mKeyCodeList = ArrayList<Int>()
    private var mScannerManager: ScannerManagerInterface? = null

    /**
     * True lets key events pass on as ordinary key presses (e.g. into a focused input) instead of
     * being read as a scanned code.
     */
    open fun onInterceptKeyEvent(): Boolean = false

    abstract fun callScanResult(result: String)

    abstract fun callScanError(error: String)

    override fun onDispatchKeyEvent(event: KeyEvent?): Boolean {
        // Null events, intercepted events and BACK all go to the base class, so it handles back
        // and, when intercepting, every key.
        if (event == null || onInterceptKeyEvent() || event.keyCode == KeyEvent.KEYCODE_BACK) return super.onDispatchKeyEvent(event)
        // Key strokes of a scanner come in as releases, one per character, and ENTER closes the code.
        if (event.action == KeyEvent.ACTION_UP && event.keyCode != KeyEvent.KEYCODE_ENTER) {
            mKeyCodeList.add(event.keyCode)
            return true
        }
        // A key press (ACTION_DOWN) and an ENTER with an empty buffer are swallowed without a
        // result, e.g. a stray ENTER does nothing.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP && mKeyCodeList.isNotEmpty()) {
            val result = ScanBoxUtil.handleKeyCodes(mKeyCodeList)
            // The buffer is cleared before the callback, so the next code starts empty even if
            // callScanResult throws.
            mKeyCodeList.clear()
            callScanResult(result)
        }
        return true
    }

    override fun onShowing() {
        super.onShowing()
        // This drops keys buffered during an earlier showing, so a half-read code does not leak
        // into the next one.
        mKeyCodeList.clear()
        startScanner()
    }

    override fun onDismiss() {
        stopScanner()
        super.onDismiss()
    }

    private fun startScanner() {
        // Devices that are not P1 Pro rely on the key buffer only. An existing manager means a
        // scanner is already running, so showing twice never starts a second one.
        if (!DeviceUtils.isP1ProDevice() || mScannerManager != null) return
        val manager = if (DeviceUtils.isHCDProDevice()) HCDScannerManager() else SYDScannerManager()
        mScannerManager = manager
        manager.init(context)
        manager.start(object : ScannerListener {
            override fun onResult(result: String) {
                // A posted result that runs after dismiss is dropped.
                if (isShowing) callScanResult(result)
            }

            override fun onError(error: ScannerError) {
                callScanError(error.message)
            }
        })
    }

    private fun stopScanner() {
        mScannerManager?.stop()
        mScannerManager = null
    }
}
