/*
 * Keeps the bound printer list (bound, not necessarily connected) in one process-wide LiveData
 * that PrinterCenter can observe, replace, add to, update and delete from. Each mutation builds a
 * fresh ArrayList, assigns it to printerList.value, then pushes getPrinterList() to
 * SearcherManager so observers and the searcher see the same list. LiveData.setValue is
 * main-thread only, so these mutators must run there.
 */
@file:JvmName("PrinterLocalDataKt")

package com.talvilia.cashpos.printer.facade.ext

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.facade.PrinterCenter

// 缓存间的绑定的打印机列表
private val printerList by lazy { MutableLiveData<List<Printer?>>() }

// 对绑定的打印机列表进行监听
fun PrinterCenter.observePrinterList(
    owner: LifecycleOwner,
    block: (list: List<Printer?>) -> Unit
) {
    printerList.observe(owner) {
        Log.e("Devtag", "observePrinterList doing")
        block.invoke(it)
    }
}

// 移除对绑定的打印机列表的监听
fun PrinterCenter.removePrinterListObserver(
    owner: LifecycleOwner,
) {
    printerList.removeObservers(owner)
}


fun PrinterCenter.updatePrinter(printer: Printer) {
    Log.e("Devtag", "updatePrinter ========= ${GsonUtils.toJson(printer)}")
    updateAlreadyConnectPrinter(printer)
    val temp = ArrayList<Printer?>()
    // Replaces every entry with a matching deviceId; a printer with no match is not appended.
    printerList.value?.forEach {
        if (it?.deviceId == printer.deviceId) {
            temp.add(printer)
        } else {
            temp.add(it)
        }
    }
    printerList.value = temp
    // 如果绑定打印机信息发生变化，则更新Searcher中的内容
    updatePrinterInfoToSearcherManager()
}

fun PrinterCenter.updatePrinterList(data: List<Printer?>) {
    Log.e("Devtag", "updatePrinterList ========= ${GsonUtils.toJson(data)}")
    val temp = ArrayList<Printer?>()
    data.forEach {
        // Drops later duplicates by equals and keeps first-seen order, e.g. [A, B, A] becomes [A,
        // B].
        if (!temp.contains(it)) {
            temp.add(it)
        }
    }
    printerList.value = temp
    // 如果绑定打印机信息发生变化，则更新Searcher中的内容
   updatePrinterInfoToSearcherManager()
}

fun PrinterCenter.addPrinter(printer: Printer) {
    val temp = ArrayList<Printer?>()
    printerList.value?.let {
        temp.addAll(it)
    }
    // Duplicates are found by equals, not by deviceId as in updatePrinter and deletePrinter.
    if (!temp.contains(printer)) {
        temp.add(printer)
    }
    printerList.value = temp
    // 如果绑定打印机信息发生变化，则更新Searcher中的内容
    updatePrinterInfoToSearcherManager()
}

fun PrinterCenter.deletePrinter(printer: Printer) {
    val temp = ArrayList<Printer?>()
    printerList.value?.forEach {
        // Removes every entry with the same deviceId, e.g. deleting id 1 from [id 1, id 2, id 1]
        // leaves [id 2].
        if (printer.deviceId != it?.deviceId) {
            temp.add(it)
        }
    }
    printerList.value = temp
    // 如果绑定打印机信息发生变化，则更新Searcher中的内容
    updatePrinterInfoToSearcherManager()
}

private fun PrinterCenter.updatePrinterInfoToSearcherManager() {
    SearcherManager.instance.updateLocalPrinterInfo(getPrinterList())
}

// 获取已经绑定的打印机列表（并非已连接）
fun PrinterCenter.getPrinterList(): List<Printer?> {
    return printerList.value ?: ArrayList()
}

// 获取所有已绑定的网络打印机
fun PrinterCenter.getNetPrinterList(): List<Printer?> {
    // Null entries count as neither network nor USB printers.
    return printerList.value?.filter { it?.isNetPrinter() ?: false } ?: ArrayList()
}

// 获取所有已绑定的USB打印机
fun PrinterCenter.getUsbPrinterList(): List<Printer?> {
    return printerList.value?.filter { it?.isUsbPrinter() ?: false } ?: ArrayList()
}
