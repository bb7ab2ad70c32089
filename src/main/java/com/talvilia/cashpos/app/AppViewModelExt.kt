/*
 * Keeps each printer's connection status in step between the local database (DBHelper) and the
 * in-memory PrinterCenter, and reports print-task results to the server. Most paths follow the
 * same order. They set statusCode on the Printer object, write it with DBHelper, and only in the
 * success callback push it to PrinterCenter. Connection attempts go through PrinterCenter
 * callbacks that map a ConnectType to CONNECT or DISCONNECT, and any other type leaves the status
 * untouched. At startup, querySavedPrintersAndAutoConnect loads the stored printers, staggers
 * their connects and starts polling, while USB attach and detach events reconnect or disconnect
 * the matching stored printer.
 */
package com.talvilia.cashpos.app

import android.annotation.SuppressLint
import android.hardware.usb.UsbDevice
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.printTaskService
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.db.DBHelper
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.ConnectType
import com.talvilia.cashpos.printer.common.util.deviceId
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.ext.addPrinter
import com.talvilia.cashpos.printer.facade.ext.updatePrinter
import com.talvilia.cashpos.printer.facade.ext.updatePrinterList
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.TraceUtil

/**
 * The printer is only inserted once the connection callback fires. It is stored as CONNECT on
 * success and as DISCONNECT on refusal or failure, and it is stored with its current status for
 * any other type. The callback's mPrinter is what gets saved, so a null there inserts nothing.
 */
fun AppViewModel.insertPrinterAndAutoConnect(printer: Printer) {
    PrinterCenter.instance.setConnection(printer) { mPrinter: Printer?, connectType: ConnectType ->
        when (connectType) {
            ConnectType.CONNECT_SUCCESS -> {
                mPrinter?.statusCode = PrinterStatus.CONNECT.key
            }

            ConnectType.NOT_ACCEPT, ConnectType.CONNECT_FAILED -> {
                mPrinter?.statusCode = PrinterStatus.DISCONNECT.key
            }

            else -> {}
        }
        mPrinter?.let { addNewAndNotifyPrinter(it) }
    }
}

/**
 * 启用打印机
 */
fun AppViewModel.enablePrinter(printer: Printer) {
    // Marking it DISCONNECT first means storage and PrinterCenter show it as enabled but offline
    // until doConnect's callback settles the real result.
    printer.statusCode = PrinterStatus.DISCONNECT.key
    updateAndNotifySinglePrinterStatus(printer)
    doConnect(printer)
}


/**
 * 关闭打印机
 */
fun AppViewModel.disablePrinter(printer: Printer) {
    PrinterCenter.instance.disconnection(printer)
    printer.statusCode = PrinterStatus.DISABLE.key
    updateAndNotifySinglePrinterStatus(printer)
}


/**
 * PrinterCenter only learns of the printer after the insert succeeds, so a failed or null insert
 * leaves both unchanged.
 */
private fun addNewAndNotifyPrinter(printer: Printer) {
    DBHelper.getInstance().insertPrinters(printer)
        ?.doOnSuccess { PrinterCenter.instance.addPrinter(printer) }
        ?.subscribe()
}

private fun updateAndNotifySinglePrinterStatus(printer: Printer) {
    DBHelper.getInstance().updatePrinter(printer)
        ?.doOnSuccess {
            PrinterCenter.instance.updatePrinter(printer)
        }?.subscribe()
}


/**
 * Only an enabled stored printer matching both the device id and the product name is acted on.
 * Each branch is skipped when the status already matches, so repeated attach or detach events
 * cause no extra connects or disconnects.
 */
fun AppViewModel.usbDeviceStatusChanged(status: Int, usbDevice: UsbDevice?) {
    if (usbDevice == null) return
    val device = usbDevice.deviceId()
    // A null productName becomes the string "null" here, which is then used as the lookup name.
    val name: String = usbDevice.productName.toString()
    DBHelper.getInstance().findPrinterByUsbDevice(
        device, name
    )?.doOnSuccess { printer ->
        if (null == printer) return@doOnSuccess
        if (!printer.isEnable()) return@doOnSuccess
        // -1: USB 设备拔出，1: USB 设备接入
        when (status) {
            -1 -> {
                if (printer.statusCode != PrinterStatus.DISCONNECT.key) {
                    doDisconnect(printer)
                }
            }

            1 -> {
                if (printer.statusCode != PrinterStatus.CONNECT.key) {
                    doConnect(printer)
                }
            }

            else -> {}
        }
    }
        ?.doOnError { e: Throwable ->
            LogUtils.d("AppViewModel doConnect：" + e.message)
        }
        ?.subscribe()
}


fun AppViewModel.querySavedPrintersAndAutoConnect() {
    DBHelper.getInstance().getAllPrinter()
        ?.doOnSuccess { list ->
            val usbDeviceName = list.toHashSet().map { it.deviceName ?: "" }
            LogUtils.e(
                "本地打印机数据:${list}\n $usbDeviceName"
            )
            appViewModel.compareAndUpdatePrinter(usbDeviceName)
            if (list.isNotEmpty()) {
                PrinterCenter.instance.updatePrinterList(list)
                list.forEachIndexed { index, printer ->
                    if (printer.isEnable()) {
                        // Connects are spaced by list position, so index 0 runs at once and index
                        // 2 runs after 6000 ms. Disabled printers still use up their slot.
                        Handler(Looper.getMainLooper()).postDelayed({
                            doConnect(printer)
                        }, index * (3000).toLong())
                    }
                }
            }
        }
        ?.doOnError { throwable: Throwable ->
            Log.e("DBHelper", throwable.message.toString())
        }
        ?.subscribe()

    //开始轮询未连接的打印机
    PrinterCenter.instance.startPolling { printer ->
        doConnect(printer)
    }
}

