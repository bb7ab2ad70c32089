/*
 * Turns a Printer into the binding request body, adds this device's serial as the device id, and
 * posts it through apiService in one suspend call.
 */
package com.talvilia.cashpos.app

import android.os.Build
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.util.PrinterUtil
import com.ixdevo.fushi.network.BaseResponse

/**
 * Binds a printer to this device by serial number. A null typeCode is sent as 0 and a null
 * deviceName as an empty string, so every key is always present.
 */
suspend fun appViewModelUploadBuiltInPrinterStallBindPrinter(printer: Printer): BaseResponse<Any> {

    // The printer name sent is the bind key from PrinterUtil, not the device name; brand and paper
    // width leave as codes that PrinterUtil maps from the printer's text fields, so a change there
    // changes what the server stores.
    val body = RequestBodyBuilder()
        .put("syjDeviceId", Build.SERIAL)
        .put("printerName", PrinterUtil.getBindKey(printer))
        .put("printerType", printer.typeCode ?: 0)
        .put("printerRealName", printer.deviceName ?: "")
        .put("brand", PrinterUtil.getBrandCode(printer.brandName))
        .put("paperType", PrinterUtil.getPaperWidthCode(printer.paperWidth))
        .build()
    // The response is returned unchecked, and callers decide success.
    return apiService.bindPrinter(body)
}
