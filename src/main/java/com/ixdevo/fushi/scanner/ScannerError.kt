/*
 * Pairs one of the companion codes with a readable message; ScannerPopupWindow forwards only the
 * message.
 */
package com.ixdevo.fushi.scanner

/**
 * Why a scanner could not deliver a code.
 */
class ScannerError(val code: Int, val message: String) {

    companion object {
        //扫码器未初始化 (init was not given an activity)
        const val NOT_INIT = 1

        //扫码器启动失败
        const val START_FAILED = 2
    }

    override fun toString(): String = "ScannerError(code=$code, message=$message)"
}
