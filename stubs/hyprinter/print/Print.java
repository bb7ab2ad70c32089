/*
 * Stand-in for print.Print of the HY printer SDK (no source in the tree), written from its callers in
 * com.talvilia.cashpos.printer.vendor.hy: one static port (USB bulk or raw TCP 9100) and ESC/POS print calls.
 * Results: 0 = success, negative = failure. Status replies come from GetRealTimeStatus (DLE EOT n).
 */
package print;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import print.model.Table;
import stubs.printer.EscPos;

public class Print {
    public static final int NET_PORT = 9100;

    private static Socket socket;
    private static InputStream netIn;
    private static OutputStream netOut;
    private static UsbDeviceConnection usb;
    private static UsbEndpoint usbOut, usbIn;

    public static synchronized int PortOpen(Context context, UsbDevice device) {
        PortClose();
        UsbManager m = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDeviceConnection c = m == null ? null : m.openDevice(device);
        if (c == null) return -1;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface ui = device.getInterface(i);
            for (int j = 0; j < ui.getEndpointCount(); j++) {
                UsbEndpoint ep = ui.getEndpoint(j);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT && usbOut == null) { usbOut = ep; c.claimInterface(ui, true); }
                if (ep.getDirection() == UsbConstants.USB_DIR_IN && usbIn == null) usbIn = ep;
            }
        }
        if (usbOut == null) { c.close(); usbIn = null; return -2; }
        usb = c;
        return 0;
    }

    public static synchronized int portOpenWifi(Context context, String ip) {
        PortClose();
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(ip, NET_PORT), 4000);
            socket = s;
            netIn = s.getInputStream();
            netOut = s.getOutputStream();
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public static synchronized boolean PortClose() {
        boolean was = IsOpened();
        if (socket != null) {
            try { socket.close(); } catch (IOException ignored) { }
        }
        socket = null;
        netIn = null;
        netOut = null;
        if (usb != null) usb.close();
        usb = null;
        usbOut = null;
        usbIn = null;
        return was;
    }

    public static synchronized boolean IsOpened() { return socket != null || usb != null; }

    /** Writes the bytes; returns how many were written, -1 on failure. */
    public static synchronized int WriteData(byte[] data) {
        try {
            if (netOut != null) {
                netOut.write(data);
                netOut.flush();
                return data.length;
            }
            if (usb != null) {
                for (int off = 0; off < data.length; off += 16384) {
                    int len = Math.min(16384, data.length - off);
                    if (usb.bulkTransfer(usbOut, data, off, len, 5000) < 0) return -1;
                }
                return data.length;
            }
        } catch (IOException e) {
            PortClose();
        }
        return -1;
    }

    /** Reads what the printer sent within the timeout (empty when nothing came). */
    public static synchronized byte[] ReadData(int timeoutMs) {
        try {
            if (socket != null) {
                socket.setSoTimeout(Math.max(1, timeoutMs));
                byte[] b = new byte[64];
                int n = netIn.read(b);
                return n > 0 ? Arrays.copyOf(b, n) : new byte[0];
            }
            if (usb != null && usbIn != null) {
                byte[] b = new byte[64];
                int n = usb.bulkTransfer(usbIn, b, b.length, timeoutMs);
                return n > 0 ? Arrays.copyOf(b, n) : new byte[0];
            }
        } catch (SocketTimeoutException e) {
            return new byte[0];
        } catch (IOException e) {
            PortClose();
        }
        return new byte[0];
    }

    private static int write(byte[]... parts) { return WriteData(EscPos.concat(parts)) < 0 ? -1 : 0; }

    public static int Initialize() { return write(EscPos.init()); }

    public static int PrintText(String text) { return write(EscPos.text(text)); }

    /** align 0/1/2; attribute bit 1 (2) bold; textSize GS ! value (0x11 double, 0x01 double height ...). */
    public static int PrintText(String text, int align, int attribute, int textSize) {
        return write(EscPos.align(align), EscPos.bold((attribute & 2) != 0), new byte[]{EscPos.GS, '!', (byte) textSize},
                EscPos.text(text), new byte[]{EscPos.GS, '!', 0}, EscPos.bold(false));
    }

    public static int PrintAndLineFeed() { return write(EscPos.lineFeed()); }

    /** Feeds n dots (ESC J n). */
    public static int PrintAndFeed(int dots) { return write(new byte[]{EscPos.ESC, 'J', (byte) dots}); }

    public static int PrintAndFeedNLine(byte lines) { return write(EscPos.feedLines(lines)); }

    public static int SetJustification(int align) { return write(EscPos.align(align)); }

    /** type 0 normal raster; light (0..100) is not used by raster mode. */
    public static int PrintBitmap(Bitmap bitmap, int type, int light) { return write(EscPos.raster(bitmap, 576)); }

    /** size = module size, errorLevel 48..51, light unused. */
    public static int PrintQRCode(String data, int size, int errorLevel, int light) {
        return write(EscPos.qrCode(data, size, errorLevel), EscPos.lineFeed());
    }

    public static int PrintBarCode(int type, String data, int width, int height, int hriFont, int hriPosition) {
        return write(EscPos.barcode(type, data, width, height, hriPosition), EscPos.lineFeed());
    }

    /** 0 full cut, 1 partial cut. */
    public static int CutPaper(int mode) { return write(new byte[]{EscPos.GS, 'V', (byte) (mode == 0 ? 0 : 1)}); }

    /** Sends DLE EOT n and returns the reply (empty when the printer did not answer). */
    public static byte[] GetRealTimeStatus(byte n) {
        synchronized (Print.class) {
            if (WriteData(EscPos.statusQuery(n)) < 0) return new byte[0];
            return ReadData(2000);
        }
    }

    public static int printTable(Table table) {
        if (table == null) return -1;
        return write(EscPos.text(table.render()));
    }
}
