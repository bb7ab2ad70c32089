/*
 * Stand-in for tspl.HPRTPrinterHelper (HPRT label printer SDK; no source in the tree), written from its callers in
 * com.talvilia.cashpos.printer.vendor.p8: a USB port (bulk OUT/IN) and TSPL commands written to it.
 * Command results: 1 written, -1 failure. getPrinterStatus: 0 ready, 1 head (cover) open, 2 paper out,
 * 3 overheated (ESC ! ? reply), -1 no answer.
 */
package tspl;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import stubs.printer.EscPos;
import stubs.printer.Tspl;

public class HPRTPrinterHelper {
    private static UsbDeviceConnection connection;
    private static UsbEndpoint out, in;
    private static boolean bold;

    public static synchronized int PortOpen(Context context, UsbDevice device) {
        PortClose();
        UsbManager m = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDeviceConnection c = (m == null || device == null) ? null : m.openDevice(device);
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

    public static synchronized boolean PortClose() {
        if (connection == null) return false;
        connection.close();
        connection = null;
        out = null;
        in = null;
        return true;
    }

    public static synchronized boolean IsOpened() { return connection != null; }

    private static synchronized int write(byte[] data) {
        if (connection == null) return -1;
        for (int off = 0; off < data.length; off += 16384) {
            int len = Math.min(16384, data.length - off);
            if (connection.bulkTransfer(out, data, off, len, 5000) < 0) return -1;
        }
        return 1;
    }

    private static int cmd(String line) { return write(new Tspl().line(line).bytes()); }

    public static int printAreaSize(String widthMm, String heightMm) { return cmd("SIZE " + widthMm + " mm," + heightMm + " mm"); }

    public static int Reference(String x, String y) { return cmd("REFERENCE " + x + "," + y); }

    public static int CLS() { return cmd("CLS"); }

    public static int Cut() { return cmd("CUT"); }

    public static int Offset(String mm) { return cmd("OFFSET " + mm + " mm"); }

    public static int Bar(String x, String y, String width, String height) { return cmd("BAR " + x + "," + y + "," + width + "," + height); }

    public static int Print(String sets, String copies) { return cmd("PRINT " + sets + "," + copies); }

    /** 1 bold on: later text is drawn twice, one dot apart. */
    public static int Bold(int on) { bold = on == 1; return 1; }

    /** TEXT at x,y; direction 1/2 picks the Chinese/ASCII font, rotation in degrees, size = scale. */
    public static int printText(String x, String y, String direction, String rotation, int size, String text) {
        String font = "2".equals(direction) ? "TSS16.BF2" : "TSS24.BF2";
        Tspl t = new Tspl().text(Integer.parseInt(x), Integer.parseInt(y), font, Integer.parseInt(rotation), size, size, text);
        if (bold) t.text(Integer.parseInt(x) + 1, Integer.parseInt(y), font, Integer.parseInt(rotation), size, size, text);
        return write(t.bytes());
    }

    public static int printBarcode(String content) {
        return write(new Tspl().barcode(10, 10, "128", 60, 1, 0, 2, 2, content == null ? "" : content).bytes());
    }

    public static int printQRcode(String content) {
        return write(new Tspl().qrcode(10, 10, "M", 5, "A", 0, content == null ? "" : content).bytes());
    }

    public static int printImage(String x, String y, Bitmap bitmap, boolean compress, boolean dither, int mode) {
        if (bitmap == null) return -1;
        return write(new Tspl().bitmap(Integer.parseInt(x), Integer.parseInt(y), bitmap).bytes());
    }

    public static synchronized int getPrinterStatus() {
        if (connection == null || write(Tspl.statusQuery()) < 0) return -1;
        if (in == null) return -1;
        byte[] b = new byte[8];
        int n = connection.bulkTransfer(in, b, b.length, 2000);
        if (n <= 0) return -1;
        int r = b[n - 1] & 0xFF;
        if ((r & 0x01) != 0) return 1;
        if ((r & 0x04) != 0) return 2;
        if ((r & 0x80) != 0) return 3;
        return 0;
    }

    static byte[] gbk(String s) { return EscPos.text(s); }
}
