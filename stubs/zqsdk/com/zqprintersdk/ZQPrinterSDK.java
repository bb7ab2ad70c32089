/*
 * Stand-in for com.zqprintersdk.ZQPrinterSDK (ZQ receipt printer SDK; no source in the tree), written from its caller
 * com.talvilia.cashpos.printer.vendor.zq.utils.Zq58UsbManager: USB ports listed by device name, ESC/POS written by
 * bulk transfer. Prn_Connect: 0 connected, negative failure. Prn_Status: 0 ready, -1 cover open, -2 paper out,
 * -3 no answer / not connected.
 */
package com.zqprintersdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

import stubs.printer.EscPos;

public class ZQPrinterSDK {
    public static final int PORT_USB = 2;

    private String charset = "GBK";
    private UsbDeviceConnection connection;
    private UsbEndpoint out, in;

    public void SetCharacterSet(String charset) { this.charset = charset; }

    /** Port names of the given kind (2 = USB): the USB device names. */
    public String[] Prn_GetPortList(int type, Context context) {
        List<String> names = new ArrayList<>();
        UsbManager m = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (type == PORT_USB && m != null) names.addAll(m.getDeviceList().keySet());
        return names.toArray(new String[0]);
    }

    public int Prn_Connect(String address, Context context) {
        Prn_Disconnect();
        UsbManager m = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = m == null ? null : m.getDeviceList().get(address);
        UsbDeviceConnection c = device == null ? null : m.openDevice(device);
        if (c == null) return -1;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface ui = device.getInterface(i);
            for (int j = 0; j < ui.getEndpointCount(); j++) {
                UsbEndpoint ep = ui.getEndpoint(j);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT && out == null) { out = ep; c.claimInterface(ui, true); }
                if (ep.getDirection() == UsbConstants.USB_DIR_IN && in == null) in = ep;
            }
        }
        if (out == null) { c.close(); in = null; return -2; }
        connection = c;
        return 0;
    }

    public void Prn_Disconnect() {
        if (connection != null) connection.close();
        connection = null;
        out = null;
        in = null;
    }

    private int write(byte[]... parts) {
        if (connection == null) return -1;
        byte[] data = EscPos.concat(parts);
        for (int off = 0; off < data.length; off += 16384) {
            int len = Math.min(16384, data.length - off);
            if (connection.bulkTransfer(out, data, off, len, 5000) < 0) return -1;
        }
        return 0;
    }

    public int Prn_Status() {
        if (connection == null || write(EscPos.statusQuery(2)) < 0 || in == null) return -3;
        byte[] b = new byte[8];
        int n = connection.bulkTransfer(in, b, b.length, 2000);
        if (n <= 0) return -3;
        int r = b[n - 1] & 0xFF;
        if ((r & 0x04) != 0) return -1;
        if ((r & 0x20) != 0) return -2;
        return 0;
    }

    /** alignment 0/1/2; attribute bit 1 (2) bold; textSize GS ! value. */
    public int Prn_PrintText(String text, int alignment, int attribute, int textSize) {
        return write(EscPos.align(alignment), EscPos.bold((attribute & 2) != 0), new byte[]{EscPos.GS, '!', (byte) textSize},
                EscPos.text(text, charset), new byte[]{EscPos.GS, '!', 0}, EscPos.bold(false));
    }

    public int Prn_LineFeed(int lines) { return write(EscPos.feedLines(lines)); }

    public int Prn_SetAlignment(int alignment) { return write(EscPos.align(alignment)); }

    public int Prn_PrintBitmap(Bitmap bitmap, int mode) { return write(EscPos.raster(bitmap, 384)); }

    /** type 112 = CODE128 (the SDK's own code, GS k 73 on the wire). */
    public int Prn_PrintBarcode(String data, int type, int height, int width, int hriPosition) {
        int m = type == 112 ? 73 : type;
        return write(EscPos.barcode(m, data, width, height, hriPosition));
    }
}
