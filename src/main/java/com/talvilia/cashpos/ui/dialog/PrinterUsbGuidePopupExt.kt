/*
 * Extension functions that run USB printer discovery for PrinterUsbGuidePopup and keep it current.
 * A single file-level observer reruns discovery whenever lastUsbAction changes. Each search result
 * refills usbDeviceList.
 */
package com.talvilia.cashpos.ui.dialog

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.printer.facade.PrinterCenter

/**
 * Shared by every popup instance, and it calls back into the popup that created it.
 */
private var observer: Observer<Boolean>? = null

fun PrinterUsbGuidePopup.listenUsbConnectUpdate() {
    if (observer == null) {
        observer = Observer<Boolean> { s ->
            this.doDiscoveryNew()
        }
    }
    // The context must be a LifecycleOwner, or this cast throws.
    appViewModel.lastUsbAction.observe(context as LifecycleOwner, observer!!);
}


fun PrinterUsbGuidePopup.unListenUsbConnectUpdate() {
    observer?.let {
        appViewModel.lastUsbAction.removeObserver(it)
    }
    observer = null

}


fun PrinterUsbGuidePopup.doDiscoveryNew() {
    //获取到所有的连接USB设备列表
    usbDeviceList.clear()
    // The button stays disabled during the search, so a stale list cannot be acted on. The
    // callback then re-enables it only when results arrived.
    nextStepButton.isEnabled = false
    PrinterCenter.instance.searchPrinter(null, PrinterCenter.SearchType.USB) {
        if (it.isNotEmpty()) {
            usbDeviceList.addAll(it)
        }
        updateButtonStatus()
    }
}

fun PrinterUsbGuidePopup.updateButtonStatus() {
    nextStepButton.isEnabled = usbDeviceList.isNotEmpty()
}
