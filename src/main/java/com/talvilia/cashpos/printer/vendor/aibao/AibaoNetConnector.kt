/*
 * Checks whether a printer accepts a TCP connection on port 9100 at a given host, and remembers
 * that ip for printing. doConnect hands the work to runOnThread. That thread closes the previous
 * socket, connects with a 1000 ms timeout, records curIp, reports CONNECT_SUCCESS and closes the
 * socket again. Any exception reports CONNECT_FAILED instead. getPrinterInstance then hands out
 * the ip string, not a socket.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import android.util.Log
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.talvilia.cashpos.printer.common.thread.runOnThread
import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.Socket

class AibaoNetConnector : IConnectorWithNetwork {

    private var outputStream: OutputStream? = null

    private var socket: Socket = Socket()

    var curIp: String? = null

    companion object {
        private const val TAG = "HsNetConnector"
    }

    /**
     * 连接设备
     */
    override fun doConnect(ip: String, callback: IConnectCallback) {
        // Every call probes the given ip over the network, even after an earlier connect
        // succeeded.
        Log.d(TAG, "doConnect: [网口]连接初始化socket")
        initSocket(ip, callback)
    }

    /**
     * 打开网口端口
     */
    private fun initSocket(ip: String, callback: IConnectCallback) {
        runOnThread {
            try {
                socket.close()
                socket = Socket()
                val ipAddress = Inet4Address.getByName(ip)
                val socketAddress = InetSocketAddress(ipAddress, 9100)
                socket.connect(socketAddress, 1000)
                socket.sendBufferSize = 512
                outputStream = socket.getOutputStream()
                // Set before the callback, so code reacting to CONNECT_SUCCESS already gets this
                // ip from getPrinterInstance. The callback itself runs on the background thread.
                curIp = ip
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
                socket.close()
            } catch (e: Exception) {
                callback.callback(ConnectStatus.CONNECT_FAILED)
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取打印机实例
     */
    override fun getPrinterInstance(): Any? {
        Log.d(TAG, "[getPrinterInstance] curIp=$curIp")
        // Null until a connect succeeds. A later failed attempt does not clear it, so it keeps the
        // last ip that connected.
        return curIp
    }

    /**
     * 断开链接
     */
    override fun disconnect() {
        socket.close()
    }
}
