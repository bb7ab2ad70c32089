/*
 * Starts a printer search of the chosen kind and hands the found printers to a callback on the
 * main thread. USB results come from a search run inside a coroutine. Network results arrive
 * through a SearcherManager callback and are re-posted to Main. The Bluetooth branch answers at
 * once with an empty list.
 */
package com.talvilia.cashpos.printer.facade.ext

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.common.thread.printerScope
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.PrinterCenter.SearchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 注册打印机搜索
 */
fun PrinterCenter.search(
    type: SearchType,
    block: (List<Printer>) -> Unit,
    launchScope:CoroutineScope? = null
) {
    LogUtils.e("searchType:$type")
    // Every launch below uses this scope, so cancelling a caller-supplied scope also drops results
    // that are still pending.
    val realScope = launchScope?:printerScope
    when (type) {
        SearchType.USB -> realScope.launch {
            val devices = SearcherManager.instance.doSearchByUsb()
            withContext(Dispatchers.Main) {
                block(devices)
            }
        }

        SearchType.BLUETOOTH -> {
            // Runs block immediately on the caller's thread, unlike the other branches.
            block(arrayListOf())
        }

        SearchType.NETWORK -> {
            // Each list the network search delivers reaches block through a separate
            // Main-dispatched launch.
            SearcherManager.instance.doSearchByNetwork (realScope){list->
                realScope.launch (Dispatchers.Main) {
                    block(list)
                }
            }
        }

        // Nothing is merged here: block runs once for the USB list and once for each network list,
        // in whatever order they complete.
        SearchType.ALL -> {
            realScope.launch {
                val usbDevices = SearcherManager.instance.doSearchByUsb()
                withContext(Dispatchers.Main) {
                    block(usbDevices)
                }
            }
            SearcherManager.instance.doSearchByNetwork(realScope){list->
                realScope.launch (Dispatchers.Main) {
                    block(list)
                }
            }
        }
    }
}
