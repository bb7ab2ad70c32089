/*
 * Relays USB attach and detach broadcasts to the shared appViewModel. It records whether the last
 * event was an attach and passes on a status code with the device read from the intent extras.
 */
package com.talvilia.cashpos.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

import com.blankj.utilcode.util.LogUtils

class UsbBroadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (null == intent) {
            return
        }
        LogUtils.e("接收广播", "onReceive: ${intent?.action}")
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED == intent?.action) {
            // The device extra may be missing, so a null UsbDevice can be passed on; an attach is
            // reported as status 1.
            val usbDevice: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
            appViewModel.lastUsbAction.value = true
            appViewModel.usbDeviceStatusChanged(1, usbDevice)

        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == intent?.action) {
            val usbDevice: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
            appViewModel.lastUsbAction.value = false
            // A detach is reported as status -1, mirroring the attach branch.
            appViewModel.usbDeviceStatusChanged(-1, usbDevice)
        }
    }
}
