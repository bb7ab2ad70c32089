/*
 * Keeps one connector per printer, cached under the printer's bind key, and reports connection
 * status to callers through callbacks. Connector classes are registered first under a brand,
 * interface and printer-type key. When a printer without a cached entry is queried, the class
 * registered under the key built from its fields is instantiated and cached. Status checks then
 * branch on the connector's kind: USB connectors are matched to an attached device, and network
 * connectors use productName as the address. Bluetooth ones report NOT_SUPPORT_BT, and the ping
 * variant runs the system ping for network printers.
 */
package com.talvilia.cashpos.printer.common.manager.connector

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.entity.bindKey
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.IPrinterInfoUpdate
import com.talvilia.cashpos.printer.common.thread.printerScope
import com.talvilia.cashpos.printer.common.util.deviceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * 此类为打印机连接管理with Printer instance (目前有：网口与USB的）
 *
 */
class ConnectorManager private constructor() : IPrinterInfoUpdate {
    companion object {
        /**
         * Created once, on first access; the synchronized lazy block makes concurrent first calls
         * receive the same object.
         */
        val instance: ConnectorManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ConnectorManager()
        }
    }

    /**
     * Moves an existing cache entry to the printer's new bind key so its connector is kept rather
     * than rebuilt. For example, an entry under "A" for deviceId "d1", given a printer with
     * bindKey "B" and deviceId "d1", is removed from "A", updated and stored under "B".
     */
    override fun updatePrinterInfo(printer: Printer) {
        var oldBindKey: String? = null
        var oldCache: PrinterConnectorCache? = null
        // If the bind key is unchanged, nothing matches and nothing happens; if several entries
        // match, the last one iterated wins.
        connectorInterfaceMap.forEach { (key, cache) ->
            if (cache.printer.deviceId == printer.deviceId
                && key != printer.bindKey
            ) {
                //找到老的，并且key变化了。要删除旧值
                oldBindKey = key
                oldCache = cache
            }
        }

        // The removal waits until the scan has finished, because changing a HashMap while
        // iterating over it throws ConcurrentModificationException.
        oldBindKey?.let {
            connectorInterfaceMap.remove(it)
        }
        //尽量不丢掉connector.
        oldCache?.let {
            it.updatePrinterInfo(printer)
            // bindKey is nullable, so a null key would be stored under the literal string "null".
            connectorInterfaceMap.put(printer.bindKey.toString(), it)
        }
    }

    /**
     * Maps "brandKey_interfaceValue_printerTypeKey" to a connector class; it is filled by
     * registerConnector and read only when a new connector has to be created.
     */
    private val connectorClassMap: HashMap<String, Class<out IConnectorBase>> by lazy {
        HashMap()
    }
    /**
     * Maps bind key to the cached printer and connector pair; entries are added by the status
     * lookups and removed by deleteCache or by the re-keying in updatePrinterInfo.
     */
    private val connectorInterfaceMap: HashMap<String, PrinterConnectorCache> by lazy {
        HashMap()
    }

    /**
     * Returns this so registrations can be chained, and registering the same key again replaces
     * the class. A printer only finds this class if its brandName, interface_Type and typeCode
     * render the same strings as brand.key, type.value and printerType.key.
     */
    fun registerConnector(
        brand: PrinterBrand,
        type: PrinterInterfaceType,
        printerType: PrinterType,
        clazz: Class<out IConnectorBase>
    ): ConnectorManager {
        connectorClassMap[getConnectorKey(brand, type, printerType)] = clazz
        return this
    }

    /**
     * Never creates a connector: a name with no cached entry yields ERROR_NO_CACHED_DATA, and the
     * check uses the cached printer rather than a caller-supplied one.
     */
    fun isConnected(printerName: String, block: (status: ConnectStatus) -> Unit) {
        val cache = connectorInterfaceMap[printerName]
        if (cache == null) {
            block(ConnectStatus.ERROR_NO_CACHED_DATA)
        } else {
            getPrinterConnectStatus(
                printer = cache.printer,
                cache.connector,
                object : IConnectCallback {
                    override fun callback(status: ConnectStatus) {
                        block(status)
                    }
                })
        }
    }

    /**
     * Only drops the map entry; disconnecting the connector is a separate call.
     */
    fun deleteCache(printer: Printer) {
        connectorInterfaceMap.remove(printer.bindKey)
    }

    /**
     * Goes through the caching lookup, so the first call for a bind key creates and stores a
     * connector.
     */
    fun isConnected(
        printer: Printer,
        block: (status: ConnectStatus) -> Unit
    ) {
        getPrinterConnectStatus(
            printer = printer,
            object : IConnectCallback {
                override fun callback(status: ConnectStatus) {
                    block(status)
                }
            })
    }

    /**
     * ping请求
     */
    fun isPingOrUsbConnected(
        printer: Printer,
        block: (status: ConnectStatus) -> Unit
    ) {
        // A null bind key gives ERROR_PRINTER_INFO; a printer with no registered class gives ERROR
        // and nothing is cached.
        val printerName = printer.bindKey
        LogUtils.e("ping-printerName->$printerName")
        if (printerName != null) {
            LogUtils.e("ping-isConnected->$printer")
            val instance = connectorInterfaceMap[printerName]
            if (instance == null) {
                //创建新实例。并连接
                val connectorClass = connectorClassMap[getConnectorKey(printer)]
                val connector = connectorClass?.newInstance()
                if (connector != null) {
                    connectorInterfaceMap.put(
                        printerName,
                        PrinterConnectorCache(printer, connector)
                    )
                    // Re-reads the entry that was just stored, so the !! cannot fail on this path.
                    getPingNetConnectOrUsbStatus(
                        connectorInterfaceMap[printerName]!!,
                        printer,
                        block
                    )
                } else {
                    block(ConnectStatus.ERROR)
                }
            } else {
                LogUtils.e("ping-isConnected->已经被缓存")
                //直接判断当前连接状态
                getPingNetConnectOrUsbStatus(instance, printer, block)
            }
        } else {
            block(ConnectStatus.ERROR_PRINTER_INFO)
        }
    }

    /**
     * 获取ping或者usb状态
     */
    private fun getPingNetConnectOrUsbStatus(
        printerConnectorCache: PrinterConnectorCache,
        printerInfo: Printer,
        isConnected: (status: ConnectStatus) -> Unit
    ) {
        // Network connectors are checked by pinging productName instead of opening a connection;
        // every other kind takes the normal connect path.
        if (printerConnectorCache.connector is IConnectorWithNetwork) {
            val ip = printerInfo.productName
            LogUtils.e("ping-ip->${ip}")
            // The callback runs on an IO dispatcher thread, not the caller's thread. If exec or
            // waitFor throws, the callback is never called.
            printerScope.launch(Dispatchers.IO) {
                val runtime = Runtime.getRuntime()
                try {
                    val timeout = 3 // 超时时间设置为3秒
                    // Sends three echo requests and caps the total wait at three seconds; ping
                    // exits with 0 when replies arrive.
                    val cmd = arrayOf("ping", "-c", "3", "-w", "$timeout", "$ip") // 发送三个 ICMP 包，总超时时间为 timeout 秒
                    val process = runtime.exec(cmd)
                    val exitValue = process.waitFor()

                    LogUtils.e("ping-ret->${ip}-${exitValue}")
                    if (exitValue == 0) {
                        LogUtils.e("ping-ret->success")
                        isConnected(ConnectStatus.CONNECT_SUCCESS)
                    } else {
                        LogUtils.e("ping-ret->fail")
                        isConnected(ConnectStatus.CONNECT_FAILED)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e("ping-${ip}-${e}")
                }
                LogUtils.e("ping-${ip}-end")
            }
        } else {
            getPrinterConnectStatus(
                printerInfo,
                printerConnectorCache.connector,
                object : IConnectCallback {
                    override fun callback(status: ConnectStatus) {
                        isConnected(status)
                    }
                })
        }
    }

    /**
     * The cache entry is kept, so a later status call reuses this same connector.
     */
    fun disconnect(printer: Printer) {
        connectorInterfaceMap[printer.bindKey]?.connector?.disconnect()

    }

    /**
     * Returns the cache typed as Any?, or null when no entry exists for the name.
     */
    fun getConnectorCache(printerName: String): Any? {
        return connectorInterfaceMap[printerName]
    }

    /**
     * Reuses the cached connector when present; otherwise it creates one from the registered class
     * and caches it before connecting.
     */
    private fun getPrinterConnectStatus(printer: Printer, callback: IConnectCallback) {
        val printerName = printer.bindKey
        if (printerName == null) {
            callback.callback(ConnectStatus.ERROR_PRINTER_INFO)
            return
        }

        val instance = connectorInterfaceMap[printerName]
        if (instance != null) {
            println("-=-------------=-=-connectorInterfaceMap已经被缓存")
            getPrinterConnectStatus(printer, instance.connector, callback = callback)
        } else {
            println("-=-------------=-=-connectorInterfaceMap没有已经缓存的打印机实例")
            val connectorClass = connectorClassMap[getConnectorKey(printer)]
            val connector = connectorClass?.newInstance()
            if (connector != null) {
                connectorInterfaceMap[printerName] = PrinterConnectorCache(printer,connector)
                getPrinterConnectStatus(printer, connector, callback = callback)
            } else {
                callback.callback(ConnectStatus.ERROR)
            }
        }
    }


    /**
     * 执行连接
     */
    private fun getPrinterConnectStatus(
        printer: Printer,
        connector: IConnectorBase?,
        callback: IConnectCallback
    ) {
        // USB is tested first, so a connector implementing several kinds is treated as USB. A null
        // connector, or one of none of these kinds, produces no callback at all.
        if (connector is IConnectorWithUsb) {
            //usb连接
            println("-=-------------=-=-IConnectorWithUsb")
            doUsbConnect(printer, connector, callback)
        } else if (connector is IConnectorWithNetwork) {
            //网络连接
            println("-=-------------=-=-IConnectorWithNetwork")
            doNetworkConnect(printer, connector, callback)
        } else if (connector is IConnectorWithBluetooth) {
            //Bluetooth 连接
            doBtConnect(printer, connector,callback)
        }
    }


    /**
     * 执行USB连接
     */
    private fun doUsbConnect(
        printerInfo: Printer,
        usbConnector: IConnectorWithUsb,
        callback: IConnectCallback
    ) {
        // Passes only the first status the connector reports on to the caller; any later status
        // reports are dropped.
        var firstConnect = true
        //USB连接
        if (TextUtils.equals(printerInfo.deviceId, "inner_printer_p1pro")) {
            //P1pro 内置打印机，直接连接
            usbConnector.doConnectBuiltIn(usbDevice = null, object : IConnectCallback {
                override fun callback(status: ConnectStatus) {
                    if (firstConnect) {
                        callback.callback(status)
                        firstConnect = false
                    }

                }

            })
        } else {
            // Every printer other than the built-in one must be found among the currently attached
            // USB devices by its deviceId.
            val usbDevice = getUsbDevice(printerInfo.deviceId)
            println("-=-------------=-=-usbDevice" + usbDevice)
            if (usbDevice == null) {
                callback.callback(ConnectStatus.ERROR_NOT_FOUND_USB_DEVICE)
            } else
                usbConnector.doConnect(usbDevice, object : IConnectCallback {
                    override fun callback(status: ConnectStatus) {
                        if (firstConnect) {
                            callback.callback(status)
                            firstConnect = false
                        }
                    }
                })
        }
    }

    /**
     * 网口
     */
    private fun doNetworkConnect(
        printerInfo: Printer,
        networkConnector: IConnectorWithNetwork,
        callback: IConnectCallback
    ) {
        val ip = printerInfo.productName
        // A null productName gives ERROR_PRINTER_INFO; otherwise it is passed to the connector as
        // the IP address.
        if (ip == null) {
            callback.callback(ConnectStatus.ERROR_PRINTER_INFO)
        } else {
            networkConnector.doConnect(ip, callback)
        }
    }

    /**
     * 蓝牙
     */
    private fun doBtConnect(
        printerInfo: Printer,
        btConnector: IConnectorWithBluetooth,
        callback: IConnectCallback
    ) {
        // 暂不支持蓝牙连接
        callback.callback(ConnectStatus.NOT_SUPPORT_BT)
    }

    /**
     * 根据deviceId获取对应的UsbDevice。
     */
    private fun getUsbDevice(deviceId: String?): UsbDevice? {
        // A null id returns null without querying the USB service.
        if (deviceId == null)
            return null
        var usbDevice: UsbDevice? = null
        val mUsbManager =
            PrinterConfig.mApplication.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList: HashMap<String, UsbDevice>? = mUsbManager.deviceList
        // Compares each attached device's deviceId() with the stored id; with several matches the
        // last one iterated is returned, and with none the result is null.
        deviceList?.values?.forEach { value ->
            println("-=-------------=-=-value.deviceId():"+value.deviceId()+"-=============deviceId:"+deviceId)
            if (value.deviceId() == deviceId) {
                usbDevice = value
            }
        }
        return usbDevice
    }




    /**
     * The key used at registration time; the printer-based overload below has to produce an
     * identical string for a lookup to succeed.
     */
    private fun getConnectorKey(
        brand: PrinterBrand,
        type: PrinterInterfaceType,
        printerType: PrinterType
    ) = "${brand.key}_${type.value}_${printerType.key}"


    /**
     * Builds the lookup key from stored printer fields, e.g. brandName "X", interface_Type "1",
     * typeCode "2" gives "X_1_2".
     */
    private fun getConnectorKey(
        printerInfo: Printer
    ) = "${printerInfo.brandName}_${printerInfo.interface_Type}_${printerInfo.typeCode}"

}
