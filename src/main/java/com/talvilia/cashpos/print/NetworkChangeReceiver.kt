/*
 * Reacts only to connectivity broadcasts, and only when the device is connected again. For each
 * such broadcast it runs one catch-up query on printerScope off the receiver's thread. A
 * successful response goes to NotReceivedTaskHandler; a disconnect is only logged.
 */
package com.talvilia.cashpos.print

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.talvilia.cashpos.app.NotReceivedTaskHandler
import com.talvilia.cashpos.app.QueryNotReceivedRequest
import com.talvilia.cashpos.printer.common.thread.printerScope
import kotlinx.coroutines.launch

/**
 * 网络变化监听：网络恢复后补拉断网期间没有收到的打印任务（printerTask/queryNotReceived），交给打印队列。
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }
        if (!NetworkUtils.isConnected()) {
            LogUtils.e("网络断开")
            return
        }
        // Every connected broadcast starts its own query; nothing here drops repeats, so several
        // broadcasts in a row give several queries.
        printerScope.launch {
            try {
                val rsp = QueryNotReceivedRequest()()
                if (rsp.isSucces()) {
                    NotReceivedTaskHandler(rsp.getResponseData())
                }
            } catch (e: Exception) {
                LogUtils.e("补拉未接收打印任务失败:${e.message}")
            }
        }
    }
}
