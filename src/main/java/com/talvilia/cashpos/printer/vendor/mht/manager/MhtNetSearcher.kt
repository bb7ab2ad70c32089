/*
 * Discovers MHT network printers by starting the vendor easy-config search and listening for the
 * results it broadcasts. onSearch stores the caller's callback, registers a receiver for
 * "mht_find_broadcast" and starts the search on a new thread. The receiver parses each broadcast
 * and hands one Printer to the stored callback. The search flag, the receiver and the callback
 * live in the companion object, so every instance of this searcher shares them.
 */
package com.talvilia.cashpos.printer.vendor.mht.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithNetwork
import com.galmedex.easyconfig.MEasyConfig
import com.ixdevo.fushi.base.appContext
import kotlinx.coroutines.CoroutineScope

class MhtNetSearcher : ISearcherWithNetwork {

    companion object {

        private val TAG = "MhtNetSearcher"
        /**
         * Set by onSearch and cleared only by a broadcast that carries find_finish and no data. If
         * it is still set when a new search starts, the running search is stopped first.
         */
        private var searching = false
        private val printerBroadcastReceiver = PrinterBroadcastReceiver()
        /**
         * Replaced on each onSearch, so only the most recent caller receives results.
         */
        private var onResultCallback: ((MutableList<Printer>) -> Unit)? = null

        /**
         * Exceptions are printed and not rethrown, so the search thread ends quietly if the search
         * cannot start.
         */
        private fun searchPrinters() {
            try {
                val easyConfig = MEasyConfig.getInstance(appContext)
                easyConfig.searchPrinters(30000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSearch(launchScope: CoroutineScope?, onResult: (List<Printer>?) -> Unit) {
        onResultCallback = onResult
        if (searching) {
            MEasyConfig.stopSearch()
        }
        searching = true
        val intentFilter = IntentFilter("mht_find_broadcast")
        // The flag form of registerReceiver is used from API 33 on. RECEIVER_NOT_EXPORTED keeps
        // other apps from delivering to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(printerBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            appContext.registerReceiver(printerBroadcastReceiver, intentFilter)
        }
        // Started on a plain thread, so the launch scope passed in is not used; started once the receiver is
        // registered, so that a printer answering at once is not missed.
        Thread {
            searchPrinters()
        }.start()
    }


    private class PrinterBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if ("mht_find_broadcast" == intent.action) {
                val data = intent.getStringExtra("receive_data")
                val finishStr = intent.getBooleanExtra("find_finish", false)
                // A broadcast with data is a printer report. A broadcast without data matters only
                // when find_finish is true, which clears searching.
                if (data != null && data.isNotEmpty()) {
                    // Splits on commas and drops trailing empty fields, so "X,B,C,D," still gives
                    // four parts. That example yields productName "X" and deviceId "D".
                    val split = data.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    Log.e(TAG, "接收到打印机信息广播：$data")
                    // Any other field count is logged and ignored, and the receiver stays
                    // registered.
                    if (split.size == 4) {
                        Log.e(TAG, "接收到打印机信息广播split.size：${split.get(0)} ${split.get(1)} ${split.get(2)} ${split.get(3)}")
                        val printer = Printer( id = null, deviceId = split.get(3), deviceName = null, productName = split.get(0), typeCode = PrinterType.SMALL_TICKET.key, brandName = PrinterBrand.MHT.key, paperWidth = PaperWidth.W80.getKey(), stallId = null, statusCode = PrinterStatus.CONNECT.key, interface_Type = PrinterInterfaceType.NET.value)
                        onResultCallback?.let {
                            it.invoke(arrayListOf(printer))
                        }
                        // The receiver is removed after the first valid printer, so one search
                        // yields at most one printer. A later find_finish is then not received, so
                        // searching stays true until the next onSearch stops the search.
                        context.unregisterReceiver(printerBroadcastReceiver)
                    }
                } else {
                    if (finishStr) {
                        searching = false
                        Log.i(TAG, "搜索完成")
                    }
                }
            }
        }

    }


}
