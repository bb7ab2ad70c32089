/*
 * Callbacks reporting a network printer's connection success, failure or close, each keyed by
 * device id.
 */
package com.talvilia.cashpos.data.model.bean.print

import com.talvilia.cashpos.print.NetPrinterInstanceTask

interface NetPrinterConnectListener {

    fun connectSuccess(deviceId:String,netPrinterInstanceTask: NetPrinterInstanceTask)

    fun connectFail(deviceId:String)

    fun connectClose(deviceId:String)
}
