/*
 * Base network-printer listener that only logs connecting, command-check and received-data events;
 * subclasses supply success, failure and disconnect handling.
 */
package com.talvilia.cashpos.printer.vendor.gb.listeners

import com.blankj.utilcode.util.LogUtils
import com.gprinter.utils.CallbackListener

import java.util.Arrays

abstract class NetConnectCallback : CallbackListener {

    override fun onConnecting() {
        LogUtils.d("GbNet80Connector onConnecting")
    }

    override fun onCheckCommand() {
        LogUtils.d("GbNet80Connector onCheckCommand")
    }

    override fun onReceive(bytes: ByteArray?) {
        // A null array logs as "null".
        LogUtils.d("GbNet80Connector onReceive:${bytes?.let { Arrays.toString(it) }}")
    }
}
