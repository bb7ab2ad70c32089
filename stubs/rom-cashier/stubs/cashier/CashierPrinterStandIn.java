/*
 * Stand-in for the ROM's "cashier_printer" system service (the built-in printer of the rockchip
 * cashier devices; part of the device firmware, on no registry). Written from its client
 * android.hardware.PrinterDevice (the ICashierPrinterService calls it makes by reflection) and
 * that client's caller P1Pro80PrinterOutput. The device drives its print head; this stand-in turns
 * each call into ESC/POS for a network printer at {@link #host}:{@link #port} (default this
 * machine, e.g. the stand-in printer) and reads status from its DLE EOT replies. A host registers it
 * with the service manager under "cashier_printer" (as the firmware does at boot).
 */
package stubs.cashier;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.ICashierPrinterService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Arrays;

public class CashierPrinterStandIn extends ICashierPrinterService.Stub {
    public static volatile String host = "127.0.0.1";
    public static volatile int port = 9100;
    private static final Charset GBK = Charset.forName("GBK");

    private Socket socket;
    private boolean powered = true;

    private synchronized int send(byte[]... parts) {
        try {
            if (socket == null || socket.isClosed()) {
                socket = new Socket();
                socket.connect(new InetSocketAddress(host, port), 3000);
                socket.setSoTimeout(1000);
            }
            OutputStream out = socket.getOutputStream();
            for (byte[] p : parts) {
                out.write(p);
            }
            out.flush();
            return 0;
        } catch (IOException e) {
            close();
            return -1;
        }
    }

