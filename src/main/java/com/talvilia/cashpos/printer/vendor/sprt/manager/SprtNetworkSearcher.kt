/*
 * Discovers SPRT printers on the network through the EasyConfig SDK and reports them through a
 * callback that is meant to fire once. onSearch stores the caller's callback and builds a
 * main-looper SprtHandler holding its own copy of it. It then reuses or creates a softly cached
 * EasyConfig and runs getPrinterMACs, either in a child coroutine on Dispatchers.Default or on a
 * new thread. The handler parses each SDK reply into a Printer, records it in the shared
 * preSearchResult list, and invokes and clears its callback on the main thread. callbackResult
 * does the same for a failed SDK call.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithNetwork
import com.talvilia.cashpos.printer.common.thread.runInMainThread
import com.printer.sdk.easyconfig.EasyConfig
import java.lang.ref.SoftReference
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Description: 网络连接发现
 */
class SprtNetworkSearcher : ISearcherWithNetwork {

    /**
     * Replaced on every onSearch call; only the coroutine path sets it back to null once the
     * search body has finished.
     */
    var mHandler: SprtHandler? = null

    /**
     * Cleared by callbackResult after one use; SprtHandler keeps a separate copy, so clearing this
     * field does not silence the handler.
     */
    private var onResultCallback: ((MutableList<Printer>?) -> Unit)? = null

    override fun onSearch(
        launchScope: CoroutineScope?,
        onResult: (List<Printer>?) -> Unit
    ) {
        onResultCallback = onResult
        mHandler = SprtHandler(innerOnResultCallback = onResultCallback)
        // The SoftReference lets the GC reclaim the EasyConfig under memory pressure; when get()
        // returns null, a new instance is built and cached again.
        val easyConfig = if (sprtEasyConfigRef?.get() == null) {
            EasyConfig(PrinterConfig.mApplication).also { sprtEasyConfigRef = SoftReference(it) }
        } else {
            sprtEasyConfigRef!!.get()!!
        }

        if (launchScope != null) {
            launchScope.launch {
                // The blocking SDK call runs in a child coroutine on Dispatchers.Default rather
                // than on the caller's dispatcher.
                launch(Dispatchers.Default) {
                    Log.d("SprtUsbSearcher", "scope launch")
                    try {
                        // Replies come back as messages to mHandler and are handled in
                        // SprtHandler.handleMessage on the main looper.
                        easyConfig.getPrinterMACs(mHandler, 500)
                    } catch (e: Exception) {
                        callbackResult(null)
                    } finally {
                        mHandler?.removeCallbacksAndMessages(null)
                        // Cancelling the child's own job does not cancel the outer coroutine, so
                        // the join below still returns.
                        this.cancel()
                    }
                }.let {
                    // Joining the inner job before nulling mHandler keeps the handler alive
                    // until the search body has finished.
                    it.join()
                    mHandler = null
                }
            }
        } else {
            // Without a scope, a plain thread runs the same search, and mHandler is not cleared
            // afterwards.
            thread(start = true) {
                Log.d("SprtUsbSearcher", "thread start")
                try {
                    easyConfig.getPrinterMACs(mHandler, 500)
                } catch (e: Exception) {
                    callbackResult(null)
                } finally {
                    mHandler?.removeCallbacksAndMessages(null)
                }
            }
        }


        // Replays printers found by earlier searches on the calling thread; the same callback can
        // later be invoked again with the new result.
        if (preSearchResult.isNotEmpty()) {
            onResultCallback?.invoke(preSearchResult)
        }
    }

    /**
     * Reports once: the callback runs on the main thread and is then nulled, so repeated calls do
     * nothing until onSearch sets a new one.
     */
    fun callbackResult(result: MutableList<Printer>?) {
        synchronized(SprtNetworkSearcher::class) {
            runInMainThread {
                onResultCallback?.invoke(result)
                onResultCallback = null
                mHandler?.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Turns SDK messages into one result per search: each branch invokes innerOnResultCallback and
     * then nulls it, so later messages do not reach the caller.
     */
    class SprtHandler(
        var innerOnResultCallback: ((MutableList<Printer>?) -> Unit)? = null
    ) :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // data received from the printer
                10010 -> {
                    Log.e("Markwang", "============= RECEIVE_DATA_FROM_PRINTER")
                    val data: String = msg.obj as String
                    var sn = ""
                    var address = ""
                    //序列号：xxx
                    //IP地址：xxx
                    //MAC地址：xxx

                    val dataList = data.split("\n")

                    // Lines are split on the full-width colon; for example "序列号：S" and "MAC地址：M"
                    // give sn "S/M". Lines with no full-width colon, or with more than one, are
                    // ignored.
                    for (line in dataList) {
                        val value = line.split("：")
                        if (value.size == 2) {
                            if (value[0] == "序列号") {
                                // Appending makes line order matter: if the MAC line comes first,
                                // sn becomes "/MS" instead of "S/M".
                                sn += value[1]
                            } else if (value[0] == "IP地址") {
                                address = value[1]
                            } else if (value[0] == "MAC地址") {
                                sn += "/" + value[1]
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(sn) && !TextUtils.isEmpty(address) && address != "0.0.0.0") {

                        // deviceId carries the composed sn and productName carries the IP; the
                        // type, brand, W80 paper width, CONNECT status and NET interface are
                        // fixed.
                        val printer = Printer(
                            id = null,
                            deviceId = sn,
                            deviceName = "",
                            productName = address,
                            typeCode = PrinterType.SMALL_TICKET.key,
                            brandName = PrinterBrand.SPRT.key,
                            paperWidth = PaperWidth.W80.getKey(),
                            stallId = null,
                            statusCode = PrinterStatus.CONNECT.key,
                            interface_Type = PrinterInterfaceType.NET.value
                        )
                        // Added to the shared list so later searches replay it; an earlier entry
                        // with the same sn is replaced.
                        preSearchResult.removeAll { it.deviceId == sn }
                        preSearchResult.add(printer)

                        // Later replies still update preSearchResult even after the callback has
                        // been nulled.
                        synchronized(SprtNetworkSearcher::class) {
                            runInMainThread {
                                innerOnResultCallback?.invoke(arrayListOf(printer))
                                innerOnResultCallback = null
                                removeCallbacksAndMessages(null)
                            }
                        }

                    } else {
                        // Data that yields no usable sn or address ends the search for the caller
                        // with null.
                        synchronized(SprtNetworkSearcher::class) {
                            runInMainThread {
                                innerOnResultCallback?.invoke(null)
                                innerOnResultCallback = null
                                removeCallbacksAndMessages(null)
                            }
                        }
                    }

                }

                // no data from the printer
                10011 -> {
                    Log.e("Markwang", "============= NO_DATA_FROM_PRINTER")
                    // The SDK's no-data message also ends the search with null.
                    synchronized(SprtNetworkSearcher::class) {
                        runInMainThread {
                            innerOnResultCallback?.invoke(null)
                            innerOnResultCallback = null
                            removeCallbacksAndMessages(null)
                        }
                    }
                }

                else -> Log.e("Markwang", "============= 思普推特查找方法未知调用")
            }
            // The base Handler.handleMessage is empty, so this call does not change the result.
            super.handleMessage(msg)
        }
    }

}
