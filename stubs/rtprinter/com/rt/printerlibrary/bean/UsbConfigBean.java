/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: the USB device of a USB printer.
 */
package com.rt.printerlibrary.bean;

import android.content.Context;
import android.hardware.usb.UsbDevice;

public class UsbConfigBean {
    public Context context;
    public UsbDevice usbDevice;

    public UsbConfigBean(Context context, UsbDevice usbDevice) { this.context = context; this.usbDevice = usbDevice; }
}
