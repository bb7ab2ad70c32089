/*
 * Status-check helpers for SPRT printers that report results through ICheckPrinterStatus
 * callbacks. There are two code families: printStatus and printingStatus read currentStatus, while
 * the TL21 functions read printerStatusTSPL, where the same number can mean something different.
 * The pre-print checks set a 3 s USB timeout, open the connection and poll until a decisive code
 * appears or a try limit is reached. The after-print checks read the status once, retrying only on
 * the TL21 "other error" code. Many codes the checks do not recognise are reported as success.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager.output

import android.hardware.usb.UsbDevice
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.printer.sdk.PrinterInstance
import com.printer.sdk.usb.USBPort

internal object SprtUtils {

    fun printStatus(instance: PrinterInstance?, onCheck: ICheckPrinterStatus) {
        // Sets a 3 s USB timeout before opening the connection. A null instance reports
        // ERROR_NO_INSTANCE.
        USBPort.setTimeOut(3000)
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }
        instance?.let {
            // The connection opened here stays open for doPrint and is closed by the after-print
            // check.
            it.openConnection()
            var status = 1
            var count = 0
            // Polls every 30 ms for at most 30 reads, stopping early on -2, 0, -3 or -5. A read
            // that throws keeps the previous status but still counts as a try.
            do {
                try {
                    Thread.sleep(30)
                    count++
                    status = it.currentStatus
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } while (
                status != -2
                && status != 0
                && status != -3
                && status != -5
                && count < 30
            )
            // Only -2 fails. Codes 0, -3 and -5, and running out of tries on any other code, are
            // all reported as success.
            when (status) {
                // -2: 缺纸
                -2 -> {
                    onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                }
                else -> {
                    onCheck.onSuccess()
                }
            }
        }
    }


    fun printingStatus(instance: PrinterInstance?, onCheck: ICheckPrinterStatus) {
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }
        // Reads the status once, then closes the connection before dispatching the result.
        var status = instance.currentStatus
        LogUtils.e("after currentStatus-->$status")
        //结束打印之后关闭连接
        instance.closeConnection()
        when(status){
            -2 ->{
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            }
            -4 ->{
                onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
            }
            0 ->{
                onCheck.onSuccess()
            }
            -5 -> {
                onCheck.onSuccess()
                onCheck.onFailure(OutputStatus.ERROR_QUERY_PRINTER_STATE)
            }
            else -> {
                onCheck.onFailure(OutputStatus.ERROR)
            }
        }
    }


    /**
     * The TL21 printerStatusTSPL codes are 0 normal, -1 no paper, -2 cover open and -3 other
     * error. Here -2 means cover open, whereas for currentStatus -2 means no paper.
     */
    private const val TL21_STATUS_CODE_NORMAL = 0x00
    private const val TL21_STATUS_CODE_NO_PAPER = -0x01
    private const val TL21_STATUS_CODE_COVER_OPEN = -0x02
    private const val TL21_STATUS_CODE_OTHER_ERROR = -0x03


    fun isLabelUsbDevice(usbDevice: UsbDevice): Boolean {
        // Returns true only for vendor 0x0483 with product 0x5740 and a product name exactly equal
        // to one of the two strings. A null name does not match either.
        if (usbDevice.vendorId == 0x0483 && usbDevice.productId == 0x5740) {
            // SPRT 打印机 productName 为SPRT Printer
            if (TextUtils.equals("TL24 Printer", usbDevice.productName) || TextUtils.equals("SPRT Printer", usbDevice.productName)) {
                return true
            }
        }
        return false
    }

    /**
     * 检查TL21标签打印机打印结束后的打印机状态
     */
    fun checkTL21LabelAfterStatus(printer: PrinterInstance?, onCheck: ICheckPrinterStatus) {
        if (printer == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }
        try {
            // doPrint has already printed each tag, so the status reflects the printer while it is
            // printing.
            //标签开始打印 此时打印机处于 忙 的状态
            val status = printer.printerStatusTSPL
            // The logging queries the printer again, so the logged values can differ from the
            // status dispatched below.
            LogUtils.d("printerStatusTSPL: " + printer.printerStatusTSPL)
            LogUtils.d("getPrintingStatus : " + printer.getPrintingStatus(0))
            when (status) {
                TL21_STATUS_CODE_NO_PAPER -> {
                    onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                }
                TL21_STATUS_CODE_COVER_OPEN -> {
                    onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                }
                TL21_STATUS_CODE_NORMAL -> {
                    onCheck.onSuccess()
                }
                TL21_STATUS_CODE_OTHER_ERROR -> {
                    // Code -3 is not treated as final. The retry reopens the connection and polls
                    // once per second, up to three times, before deciding.
                    retryCheckTL21LabelStatus(printer, onCheck, 3)
                } else -> {
                    // 其他错误状态，乐观处理为打印成功
                    onCheck.onSuccess()
                }
            }
        } catch (e: Exception) {
            LogUtils.d("sprt label printer failure! data: ${e.message}")
            e.printStackTrace()
            // If the status query throws, the check reports the generic ERROR.
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * 检查TL21标签打印机打印前的打印机状态
     */
    fun checkTL21LabelPreStatus(printer: PrinterInstance?, onCheck: ICheckPrinterStatus) {
        USBPort.setTimeOut(3000)
        if (printer == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }
        // The connection stays open for the label job that follows.
        printer.openConnection()

        var status = 1
        var count = 0
        // Polls once per second for up to 30 reads, about 30 s. Code -3 does not stop the loop, so
        // a printer stuck at -3 uses all 30 tries and is then reported as ERROR.
        do {
            try {
                Thread.sleep(1000)
                count++
                status = printer.printerStatusTSPL   //每1s轮询查询状态
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } while (status != TL21_STATUS_CODE_NORMAL
            && status != TL21_STATUS_CODE_NO_PAPER
            && status != TL21_STATUS_CODE_COVER_OPEN
            && count < 30
        )

        LogUtils.d("printerStatusTSPL: " + printer.printerStatusTSPL)
        LogUtils.d("getPrintingStatus : " + printer.getPrintingStatus(0))
        // Running out of tries on a code outside -1, -2 and -3, including the initial 1, is
        // reported as success.
        when (status) {
            TL21_STATUS_CODE_NO_PAPER -> {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            }
            TL21_STATUS_CODE_COVER_OPEN -> {
                onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
            }
            TL21_STATUS_CODE_OTHER_ERROR -> {
                onCheck.onFailure(OutputStatus.ERROR)
            } else -> {
                // 其他错误状态，乐观处理为正常状态
                onCheck.onSuccess()
            }
        }
    }



    /**
     * Uses the same polling as the pre-print check but stops after modCountMax reads. For example,
     * with 3 a printer stuck at -3 is read three times over about 3 s and then reported as ERROR.
     */
    private fun retryCheckTL21LabelStatus(printer: PrinterInstance?, onCheck: ICheckPrinterStatus, modCountMax : Int = 2) {
        USBPort.setTimeOut(3000)
        if (printer == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }
        printer.openConnection()
        var status = 1
        var count = 0
        do {
            try {
                Thread.sleep(1000)
                count++
                status = printer.printerStatusTSPL   //每1s轮询查询状态
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } while (status != TL21_STATUS_CODE_NORMAL
            && status != TL21_STATUS_CODE_NO_PAPER
            && status != TL21_STATUS_CODE_COVER_OPEN
            && count < modCountMax
        )

        LogUtils.d("printerStatusTSPL: " + printer.printerStatusTSPL)
        LogUtils.d("getPrintingStatus : " + printer.getPrintingStatus(0))
        when (status) {
            TL21_STATUS_CODE_NO_PAPER -> {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            }
            TL21_STATUS_CODE_COVER_OPEN -> {
                onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
            }
            TL21_STATUS_CODE_OTHER_ERROR -> {
                onCheck.onFailure(OutputStatus.ERROR)
            } else -> {
            // 其他错误状态，乐观处理为正常状态
                onCheck.onSuccess()
            }
        }
    }
}
