/*
 * Checks that a network printer answers on TCP port 9100 and remembers its ip as the printer
 * instance. doConnect hands off to initSocket, which inside runOnThread opens a fresh socket,
 * reports the outcome through the callback, and closes the socket again right after success.
 * getPrinterInstance returns only the remembered ip string.
 */
package com.talvilia.cashpos.printer.vendor.xy

import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.talvilia.cashpos.printer.common.thread.runOnThread

import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

class Xy80NetworkConnector : IConnectorWithNetwork {
    private var outputStream: OutputStream? = null
    private var socket = Socket()
    var curIp: String? = null

    override fun doConnect(ip: String, callback: IConnectCallback) {
        // Every call probes the given ip over the network, even after an earlier connect
        // succeeded.
        Log.d(TAG, "doConnect: 执行芯烨[网口]连接初始化socket")
        initSocket(ip, callback)
    }

    private fun initSocket(ip: String, callback: IConnectCallback) {
        runOnThread {
            try {
                // A closed Socket cannot be reconnected, so the old one is closed and replaced
                // before each attempt.
                socket.close()
                socket = Socket()
                val address: InetAddress = Inet4Address.getByName(ip)
                val remoteSocketAddress = InetSocketAddress(address, 9100)
                // Waits at most 1000 ms; a timeout, a refusal or an ip that getByName cannot
                // resolve throws and is reported as CONNECT_FAILED by the catch below.
                socket.connect(remoteSocketAddress, 1000)
                socket.sendBufferSize = 512
                outputStream = socket.getOutputStream()
                curIp = ip
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
                socket.close()
            } catch (e: Exception) {
                callback.callback(ConnectStatus.CONNECT_FAILED)
                e.printStackTrace()
            }
        }
    }

    override fun getPrinterInstance(): Any? {
        Log.d(TAG, "芯烨[网口]获取实例 curIp=$curIp")
        // Null until a connect succeeds; disconnect does not clear it, so the last good ip is
        // still returned afterwards.
        return curIp
    }

    override fun disconnect() {
        socket.close()
    }

    companion object {
        private const val TAG = "Xy80NetworkConnector"
    }
}
