/*
 * The managers post onResult to the main looper but call onError directly from start.
 */
package com.ixdevo.fushi.scanner

/**
 * Receives what a scanner read, on the main thread.
 */
interface ScannerListener {
    fun onResult(result: String)

    fun onError(error: ScannerError)
}
