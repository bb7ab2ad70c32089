/*
 * Checks that a printer at an IP accepts a TCP connection on port 9100 and remembers that IP as
 * the printer instance. doConnect either reports success for the remembered IP or calls
 * initSocket, which connects with a 1000 ms timeout, stores curIp, calls back and then closes the
 * socket. getPrinterInstance returns the IP string rather than a socket, and disconnect clears it.
 */
package com.talvilia.cashpos.printer.vendor.zq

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

class ZqNetConnector:IConnectorWithNetwork {

    private var socket = Socket()
    private var outputStream: OutputStream? = null
    var curIp:String? = null

    companion object {
        private val TAG = "ZqNetConnector"
    }

    override fun doConnect(ip: String, callback: IConnectCallback) {
        // Once an IP has connected successfully, later calls for that same IP report success
        // without opening a socket; a different IP opens a new connection.
        if (!TextUtils.isEmpty(curIp) && curIp == ip) {
            Log.d(TAG, "doConnect: 执行中崎[网口]连接成功")
            callback.callback(ConnectStatus.CONNECT_SUCCESS)
        } else {
            Log.d(TAG, "doConnect: 执行中崎[网口]连接初始化socket")
            initSocket(ip, callback)
        }
    }

    private fun initSocket(ip: String, callback: IConnectCallback) {
        // The connect and the callback both happen inside the runOnThread block, not directly in
        // doConnect.
        runOnThread {
            try {
                // A closed java.net.Socket cannot connect again, so a new one replaces it on each
                // attempt.
                socket.close()
                socket = Socket()
                val address4 = Inet4Address.getByName(ip)

                val add = InetSocketAddress(address4, 9100)
                socket.connect(add, 1000)
                socket.sendBufferSize = 512
                outputStream = socket.getOutputStream()

                // 记录当前IP
                curIp = ip
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
                socket.close()
            } catch (e: Exception) {
                // curIp is left unchanged on failure, so an IP remembered from an earlier success
                // stays.
                callback.callback(ConnectStatus.CONNECT_FAILED)
                e.printStackTrace()
            }
        }
    }

    override fun getPrinterInstance() : Any? {
        Log.d(TAG, "中崎[网口]获取实例 curIp=${curIp}")
        return curIp
    }

    override fun disconnect() {
        socket.close()
        // Clearing curIp makes the next doConnect open a socket even for the same IP.
        curIp = null
    }
}
