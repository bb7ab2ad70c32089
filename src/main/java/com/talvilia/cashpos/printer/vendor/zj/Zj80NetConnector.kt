/*
 * Opens a TCP connection to a printer on port 9100 and records in curIp the last IP that
 * connected, which getPrinterInstance returns. doConnect reports success at once when the IP
 * matches curIp. Otherwise initSocket connects a fresh socket on a background thread with a 1000
 * ms timeout. It then stores the output stream and curIp and reports the result through the
 * callback.
 */
package com.talvilia.cashpos.printer.vendor.zj

import android.text.TextUtils
import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.talvilia.cashpos.printer.common.thread.runOnThread

import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.Socket

class Zj80NetConnector : IConnectorWithNetwork {

    override fun getPrinterInstance(): Any? {
        Log.d(TAG, "中崎[网口]获取实例 curIp=$curIp")
        return curIp
    }

    companion object {
        private const val TAG = "ZqNetConnector"
    }

    /**
     * Set only after a connect succeeds; stays null until then and is never cleared.
     */
    var curIp: String? = null

    private var outputStream: OutputStream? = null
    private var socket = Socket()

    override fun doConnect(ip: String, callback: IConnectCallback) {
        // A non-empty curIp equal to ip counts as connected without touching the socket, so a
        // later call for the same ip reports success; a different ip connects again.
        if (!TextUtils.isEmpty(curIp) && curIp == ip) {
            Log.d(TAG, "doConnect: 执行中崎[网口]连接成功")
            callback.callback(ConnectStatus.CONNECT_SUCCESS)
        } else {
            Log.d(TAG, "doConnect: 执行中崎[网口]连接初始化socket")
            initSocket(ip, callback)
        }
    }

    private fun initSocket(ip: String, callback: IConnectCallback) {
        runOnThread {
            try {
                // A closed Java Socket cannot connect again, so the old one is closed and replaced
                // with a new instance.
                socket.close()
                socket = Socket()
                // A name that cannot be resolved throws here and ends in CONNECT_FAILED, leaving
                // curIp unchanged.
                val setIp = Inet4Address.getByName(ip)
                val socketAddress = InetSocketAddress(setIp, 9100)
                socket.connect(socketAddress, 1000)
                socket.sendBufferSize = 512
                outputStream = socket.getOutputStream()
                curIp = ip
                // The callback runs on the background thread.
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
                socket.close()
            } catch (e: Exception) {
                callback.callback(ConnectStatus.CONNECT_FAILED)
                e.printStackTrace()
            }
        }
    }

    /**
     * Closes the current socket but keeps curIp, so a later doConnect with the same IP still
     * reports success straight away.
     */
    override fun disconnect() {
        socket.close()
    }
}
