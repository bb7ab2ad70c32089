/*
 * Runs one network search and compares only the first device found with the known printers. A
 * printer whose deviceId matches that device but whose productName differs gets the new value
 * written into productName. That printer is then passed to the callback so the caller can
 * reconnect. A null or empty search result does nothing.
 */
package com.talvilia.cashpos.printer.vendor.rd.task

import android.util.Log
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.polling.IPollingCallback
import com.talvilia.cashpos.printer.common.manager.polling.IPollingTask
import com.talvilia.cashpos.printer.vendor.rd.impl.search.RdNetworkSearcher

/**
 * 网口发现任务
 */
class PollingTaskRdImpl : IPollingTask {
    val TAG = "PollingTaskRdImpl"

    override fun doPolling(printers: List<Printer?>, callback: IPollingCallback) {
        RdNetworkSearcher().onSearch { list ->
            list?.let {
                val printer = list.firstOrNull() ?: return@let
                printers.forEach { item ->
                    if (item?.deviceId == printer.deviceId && item?.productName != printer.productName) {
                        item?.productName = printer.productName
                        Log.d(TAG, "容大网口:${item?.deviceId}  == ${printer.deviceId} && ${item?.productName} != ${printer.productName} 更新ip地址为:${printer.productName} ")
                        
                        // IP变化，执行连接
                        item?.let {
                            Log.d(TAG, "执行容大网口连接")
                            callback.onResult(it)
                        }
                    }
                }
            }
        }
    }


}
