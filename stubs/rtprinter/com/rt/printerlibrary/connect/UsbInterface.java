/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: the USB transport: bulk OUT for the commands, bulk IN polled for replies.
 */
package com.rt.printerlibrary.connect;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;

import com.rt.printerlibrary.bean.UsbConfigBean;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.observer.PrinterObserverManager;

import java.io.IOException;
import java.util.Arrays;

public class UsbInterface implements PrinterInterface<UsbConfigBean> {
    private UsbConfigBean config;
    private volatile ConnectStateEnum state = ConnectStateEnum.NoConnect;
    private UsbDeviceConnection connection;
    private UsbEndpoint out, in;
    private volatile ReadListener onRead;

    @Override public void setConfigObject(Object c) { config = (UsbConfigBean) c; }

    @Override public Object getConfigObject() { return config; }

    @Override public ConnectStateEnum getConnectState() { return state; }

    @Override public void setOnRead(ReadListener l) { onRead = l; }

    @Override
    public void connect(Object c) throws Exception {
        if (c != null) config = (UsbConfigBean) c;
        UsbManager m = (UsbManager) config.context.getSystemService(Context.USB_SERVICE);
        UsbDeviceConnection conn = m == null ? null : m.openDevice(config.usbDevice);
        if (conn == null) {
            PrinterObserverManager.getInstance().notifyConnect(this, 0);
            throw new IOException("cannot open USB device");
        }
        for (int i = 0; i < config.usbDevice.getInterfaceCount(); i++) {
            android.hardware.usb.UsbInterface ui = config.usbDevice.getInterface(i);
            for (int j = 0; j < ui.getEndpointCount(); j++) {
                UsbEndpoint ep = ui.getEndpoint(j);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT && out == null) { out = ep; conn.claimInterface(ui, true); }
                if (ep.getDirection() == UsbConstants.USB_DIR_IN && in == null) in = ep;
            }
        }
        if (out == null) {
            conn.close();
            PrinterObserverManager.getInstance().notifyConnect(this, 0);
            throw new IOException("USB device has no bulk OUT endpoint");
        }
        connection = conn;
        state = ConnectStateEnum.Connected;
        PrinterObserverManager.getInstance().notifyConnect(this, 1);
    }

    @Override
    public void disConnect() {
        state = ConnectStateEnum.NoConnect;
        if (connection != null) connection.close();
        connection = null;
        out = null;
        in = null;
    }

    @Override
    public void writeMsg(byte[] bytes) throws IOException {
        UsbDeviceConnection conn = connection;
        if (conn == null || out == null) throw new IOException("printer not connected");
        for (int off = 0; off < bytes.length; off += 16384) {
            int len = Math.min(16384, bytes.length - off);
            if (conn.bulkTransfer(out, bytes, off, len, 5000) < 0) throw new IOException("USB write failed");
        }
        if (in != null && bytes.length <= 8) {
            byte[] buf = new byte[64];
            int n = conn.bulkTransfer(in, buf, buf.length, 1000);
            if (n > 0) {
                byte[] b = Arrays.copyOf(buf, n);
                ReadListener l = onRead;
                if (l != null) l.onRead(b);
                PrinterObserverManager.getInstance().notifyRead(this, b);
            }
        }
    }
}
