/*
 * Callbacks that report printer connection events, each keyed by bindKey; only a successful
 * connection hands over the UsbPrinterInstanceTask.
 */
package com.talvilia.cashpos.data.model.bean.print

import com.talvilia.cashpos.print.UsbPrinterInstanceTask

interface PrinterConnectListener {
    /**
     * 成功
     */
    fun connectSuccess(bindKey: String, usbPrinterInstanceTask: UsbPrinterInstanceTask);

    /**
     * 失败
     */
    fun connectFail(bindKey: String);

    /**
     * 断开
     */
    fun connectClose(bindKey: String);
}
