/*
 * Bridges PrinterCenter to the connector layer: it checks or pings a printer's connection,
 * disconnects it, and looks up its live object or output by name. The connect checks hand
 * ConnectorManager a lambda that maps ConnectStatus to ConnectType and reports through
 * IConnectCallback at most once. The lookups read the PrinterConnectorCache for a name and give
 * null when the printer is disabled or anything throws.
 */
@file:JvmName("PrinterInstanceExtKt")

package com.talvilia.cashpos.printer.facade.ext

import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.ConnectType
import com.talvilia.cashpos.printer.common.manager.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.common.manager.connector.PrinterConnectorCache
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.facade.PrinterCenter

/**
 * 进行连接，结果通过callback返回
 */
fun PrinterCenter.doConnection(printer: Printer?, callback: IConnectCallback?): Boolean {
    // A null printer is answered at once with NOT_ACCEPT, so a caller with a callback still hears
    // back.
    if (printer == null) {
        // 不做连接任何操作
        callback?.callback(printer, ConnectType.NOT_ACCEPT)
        return false
    }

    // Set after the first report, so if ConnectorManager invokes the lambda again, later statuses
    // are dropped and callback fires only once.
    var isCallbackComplete = false
    ConnectorManager.instance
        .isConnected(printer) { connectStatus ->
            if (isCallbackComplete) {
                return@isConnected
            }
            // Any status other than CONNECT_SUCCESS is reported as CONNECT_FAILED.
            when (connectStatus) {
                ConnectStatus.CONNECT_SUCCESS ->
                    callback?.callback(printer, ConnectType.CONNECT_SUCCESS)
                else ->
                    callback?.callback(printer, ConnectType.CONNECT_FAILED)
            }
            isCallbackComplete = true
        }

    // Returns false whatever the status, so the result reaches the caller only through callback.
    return false
}

/**
 * Ping网络连接或USB连接，结果通过callback返回
 */
fun PrinterCenter.doPingNetOrUsbConnection(printer: Printer?,
                                        callback: IConnectCallback?): Boolean {
    if (printer == null) {
        // 不做连接任何操作
        callback?.callback(printer, ConnectType.NOT_ACCEPT)
        return false
    }

    // Same once-only guard as in doConnection, here around the ping or USB check.
    var isCallbackComplete = false
    ConnectorManager.instance
        .isPingOrUsbConnected(printer) { connectStatus ->
            if (isCallbackComplete) {
                return@isPingOrUsbConnected
            }
            when (connectStatus) {
                ConnectStatus.CONNECT_SUCCESS ->
                    callback?.callback(printer, ConnectType.CONNECT_SUCCESS)
                else ->
                    callback?.callback(printer, ConnectType.CONNECT_FAILED)
            }
            isCallbackComplete = true
        }

    return false
}

/**
 * 进行断开连接
 */
fun PrinterCenter.doDisconnection(printer: Printer?) {
    printer ?: return
    ConnectorManager.instance.disconnect(printer)
}

/**
 * @deprecated 已废弃，请使用printerOutput方法代替
 */
@Deprecated("已废弃，请使用printerOutput方法代替")
fun <T> PrinterCenter.printerInstance(printerName: String): T? {
    val cache = ConnectorManager.instance.getConnectorCache(printerName)
        ?: return null

    return try {
        // A cache of another type throws ClassCastException here, which is caught and turned into
        // null; the later cast to T is unchecked, so a wrong T fails only where the caller uses
        // the result.
        val connectorCache = cache as PrinterConnectorCache
        if (connectorCache.printer.isEnable())
            connectorCache.connector.getPrinterInstance() as T
        else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun PrinterCenter.printerOutput(printerName: String): BasePrinterOutput<*>? {
    val cache = ConnectorManager.instance.getConnectorCache(printerName)
        ?: return null
    return try {
        val connectorCache = cache as PrinterConnectorCache
        if (connectorCache.printer.isEnable())
            // Disabled printers yield null, as does any exception while OutputManager builds the
            // output.
            OutputManager.instance.getOutputInstance(printerName, connectorCache)
        else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
