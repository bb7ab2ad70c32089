/*
 * Checks that a printer answers on TCP port 9100 by opening a socket on a background thread, and
 * reports the result through the callback. On success it records the ip and closes the socket
 * straight away. getPrinterInstance hands out that ip string, not a stream.
 */
package com.talvilia.cashpos.printer.vendor.haoshun

import android.util.Log
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.talvilia.cashpos.printer.common.thread.runOnThread
import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.Socket

/**
 * desc   : 浩顺 网口连接
 */
class HsNetConnector : IConnectorWithNetwork {

    /**
     * Replaced on every connect attempt after the previous socket is closed.
     */
    private var socket = Socket()

    private var outputStream: OutputStream? = null
    var curIp: String? = null

    override fun doConnect(ip: String, callback: IConnectCallback) {
        // Every call probes the given ip over the network, even after an earlier connect
        // succeeded.
        Log.d(TAG, "doConnect: 执行浩顺[网口]连接初始化socket")
        initSocket(ip, callback)
    }

    private fun initSocket(ip: String, callback: IConnectCallback) {
        runOnThread {
            try {
                socket.close()
                socket = Socket()
                val targetAddress = Inet4Address.getByName(ip)
                val remoteSocketAddress = InetSocketAddress(targetAddress, 9100)
                // The connect gives up after 1000 ms. A timeout or unreachable host falls into the
                // catch and reports CONNECT_FAILED.
                socket.connect(remoteSocketAddress, 1000)
                socket.sendBufferSize = 512
                outputStream = socket.getOutputStream()
                // Set only on success. A failed attempt leaves the previous ip in place.
                curIp = ip
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
                // Closed right after the success callback, so no connection stays open between
                // calls.
                socket.close()
            } catch (e: Exception) {
                callback.callback(ConnectStatus.CONNECT_FAILED)
                e.printStackTrace()
            }
        }
    }

    override fun getPrinterInstance(): Any? {
        Log.d(TAG, "浩顺[网口]获取实例 curIp=$curIp")
        // Null until the first successful connect.
        return curIp
    }

    override fun disconnect() {
        // Does not clear curIp, so getPrinterInstance still returns the last ip after a
        // disconnect.
        socket.close()
    }

    companion object {
        private const val TAG = "HsNetConnector"
    }
}
