/*
 * Stand-in for the built-in printer service of the P1 Pro devices (package com.evsatix.zedprint,
 * bound with the action "com.evsatix.zedprint.aidl"; part of the device ROM, on no registry).
 * Written from its client com.android.device.PrintApi (the IPrintApi binder interface) and that
 * client's caller P1ProSyd80PrinterOutput. The device drives its print head; this stand-in turns
 * each call into ESC/POS and sends it to a network printer at {@link #host}:{@link #port}
 * (default this machine, 127.0.0.1:9100 - e.g. the stand-in printer), and answers the status
 * calls from that printer's DLE EOT replies. printText option = alignment, size = attribute bits
 * (0x02 bold, 0x10 double height, 0x20 double width); -1 = default.
 */
package com.evsatix.zedprint;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.device.IPrintApi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Arrays;

public class ZedPrintService extends Service {
    public static volatile String host = "127.0.0.1";
    public static volatile int port = 9100;

    private final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The binder a client gets; usable on its own (tests hand it to the bind call). */
    public static class Binder extends IPrintApi.Stub {
        private static final Charset GBK = Charset.forName("GBK");
        private Socket socket;

        private synchronized OutputStream out() throws IOException {
            if (socket == null || socket.isClosed()) {
                socket = new Socket();
                socket.connect(new InetSocketAddress(host, port), 3000);
                socket.setSoTimeout(1000);
            }
            return socket.getOutputStream();
        }

        private synchronized int send(byte[]... parts) {
            try {
                OutputStream out = out();
                int n = 0;
                for (byte[] p : parts) {
                    out.write(p);
                    n += p.length;
                }
                out.flush();
                return n;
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

        /** One status byte for DLE EOT n, or -1. */
        private synchronized int query(int n) {
            if (send(new byte[]{0x10, 0x04, (byte) n}) < 0) {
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

        @Override public String getPrinterFactory() { return "stand-in"; }
        @Override public String getPrinterAppVersion() { return "1.0"; }
        @Override public String getPrinterDevType() { return "80mm thermal"; }
        @Override public String getPrinterDensity() { return "7"; }
        @Override public String getPrinterTemp() { return "30"; }
        @Override public String getPrinterStepLen() { return "8"; }
        @Override public String getPrinterProductDate() { return ""; }
        @Override public String getPrinterProductDevID() { return ""; }
        @Override public String getPrinterName() { return "BuiltIn"; }

        /** 0 ready, 1 off-line (no answer or an error flagged). */
        @Override public int getState(int timeout) {
            int s = query(1);
            return s < 0 || (s & 0x08) != 0 ? 1 : 0;
        }

        /** Bits: 0x1 off-line, 0x2 no paper, 0x4 cover open; 0 = fine. */
        @Override public int getErrorCode(int command) {
            int offline = query(2);
            int paper = query(4);
            if (offline < 0 || paper < 0) {
                return 0x1;
            }
            if ((offline & 0x04) != 0) {
                return 0x4;
            }
            if ((paper & 0x60) != 0 || (offline & 0x20) != 0) {
                return 0x2;
            }
            return 0;
        }

        @Override public void initialize() { send(b(0x1B, '@')); }
        @Override public int printAndLineFeed() { return send(b(0x0A)); }
        @Override public int printAndFeed(int dots) { return send(b(0x1B, 'J', dots)); }
        @Override public int printAndReverseFeed(int dots) { return send(b(0x1B, 'K', dots)); }
        @Override public int printAndFeedNLine(byte lines) { return send(b(0x1B, 'd', lines)); }
        @Override public int printAndReverseFeedNLine(byte lines) { return send(b(0x1B, 'e', lines)); }
        @Override public int setDefaultTextLineSpace() { return send(b(0x1B, '2')); }
        @Override public int setTextLineSpace(byte space) { return send(b(0x1B, '3', space)); }
        @Override public int selectCharacterFont(byte font) { return send(b(0x1B, 'M', font)); }
        @Override public int setCharacterSet(byte set) { return send(b(0x1B, 'R', set)); }
        @Override public int setJustification(int align) { return send(b(0x1B, 'a', align)); }
        @Override public int SetLeftMargin(int dots) { return send(b(0x1D, 'L', dots & 0xFF, dots >> 8)); }
        @Override public int SetRightMargin(int dots) { return 0; }
        @Override public int getTransmitStatus(int command, byte[] msg) { return query(command); }
        @Override public int setPrintDensity(byte value) { return 0; }
        @Override public int setPrintSpeed(byte value) { return 0; }
        @Override public int cutPaper(int mode, int feed) { return send(mode == 2 ? b(0x1D, 'V', 0) : b(0x1D, 'V', 66, Math.max(feed, 0))); }

        @Override public int printText(String text, int option, int size, int font) {
            int align = option < 0 ? 0 : option;
            int attr = size < 0 ? 0 : size;
            int gsSize = ((attr & 0x20) != 0 ? 0x10 : 0) | ((attr & 0x10) != 0 ? 0x01 : 0);
            return send(b(0x1B, 'a', align), b(0x1B, 'E', (attr & 0x02) != 0 ? 1 : 0), b(0x1D, '!', gsSize),
                    text.getBytes(GBK), b(0x1D, '!', 0, 0x1B, 'E', 0, 0x1B, 'a', 0));
        }

        @Override public int printBarCode(int format, String text, int width, int height, int hri, int left) {
            byte[] data = text.getBytes(GBK);
            return send(b(0x1D, 'w', width < 0 ? 2 : width, 0x1D, 'h', height < 0 ? 80 : height, 0x1D, 'H', hri < 0 ? 0 : hri),
                    b(0x1D, 'k', format, data.length), data, b(0x0A));
        }

        @Override public int printQRCode(String text, int size, int level, int align) {
            byte[] data = text.getBytes(Charset.forName("UTF-8"));
            int len = data.length + 3;
            return send(b(0x1B, 'a', align < 0 ? 1 : align),
                    b(0x1D, '(', 'k', 3, 0, '1', 'C', size < 0 ? 6 : size),
                    b(0x1D, '(', 'k', 3, 0, '1', 'E', level < 0 ? 49 : level),
                    b(0x1D, '(', 'k', len % 256, len / 256, '1', 'P', '0'), data,
                    b(0x1D, '(', 'k', 3, 0, '1', 'Q', '0', 0x1B, 'a', 0));
        }

        @Override public int printImage(String fileName, byte algorithm, byte paperWidth, int direction) { return -1; }
        @Override public int printBitmap(byte[] data, byte paperWidth, byte model, int density) { return send(data); }
        @Override public int writeData(byte[] data) { return send(data); }

        @Override public synchronized byte[] readData(int timeout) {
            try {
                out();
                socket.setSoTimeout(Math.max(1, timeout));
                byte[] buf = new byte[256];
                int n = socket.getInputStream().read(buf);
                return n > 0 ? Arrays.copyOf(buf, n) : new byte[0];
            } catch (SocketTimeoutException e) {
                return new byte[0];
            } catch (IOException e) {
                close();
                return null;
            }
        }

        @Override public void printUpdate(String filePath) { }
    }
}
