/*
 * Finds network printers by starting a UDP socket through ZjPrinterNetManager, registering a
 * broadcast receiver for the getData action on the application context, and asking the manager to
 * search. Replies arrive as broadcasts; the receiver validates each one, builds a Printer record
 * and passes it to the callback saved by onSearch. The callback and receiver live in the companion
 * object, so every ZjNetSearcher shares them and the latest onSearch call decides who is notified.
 * The first valid reply ends the search by unregistering the receiver and closing the socket.
 */
package com.talvilia.cashpos.printer.vendor.zj

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithNetwork
import com.talvilia.cashpos.printer.vendor.zj.manager.ZjPrinterNetManager
import com.ixdevo.fushi.base.appContext
import kotlinx.coroutines.CoroutineScope

class ZjNetSearcher : ISearcherWithNetwork {

    override fun onSearch(
        launchScope: CoroutineScope?,
        onResult: (List<Printer>?) -> Unit
    ) {
        Log.e("Dev", " get device ip= ===================== ")
        // Replaces any callback left by an earlier search.
        onResultCallback = onResult

        //开启UDP服务
        ZjPrinterNetManager.getInstance().startUdpSocket(appContext);
        // The receiver is registered before search is issued, so early reply broadcasts are not
        // missed.
        val intentFilter = IntentFilter("getData");
        appContext.registerReceiver(printerBroadcastReceiver,intentFilter);
        //搜索打印机
        ZjPrinterNetManager.getInstance().search();
    }

    companion object{
        private var onResultCallback: ((List<Printer>) -> Unit)? = null

        private val printerBroadcastReceiver : PrinterBroadcastReceiver = PrinterBroadcastReceiver();
    }

    private class PrinterBroadcastReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("Dev", " get device ip= ******************** ")
            if ("getData" == intent?.action) {
                //得到打印机的MAC和IP
                val data = intent.getStringExtra("getData");
                // Replies with missing or empty data, or with a MAC that fails the check, are
                // ignored and the search stays open.
                if (data != null && data.length > 0) {
                    //过滤MAC正确的打印机
                    val trueMAc = ZjPrinterNetManager.getInstance().isTrueMac(data);
                    if(trueMAc) {
                        val deviceInfo = ZjPrinterNetManager.getInstance().getDeviceInfo(data);
                        Log.e("Dev", " get device ip= " + deviceInfo[1]);

                        println("-=-------------------==-=-==" + deviceInfo[1]);
                        // Only a reply that parses into exactly two parts, used as device id and
                        // product name, produces a printer, reported as an 80-width small-ticket
                        // network printer with connected status.
                        if (deviceInfo.size == 2) {
                            val printer = Printer(
                                id = null,
                                deviceId = deviceInfo[0],
                                deviceName = "",
                                productName = deviceInfo[1],
                                typeCode = PrinterType.SMALL_TICKET.key,
                                brandName = PrinterBrand.ZJ.key,
                                paperWidth = PaperWidth.W80.getKey(),
                                stallId = null,
                                statusCode = PrinterStatus.CONNECT.key,
                                interface_Type = PrinterInterfaceType.NET.value
                            )
                            onResultCallback?.invoke(arrayListOf(printer)) // 回调

                            //关闭UDP服务
                            context?.unregisterReceiver(printerBroadcastReceiver)
                            ZjPrinterNetManager.getInstance().closeUdpSocket()
                        }
                    }
                }
            }

        }

    }



}