    private synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignore) {
            }
            socket = null;
        }
    }

    private synchronized int query(int n) {
        if (send(b(0x10, 0x04, n)) < 0) {
            return -1;
        }
        try {
            return socket.getInputStream().read();
        } catch (IOException e) {
            return -1;
        }
    }

    private static byte[] b(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) {
            r[i] = (byte) v[i];
        }
        return r;
    }

    @Override public String getPrinterName() { return "BuiltIn-80"; }

    /** STATE_PRT_READY 0 / STATE_PRT_OFFLINE 1. */
    @Override public int getState(int timeout) {
        int s = powered ? query(1) : -1;
        return s < 0 || (s & 0x08) != 0 ? 1 : 0;
    }

    /** ERR_* bits: 0x1 off-line, 0x2 no paper, 0x4 cover opened. */
    @Override public int getErrorCode(int timeout) {
        int offline = powered ? query(2) : -1;
        int paper = powered ? query(4) : -1;
        if (offline < 0 || paper < 0) {
            return 0x1;
        }
        return ((offline & 0x04) != 0 ? 0x4 : 0) | ((paper & 0x60) != 0 || (offline & 0x20) != 0 ? 0x2 : 0);
    }

    @Override public void initialize() { send(b(0x1B, '@')); }
    @Override public void powerOn() { powered = true; }
    @Override public void powerOff() { powered = false; close(); }
    @Override public int printAndLineFeed() { return send(b(0x0A)); }
    @Override public int printAndFeed(int dots) { return send(b(0x1B, 'J', dots)); }
    @Override public int printAndReverseFeed(int dots) { return send(b(0x1B, 'K', dots)); }
    @Override public int printAndFeedNLine(byte lines) { return send(b(0x1B, 'd', lines)); }
    @Override public int printAndReverseFeedNLine(byte lines) { return send(b(0x1B, 'e', lines)); }
    @Override public int setTextLineSpace(byte space) { return send(b(0x1B, '3', space)); }
    @Override public int selectPageMode() { return send(b(0x1B, 'L')); }
    @Override public int selectCharacterFont(byte font) { return send(b(0x1B, 'M', font)); }
    @Override public int setCharacterSet(byte set) { return send(b(0x1B, 'R', set)); }
    @Override public int setJustification(int align) { return send(b(0x1B, 'a', align)); }
    @Override public int setLeftMargin(int dots) { return send(b(0x1D, 'L', dots & 0xFF, dots >> 8)); }
    @Override public int getTransmitStatus(int timeout, byte[] status) {
        int s = query(1);
        if (s >= 0 && status != null && status.length > 0) {
            status[0] = (byte) s;
        }
        return s < 0 ? -1 : 0;
    }
    @Override public int setPrintDensity(byte value) { return 0; }
    @Override public int setPrintSpeed(byte value) { return 0; }

    /** mode 2 full cut, otherwise feed n dots then partial cut. */
    @Override public int cutPaper(int mode, int n) {
        return send(mode == 2 ? b(0x1D, 'V', 0) : b(0x1D, 'V', 66, Math.max(0, Math.min(n, 255))));
    }

    /** attribute bits: 0x1 small font, 0x2 bold, 0x4 underline, 0x8 inverse, 0x10 double height, 0x20 double width. */
    @Override public int printText(String text, int font, int alignment, int attribute) {
        int size = ((attribute & 0x20) != 0 ? 0x10 : 0) | ((attribute & 0x10) != 0 ? 0x01 : 0);
        return send(b(0x1B, 'a', alignment, 0x1B, 'M', (attribute & 0x1) != 0 ? 1 : 0, 0x1B, 'E', (attribute & 0x2) != 0 ? 1 : 0,
                0x1B, '-', (attribute & 0x4) != 0 ? 1 : 0, 0x1D, 'B', (attribute & 0x8) != 0 ? 1 : 0, 0x1D, '!', size),
                text.getBytes(GBK),
                b(0x1D, '!', 0, 0x1D, 'B', 0, 0x1B, '-', 0, 0x1B, 'E', 0, 0x1B, 'M', 0, 0x1B, 'a', 0));
    }

    @Override public int printBarCode(int type, String content, int height, int width, int alignment, int text) {
        byte[] data = content.getBytes(GBK);
        return send(b(0x1B, 'a', alignment, 0x1D, 'h', height, 0x1D, 'w', width, 0x1D, 'H', text, 0x1D, 'k', type, data.length),
                data, b(0x0A, 0x1B, 'a', 0));
    }

    @Override public int printQRCode(String text, int model, int unitsize, int errlevel) {
        byte[] data = text.getBytes(Charset.forName("UTF-8"));
        int len = data.length + 3;
        return send(b(0x1D, '(', 'k', 4, 0, '1', 'A', model <= 0 ? 50 : model, 0,
                0x1D, '(', 'k', 3, 0, '1', 'C', unitsize <= 0 ? 6 : unitsize,
                0x1D, '(', 'k', 3, 0, '1', 'E', errlevel < 48 ? 49 : errlevel,
                0x1D, '(', 'k', len % 256, len / 256, '1', 'P', '0'), data, b(0x1D, '(', 'k', 3, 0, '1', 'Q', '0'));
    }

    /** Raster image (GS v 0), scaled down to maxWidth dots when wider. */
    @Override public int printBitmap(Bitmap bmp, byte mode, byte alignLeft, int maxWidth) {
        Bitmap src = maxWidth > 0 && bmp.getWidth() > maxWidth
                ? Bitmap.createScaledBitmap(bmp, maxWidth, Math.max(1, bmp.getHeight() * maxWidth / bmp.getWidth()), true) : bmp;
        int w = src.getWidth(), h = src.getHeight(), wb = (w + 7) / 8;
        byte[] out = new byte[8 + wb * h];
        System.arraycopy(b(0x1D, 'v', '0', 0, wb % 256, wb / 256, h % 256, h / 256), 0, out, 0, 8);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src.getPixel(x, y);
                int grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) > 127 && grey < 128) {
                    out[8 + y * wb + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return send(out);
    }

    @Override public int writeData(byte[] data) { return send(data); }

    @Override public synchronized byte[] readData(int timeout) {
        if (socket == null) {
            return null;
        }
        try {
            socket.setSoTimeout(Math.max(1, timeout));
            byte[] buf = new byte[256];
            int n = socket.getInputStream().read(buf);
            return n > 0 ? Arrays.copyOf(buf, n) : null;
        } catch (SocketTimeoutException e) {
            return null;
        } catch (IOException e) {
            close();
            return null;
        }
    }
}
