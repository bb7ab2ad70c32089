/*
 * Translates connection status codes from the vendor network SDK into ConnectStatus results for
 * one IConnectCallback tied to one ip. Code 1 also stores that ip on the owning
 * Xy80NetworkConnector, which returns it as its printer instance; codes other than 1, 2 and 4 are
 * ignored.
 */
package com.talvilia.cashpos.printer.vendor.xy

import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback

import net.posprinter.IPOSListener

class Xy80NetPOSListener(private val xy80NetworkConnector: Xy80NetworkConnector, private val ip: String, private val callback: IConnectCallback) : IPOSListener {
    private val TAG = "Xy80NetworkConnector"
    private var retry = false
    override fun onStatus(code: Int, message: String?) {
        when (code) {
            1 -> {
                // Set before the callback fires, so a success handler that calls
                // getPrinterInstance already sees this ip.
                xy80NetworkConnector.curIp = ip
                Log.e(TAG, "芯烨[网口]打印机连接成功 : $message")
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
            }
            2 -> {
                Log.e(TAG, "芯烨[网口]打印机连接失败 : $message")
                callback.callback(ConnectStatus.CONNECT_FAILED)
            }
            4 -> {
                Log.e(TAG, "芯烨[网口]打印机连接中断 : $message  ")
                if (!retry) {
                    Log.e(TAG, "芯烨[网口]打印机执行中断重连 :")
                } else {
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }
            }
        }
    }
}
