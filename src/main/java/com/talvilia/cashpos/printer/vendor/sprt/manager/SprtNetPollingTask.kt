/*
 * Discovers network printers on a background thread through the SDK's EasyConfig, whose results
 * arrive as text in messages to a main-looper Handler. Each message is parsed into a device id and
 * an IP, and the known printer list is updated from it. A printer whose deviceId equals the parsed
 * id but whose productName differs gets the IP written into productName and is handed to the
 * callback. The printers list is read on the main thread whenever replies arrive.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.polling.IPollingCallback
import com.talvilia.cashpos.printer.common.manager.polling.IPollingTask
import com.printer.sdk.easyconfig.EasyConfig
import kotlin.concurrent.thread

/**
 * 网口发现任务
 */
class SprtNetPollingTask : IPollingTask {

    /**
     * 轮询网口设备
     * @param printers 当前的打印机列表
     * @param callback 设备连接回调
     */
    override fun doPolling(printers: List<Printer?>, callback: IPollingCallback) {
        thread {
            try {
                val easyConfig = EasyConfig(PrinterConfig.mApplication)
                val handler: Handler = object : Handler(Looper.getMainLooper()) {
                    override fun handleMessage(msg: Message) {
                        when (msg.what) {
                            10010 -> {
                                // 收到网口打印机信息
                                checkIpUpdate(printers, msg.obj as String, callback)
                            }
                        }
                        super.handleMessage(msg)
                    }
                }
                easyConfig.getPrinterMACs(handler, 500)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 检查更新IP地址
     */
    fun checkIpUpdate(printers: List<Printer?>, netPrinterInfo: String, callback: IPollingCallback) {
        var id = ""
        var ip = ""
        // Lines are split on the full-width colon. When the serial line comes before the MAC line,
        // serial A1 and MAC 00:11 give the id "A1/00:11", which matches deviceId only if it is
        // stored in that form.
        val array = netPrinterInfo.split("\n")
        array.forEach { item ->
            val arr = item.split("：")
            if (arr.size == 2) {
                if (arr[0] == "序列号") {
                    id += arr[1]
                } else if (arr[0] == "IP地址") {
                    ip = arr[1]
                } else if (arr[0] == "MAC地址") {
                    id += "/${arr[1]}"
                }
            }
        }
        // Messages lacking either an id or an IP are dropped.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(ip)) {
            return
        }

        printers.forEach { printer ->
            if (printer?.deviceId == id && printer?.productName != ip) {
                printer?.productName = ip
                callback.onResult(printer)
            }
        }
    }

}
