/*
 * Finds printers not yet known locally by running registered searcher classes over attached USB
 * devices and over the network. updateLocalPrinterInfo fills the local USB and network lists, and
 * each search skips devices whose deviceId and productName match an entry there, so it should run
 * before searching. Searchers are stored as classes, instantiated on each use and tried in
 * registration order. USB search is synchronous and returns a list, while network search delivers
 * results through a callback.
 */
package com.talvilia.cashpos.printer.common.manager.seacher

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.util.deviceId
import kotlinx.coroutines.CoroutineScope
import java.util.LinkedList

class SearcherManager {
    companion object {
        /**
         * Process-wide singleton; the constructor is private, so this is the only way to obtain an
         * instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SearcherManager() }
    }

    private constructor()

    private val localUsbDevice by lazy { ArrayList<Printer>(4) }
    private val localNetDevice by lazy { ArrayList<Printer>(4) }

    /**
     * 更新本地数据
     *
     * @param printers
     */
    fun updateLocalPrinterInfo(printers: List<Printer?>?) {
        // Clearing first makes each call replace, not merge with, the previous snapshot; a null
        // list leaves both lists empty.
        localUsbDevice.clear()
        localNetDevice.clear()
        printers?.forEach { printer ->
            printer ?: return@forEach
            if (printer.isUsbPrinter()) {
                localUsbDevice.add(printer)
            }
            // Not else-if: a printer that reports both kinds is added to both lists.
            if (printer.isNetPrinter()) {
                localNetDevice.add(printer)
            }
        }
    }


    /**
     *注册usb
     *先注册的先搜索，所以尽量把通用的usb设备搜索规则往后放
     * @param searcher
     * @return
     */
    fun registerUsbSearcher(searcher: Class<out ISearcherWithUsb>): SearcherManager {
        usbSearchers.add(searcher)
        return this
    }

    /**
     *注册网络
     *先注册的先搜索，所以尽量把通用的网络设备搜索规则往后放
     * @param searcher
     * @return
     */
    fun registerNetSearcher(searcher: Class<out ISearcherWithNetwork>): SearcherManager {
        netSearchers.add(searcher)
        return this
    }


    /**
     * LinkedList keeps registration order, which doSearch relies on to return the first searcher's
     * match.
     */
    private val usbSearchers: LinkedList<Class<out ISearcherWithUsb>> by lazy {
        LinkedList()
    }
    private val netSearchers: LinkedList<Class<out ISearcherWithNetwork>> by lazy {
        LinkedList()
    }

    /**
     * usb环境数据中已经存在则过滤
     *
     */
    fun doSearchByUsb(): List<Printer> {
        //这里主要处理usb添加时临时打印机的添加(屏蔽已保存数据库打印机和已存在缓存中的打印机)
        val list = ArrayList<Printer>(4)
        if (usbSearchers.isEmpty()) {
            return list
        }
        val usbManager = (PrinterConfig.mApplication.getSystemService(Context.USB_SERVICE)) as (UsbManager)
        //过滤已经添加的usb打印机
        val filterUsbDevice = HashMap<String?, UsbDevice>(8)
        usbManager.deviceList.values.run {
            forEach { usbDevice ->
                val usbDeviceAvailable = localUsbDevice.any { printer ->
                    (printer.deviceId == deviceId(usbDevice)) && (printer.productName == usbDevice.productName)
                }
                println("-=-------------=-=-usbDeviceAvailable:usbManager.deviceId:${deviceId(usbDevice)}" + "${localUsbDevice}" + "-==-:" + usbDeviceAvailable + " -=--=-==" + (usbSearchers.last()!=UsbSearcherNotIdentify::class.java))
                if (!usbDeviceAvailable) {
                    filterUsbDevice[deviceId(usbDevice)]=(usbDevice)
                }
            }
        }
        if (filterUsbDevice.isEmpty()) {
            return list
        }
        // The list is non-empty here because of the earlier empty check. Appending the fallback
        // searcher once lets an unidentified device still become a generic USB printer after
        // specific searchers decline; checking last() stops it being added on every call.
        if (usbSearchers.last() != UsbSearcherNotIdentify::class.java) {
            usbSearchers.add(UsbSearcherNotIdentify::class.java)
        }
        filterUsbDevice.values.forEach { value ->
            val searchResult = doSearch(value)
            // Built-in USB printers are left out of the returned list.
            if (searchResult != null && !searchResult.isInnerUsbPrinter()) {
                list.add(searchResult)
            }
        }
        return list
    }

    /**
     * 按注册顺序依次搜索，返回第一个非空结果
     * @param usbDevice
     * @return
     */

    private fun doSearch(usbDevice: UsbDevice): Printer? {
        for (usbSearcherClass in usbSearchers) {
            var result: Printer? = null
            try {
                // A fresh instance is created per device, which needs a public no-argument
                // constructor; an exception is printed and treated like null, so the next searcher
                // is tried.
                result = usbSearcherClass.newInstance().onSearch(usbDevice)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (result != null) {
                return result
            }
        }
        return null
    }

    /**
     * net 异步执行
     */
    fun doSearchByNetwork(scope: CoroutineScope? = null, onResult: (List<Printer>) -> Unit) {
        // Shared by every searcher's callback, so each call to onResult receives everything
        // accumulated so far; with three network searchers onResult fires three times, the last
        // holding the combined list.
        val searchResult = ArrayList<Printer>(4)
        if (netSearchers.isEmpty()) {
            onResult(ArrayList())
        } else {
            netSearchers.forEach {
                it.newInstance().onSearch(scope) { result ->
                    LogUtils.e("搜索结果:$result")
                    // Drops printers matching a local network printer by deviceId and productName;
                    // a null result adds nothing but still triggers onResult.
                    result?.filter { newSearchPrinter ->  localNetDevice.none {
                        ( newSearchPrinter.deviceId == it.deviceId) && (newSearchPrinter.productName == it.productName )
                       } }?.forEach { filterNetPrinter ->
                        searchResult.add(filterNetPrinter)
                    }
                    LogUtils.e("搜索结果-->最终回调:$searchResult")
                    onResult(searchResult)
                }
            }
        }
    }

    fun doSearchByBluetooth() {}
}