/**
 * The PrinterCenter update is not chained to the database write here, so it happens even if that
 * write fails.
 */
private fun doDisconnect(printer: Printer) {
    PrinterCenter.instance.disconnection(printer)
    printer.statusCode = PrinterStatus.DISCONNECT.key
    DBHelper.getInstance().updatePrinter(printer)?.subscribe()
    PrinterCenter.instance.updatePrinter(printer)
}

/**
 * 尝试连接
 */
@SuppressLint("CheckResult")
fun doConnect(printer: Printer) {
    // A printer showing CONNECT is demoted first, so it never stays marked connected while a new
    // attempt is in progress.
    setPrinterStatusDisconnect(printer)
    // The callback's mPrinter is ignored, and the passed printer object is the one mutated and
    // saved.
    PrinterCenter.instance.setConnection(printer) { mPrinter: Printer?, connectType: ConnectType ->
        when (connectType) {
            ConnectType.CONNECT_SUCCESS -> {
                printer.statusCode = PrinterStatus.CONNECT.key
                DBHelper.getInstance().updatePrinter(printer)
                    ?.doOnSuccess { PrinterCenter.instance.updatePrinter(printer) }
                    ?.subscribe()
            }

            ConnectType.NOT_ACCEPT, ConnectType.CONNECT_FAILED -> {
                printer.statusCode = PrinterStatus.DISCONNECT.key
                DBHelper.getInstance().updatePrinter(printer)
                    ?.doOnSuccess {
                        PrinterCenter.instance.updatePrinter(printer)
                    }
                    ?.subscribe()
            }

            else -> {}
        }
    }
}

@SuppressLint("CheckResult")
@Throws(IllegalAccessException::class, InstantiationException::class)
fun doPingNetOrUsbConnect(printer: Printer) {
    setPrinterStatusDisconnect(printer)
    // On success, CONNECT is stored and then doConnect runs. doConnect immediately demotes the
    // printer to DISCONNECT and makes a full connection, so the status reads CONNECT, then
    // DISCONNECT, then the final result.
    PrinterCenter.instance.setPingNetOrConnection(printer) { mPrinter: Printer?, connectType: ConnectType ->
        when (connectType) {
            ConnectType.CONNECT_SUCCESS -> {
                printer.statusCode = PrinterStatus.CONNECT.key
                DBHelper.getInstance().updatePrinter(printer)
                    ?.doOnSuccess {
                        PrinterCenter.instance.updatePrinter(printer)
                    }?.subscribe()
                doConnect(printer)
            }

            ConnectType.NOT_ACCEPT, ConnectType.CONNECT_FAILED -> {
                printer.statusCode = PrinterStatus.DISCONNECT.key
                DBHelper.getInstance().updatePrinter(printer)
                    ?.doOnSuccess {
                        PrinterCenter.instance.updatePrinter(printer)
                    }?.subscribe()
            }

            else -> {}
        }
    }
}

/**
 * Only a printer currently at CONNECT is changed and written, and any other status is left as is.
 */
fun setPrinterStatusDisconnect(printer: Printer?) {
    if (printer == null) return
    if (printer.statusCode == PrinterStatus.CONNECT.key) {
        printer.statusCode = PrinterStatus.DISCONNECT.key
        updateAndNotifySinglePrinterStatus(printer)
    }
}

fun setPrinterStatusConnect(printer: Printer?) {
    if (printer == null) return
    printer.statusCode = PrinterStatus.CONNECT.key
    updateAndNotifySinglePrinterStatus(printer)
}

/**
 * Same chain as the single-printer update, with the added step of sending the printer as JSON to
 * TraceUtil after the write succeeds.
 */
fun updateAndNotifyAllPrinterStatus(printer: Printer) {
    DBHelper.getInstance().updatePrinter(printer)
        ?.doOnSuccess {
            PrinterCenter.instance.updatePrinter(printer)
            TraceUtil.reportUpdatePrinter(GsonUtils.toJson(printer))
        }?.subscribe()
}


fun AppViewModel.reportSuccess(printerTaskId: String) {
    // Success is sent as status 2 with "-" as failReason.
    reportPrintStatus(printerTaskId, 2, "-")
}

/**
 * 上报失败状态
 */
fun AppViewModel.reportFailure(printerTaskId: String, errMsg: String) {
    reportPrintStatus(printerTaskId, 3, errMsg)
}

private fun AppViewModel.reportPrintStatus(
    printerTaskId: String,
    status: Int,
    errMsg: String = ""
) {
    // The body always carries all three fields, so a success report still includes a failReason.
    val body = RequestBodyBuilder()
        .put("printerTaskId", printerTaskId)
        .put("status", status)
        .put("failReason", errMsg)
        .build()
    // The response is ignored, and only failures are logged.
    val block: (Any) -> Unit = {
    }
    val error: (AppException) -> Unit = {
        LogUtils.e(it.errorMsg)
    }
    request({ printTaskService.printTaskReport(body) }, block, error, false)
}
