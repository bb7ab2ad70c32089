/*
 * Manages the print-center screen: it loads the stall list from the server into LiveData and
 * binds, unbinds or renames printers on the server. Each printer change is also passed on to
 * appViewModel. The stall LiveData is the state shared here, and getStallById reads it through the
 * stallList property. Until stallList() has finished, lookups see only an empty response. Server
 * failures are shown as a toast. Binding still updates the printer locally even when the server
 * call fails, while delete and rename change the local printer only on success.
 */
package com.talvilia.cashpos.viewmodel

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.print.Stall
import com.talvilia.cashpos.data.model.bean.print.StallListRsp
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.util.PrinterUtil
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class PrintCenterViewModel : BaseViewModel() {

    private var _stallListLiveData: MutableLiveData<StallListRsp> = MutableLiveData<StallListRsp>()
    val stallListLiveData: MutableLiveData<StallListRsp>
        get() = _stallListLiveData

    /**
     * Falls back to a response with three empty lists when nothing has loaded yet, so callers
     * never handle null.
     */
    val stallList: StallListRsp
        get() = _stallListLiveData.value
            ?: StallListRsp(arrayListOf(), arrayListOf(), arrayListOf())

    /**
     * On error it still posts an empty response, so observers always get a value after the call
     * ends.
     */
    fun stallList() {
        request(
            block = { apiService.stallList() },
            success = {
                _stallListLiveData.value = it
            },
            error = {
                Tip.toast(it.errorMsg)
                _stallListLiveData.value = StallListRsp(arrayListOf(), arrayListOf(), arrayListOf())
            }, true
        )
    }

    /**
     * Searches stallList, then ktStallList, then tagStallList and returns the first match, so an
     * id found in an earlier list wins. A null id returns null at once.
     */
    fun getStallById(id: Int?): Stall? {
        id ?: return null
        val stallList = stallList
        stallList.stallList?.find { it.id == id }?.let {
            return it
        }
        stallList.ktStallList?.find { it.id == id }?.let {
            return it
        }
        stallList.tagStallList?.find { it.id == id }?.let {
            return it
        }
        return null
    }

    fun bindPrinterStall(
        context: Context,
        stallCheckedIds: HashSet<Int>,
        printer: Printer
    ) {
        Log.e("Jdoe", "bindPrinterStall = ${GsonUtils.toJson(printer)}")
        // The device is identified by Build.SERIAL here, whereas delPrinter uses the Repository
        // device id. On failure the printer is still bound locally with its stallId unchanged.
        request(
            block = {
                val body = RequestBodyBuilder()
                    .put("stallIds", stallCheckedIds.toArray())
                    .put("syjDeviceId", Build.SERIAL)
                    .put("printerName", PrinterUtil.getBindKey(printer))
                    .put("printerType", printer.typeCode ?: 0)
                    .put("printerRealName", printer.deviceName ?: "")
                    .put("brand", PrinterUtil.getBrandCode(printer.brandName))
                    .put("paperType", PrinterUtil.getPaperWidthCode(printer.paperWidth))
                    .apply {
                        // Only network printers send ipAddress, and its value comes from
                        // productName.
                        if (printer.isNetPrinter()) {
                            put("ipAddress", printer.productName!!)
                        }
                    }
                    .build()
                apiService.bindPrinter(body)
            },
            success = {
                Log.e("Jdoe", "bindPrinterStall success = ${GsonUtils.toJson(printer)}")
                if (stallCheckedIds.isNotEmpty()) {
                    // Joins the selected ids with commas in HashSet iteration order. For {3, 7} it
                    // builds ",3,7" and then trims it to "3,7".
                    var stallIds = ""
                    for (item in stallCheckedIds) {
                        stallIds += ",$item"
                    }

                    if (stallIds.isNotEmpty()) {
                        stallIds = stallIds.substring(1)
                    }
                    printer.stallId = stallIds
                } else {
                    // An empty selection clears stallId, so the local printer ends up linked to no
                    // stall.
                    printer.stallId = null
                }
                appViewModel.bindPrinter(printer)
            },
            error = {
                Tip.toast(it.errorMsg)
                appViewModel.bindPrinter(printer)
            }, true
        )
    }

    fun delPrinter(
        context: Context,
        printer: Printer
    ) {
        // The printer is removed locally only after the server accepts the delete.
        request(
            block = {
                val body = RequestBodyBuilder()
                    .put("syjDeviceId", Repository.getInstance().getDeviceId())
                    .put("printerName", PrinterUtil.getBindKey(printer))
                    .build()
                apiService.delPrinter(body)
            },
            success = {
                appViewModel.deletePrinter(context, printer)
            },
            error = {
                Tip.toast(it.errorMsg)
            }, true
        )
    }

    /**
     * The old bind key identifies the server record, and the new name is sent as both
     * newPrinterName and printerRealName. The local deviceName changes only on success.
     */
    fun updateSyjPrinter(
        printer: Printer,
        newPrinterName: String
    ) {
        request(
            block = {
                val body = RequestBodyBuilder()
                    .put("oldPrinterName", PrinterUtil.getBindKey(printer))
                    .put("newPrinterName", newPrinterName)
                    .put("printerRealName", newPrinterName)
                    .put("printerType", printer.typeCode ?: 0)
                    .put("brand", PrinterUtil.getBrandCode(printer.brandName))
                    .put("paperType", PrinterUtil.getPaperWidthCode(printer.paperWidth))
                    .build()
                apiService.updateSyjPrinter(body)
            },
            success = {

                printer.deviceName = (newPrinterName)
                appViewModel.updatePrinter(printer)
            },
            error = {
                Tip.toast(it.errorMsg)
            }, true
        )
    }
}
