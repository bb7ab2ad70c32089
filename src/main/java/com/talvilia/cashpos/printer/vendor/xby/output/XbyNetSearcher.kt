/*
 * Looks up network receipt printers through the shared vendor SDK and reports each one whose name
 * field is RP80. onSearch moves the blocking enumeration onto a background dispatcher inside the
 * caller's scope. It then splits the SDK's text result into device entries and fields, and calls
 * the result callback once per match with a one-element list. When nothing matches, the callback
 * is not called.
 */
package com.talvilia.cashpos.printer.vendor.xby.output

import android.text.TextUtils
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XbyNetSearcher() : ISearcherWithNetwork {

    private val NET_XBY_RP80 = "RP80"

    private lateinit var onResultCallback: (List<Printer>) -> Unit

    override fun onSearch(
        launchScope: CoroutineScope?, onResult: (List<Printer>?) -> Unit
    ) {
        println("-=-------------------==-=-==XbyNetSearcher onSearch")
        onResultCallback = onResult
        // With a null scope nothing is launched, so the callback is never invoked.
        launchScope?.launch {
            withContext(Dispatchers.Default) {
                var deviceStr = arrayOf("","")
                // The SDK writes the device text into deviceStr[0]. Only a positive return is
                // parsed, and a null SDK holder skips the search.
                var dRet = XbyInitializer.xbyPrint?.EnumDeviceNet(2,deviceStr,2)
                if (dRet!=null && dRet > 0){
                    // Devices are separated by '@'; each entry holds fields separated by '|'
                    val deviceInfo = deviceStr[0].split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (item in deviceInfo) {
                        // Field 1 of an entry is used as the IP. getOrElse gives an empty string
                        // when the entry has no '|'.
                        var ip = item.split("|").getOrElse(1) { "" }
                        println("-=-------------------==-=-==${ip}   $item")
                        if (TextUtils.isEmpty(item)) {
                            continue
                        }
                        val name = item.split("|")[0]
                        // Example: "RP80|a@X|b@" splits into "RP80|a" and "X|b", and the trailing
                        // empty piece is dropped. Only the first entry has the name RP80.
                        if (NET_XBY_RP80 == name) {
                            // This runs on the Default dispatcher, so the callback is invoked off
                            // the main thread. The whole entry string becomes the printer's second
                            // field, and its status is CONNECT.
                            onResult(
                                arrayListOf(
                                    Printer(
                                        null,
                                        item,
                                        "",
                                        ip,
                                        PrinterType.SMALL_TICKET.key,
                                        PrinterBrand.XBY.key,
                                        PaperWidth.W80.getKey(),
                                        null,
                                        PrinterStatus.CONNECT.key,
                                        PrinterInterfaceType.NET.value,
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
