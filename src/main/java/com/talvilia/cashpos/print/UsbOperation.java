/*
 * Keeps at most one PrinterInstance at a time. connect closes the current one before opening a new
 * one, and close clears the field, so getPrinter returns null before any connection and after
 * close. Devices come either from an Intent extra or from a scan of the attached USB devices. The
 * outcome of openConnection reaches the caller only through the Handler given to PrinterInstance.
 */
package com.talvilia.cashpos.print;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.galmedex.print.sdk.PrinterInstance;

/**
 * USB 打印机操作：选择设备（第一个打印机类 USB 设备）并打开连接，连接结果通过 handler 通知（101 成功 / 102 失败 / 103 关闭）。
 */
public class UsbOperation implements IPrinterOpertion {

    private final Context mContext;
    private final Handler mHandler;
    private PrinterInstance mPrinter;

    public UsbOperation(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * data 带 "device" 时连接该设备。
     */
    @Override
    public void open(Intent data) {
        // A null intent, or one without the extra, does nothing and leaves any current connection
        // open.
        UsbDevice device = data == null ? null : (UsbDevice) data.getParcelableExtra("device");
        if (device != null) {
            connect(device);
        }
    }

    @Override
    public void close() {
        if (mPrinter != null) {
            mPrinter.closeConnection();
            mPrinter = null;
        }
    }

    @Override
    public void chooseDevice() {
        UsbManager manager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return;
        }
        // The device list is a map, so when two printers are attached, which one is picked depends
        // on its iteration order.
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (isPrinter(device)) {
                connect(device);
                return;
            }
        }
    }

    @Override
    public PrinterInstance getPrinter() {
        return mPrinter;
    }

    private void connect(UsbDevice device) {
        // The old connection is closed first because once the field is replaced it can no longer
        // be reached to close.
        close();
        mPrinter = new PrinterInstance(mContext, device, mHandler);
        mPrinter.openConnection();
    }

    private static boolean isPrinter(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            // A device counts as a printer when any one of its interfaces has the printer class,
            // so a composite device whose printer interface is not the first still matches.
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return true;
            }
        }
        return false;
    }
}
