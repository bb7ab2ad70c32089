/*
 * Stand-in for the GPrinter SDK (com.gprinter; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.gb and .deli: the USB port: bulk OUT for commands, bulk IN for replies.
 */
package com.gprinter.io;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.gprinter.bean.PrinterDevices;

import java.io.IOException;

public class UsbPort extends PortManager {
    private UsbDeviceConnection connection;
    private UsbEndpoint out, in;

    public UsbPort(PrinterDevices devices) { super(devices); }

    @Override
    public synchronized boolean openPort() {
        notifyConnecting();
        UsbManager m = devices.getContext() == null ? null
                : (UsbManager) devices.getContext().getSystemService(Context.USB_SERVICE);
        UsbDeviceConnection c = (m == null || devices.getUsbDevice() == null) ? null : m.openDevice(devices.getUsbDevice());
        if (c != null) {
            for (int i = 0; i < devices.getUsbDevice().getInterfaceCount(); i++) {
                UsbInterface ui = devices.getUsbDevice().getInterface(i);
                for (int j = 0; j < ui.getEndpointCount(); j++) {
                    UsbEndpoint ep = ui.getEndpoint(j);
                    if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                    if (ep.getDirection() == UsbConstants.USB_DIR_OUT && out == null) { out = ep; c.claimInterface(ui, true); }
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN && in == null) in = ep;
                }
            }
        }
        if (c == null || out == null) {
            if (c != null) c.close();
            notifyFailure();
            return false;
        }
        connection = c;
        notifySuccess();
        return true;
    }

    @Override
    public synchronized boolean closePort() {
        if (connection == null) return false;
        connection.close();
        connection = null;
        out = null;
        in = null;
        notifyDisconnect();
        return true;
    }

    @Override
    protected synchronized void write(byte[] data) throws IOException {
        if (connection == null) throw new IOException("port not open");
        for (int off = 0; off < data.length; off += 16384) {
            int len = Math.min(16384, data.length - off);
            if (connection.bulkTransfer(out, data, off, len, 5000) < 0) throw new IOException("USB write failed");
        }
    }

    @Override
    protected int readByte(int timeoutMs) throws IOException {
        if (connection == null) throw new IOException("port not open");
        if (in == null) return -1;
        byte[] b = new byte[64];
        int n = connection.bulkTransfer(in, b, b.length, timeoutMs);
        return n > 0 ? b[n - 1] & 0xFF : -1;
    }
}
