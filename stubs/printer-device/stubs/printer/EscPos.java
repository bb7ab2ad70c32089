/*
 * Part of the printer stand-ins (stubs/): the ESC/POS byte builder shared by the vendor SDK stand-ins
 * (com.rt.printerlibrary, com.gprinter, com.zj, com.zqprintersdk, print.*, com.esc, com.android.print.sdk).
 * Standard ESC/POS commands only; text is encoded in GBK as Chinese receipt printers expect.
 */
package stubs.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public final class EscPos {
    public static final Charset GBK = Charset.forName("GBK");
    public static final byte ESC = 0x1B, GS = 0x1D, DLE = 0x10, EOT = 0x04, LF = 0x0A;

    private EscPos() { }

    public static byte[] init() { return new byte[]{ESC, '@'}; }

    public static byte[] text(String s) { return s == null ? new byte[0] : s.getBytes(GBK); }

    public static byte[] text(String s, String charset) {
        if (s == null) return new byte[0];
        try { return s.getBytes(charset == null ? "GBK" : charset); } catch (Exception e) { return s.getBytes(GBK); }
    }

    public static byte[] lineFeed() { return new byte[]{LF}; }

    public static byte[] feedLines(int n) { return new byte[]{ESC, 'd', (byte) n}; }

    /** 0 left, 1 centre, 2 right. */
    public static byte[] align(int a) { return new byte[]{ESC, 'a', (byte) a}; }

    public static byte[] bold(boolean on) { return new byte[]{ESC, 'E', (byte) (on ? 1 : 0)}; }

    public static byte[] underline(int n) { return new byte[]{ESC, '-', (byte) n}; }

    /** Character size: width and height multipliers 1..8. */
    public static byte[] size(int w, int h) {
        int ww = Math.max(1, Math.min(8, w)) - 1, hh = Math.max(1, Math.min(8, h)) - 1;
        return new byte[]{GS, '!', (byte) ((ww << 4) | hh)};
    }

    /** Absolute horizontal position in dots. */
    public static byte[] position(int dots) { return new byte[]{ESC, '$', (byte) (dots & 0xFF), (byte) ((dots >> 8) & 0xFF)}; }

    public static byte[] leftMargin(int dots) { return new byte[]{GS, 'L', (byte) (dots & 0xFF), (byte) ((dots >> 8) & 0xFF)}; }

    public static byte[] lineSpacing(int n) { return new byte[]{ESC, '3', (byte) n}; }

    public static byte[] cut() { return new byte[]{GS, 'V', 66, 0}; }

    public static byte[] cutFeed(int n) { return new byte[]{GS, 'V', 66, (byte) n}; }

    public static byte[] openDrawer() { return new byte[]{ESC, 'p', 0, 60, (byte) 255}; }

    public static byte[] beep(int times, int t) { return new byte[]{ESC, 'B', (byte) times, (byte) t}; }

    public static byte[] statusQuery(int n) { return new byte[]{DLE, EOT, (byte) n}; }

    /** QR code (GS ( k): module size, error level 48..51, data, print. */
    public static byte[] qrCode(String data, int moduleSize, int errorLevel) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] d = text(data);
        int len = d.length + 3;
        write(o, GS, '(', 'k', 4, 0, 49, 65, 50, 0);
        write(o, GS, '(', 'k', 3, 0, 49, 67, Math.max(1, Math.min(16, moduleSize)));
        write(o, GS, '(', 'k', 3, 0, 49, 69, errorLevel < 48 ? 48 + Math.max(0, errorLevel) : errorLevel);
        write(o, GS, '(', 'k', len & 0xFF, (len >> 8) & 0xFF, 49, 80, 48);
        o.write(d, 0, d.length);
        write(o, GS, '(', 'k', 3, 0, 49, 81, 48);
        return o.toByteArray();
    }

    /** Barcode (GS k m n d): m 73 = CODE128 (data gets the "{B" code set prefix when it has none). */
    public static byte[] barcode(int type, String data, int width, int height, int hriPosition) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        String s = data == null ? "" : data;
        if (type == 73 && !s.startsWith("{")) s = "{B" + s;
        byte[] d = text(s);
        write(o, GS, 'w', Math.max(2, Math.min(6, width)));
        write(o, GS, 'h', Math.max(1, Math.min(255, height)));
        write(o, GS, 'H', Math.max(0, Math.min(3, hriPosition)));
        write(o, GS, 'k', type, d.length);
        o.write(d, 0, d.length);
        return o.toByteArray();
    }

    /** Raster bit image (GS v 0), scaled down to maxWidth dots when wider (maxWidth <= 0: as is). */
    public static byte[] raster(Bitmap bmp, int maxWidth) {
        if (bmp == null) return new byte[0];
        Bitmap b = bmp;
        if (maxWidth > 0 && b.getWidth() > maxWidth) {
            b = Bitmap.createScaledBitmap(bmp, maxWidth, Math.max(1, bmp.getHeight() * maxWidth / bmp.getWidth()), false);
        }
        int w = b.getWidth(), h = b.getHeight(), bw = (w + 7) / 8;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        write(o, GS, 'v', '0', 0, bw & 0xFF, (bw >> 8) & 0xFF, h & 0xFF, (h >> 8) & 0xFF);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            b.getPixels(row, 0, w, 0, y, w, 1);
            byte[] line = new byte[bw];
            for (int x = 0; x < w; x++) {
                int c = row[x];
                int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) > 127 && lum < 128) line[x >> 3] |= (byte) (0x80 >> (x & 7));
            }
            o.write(line, 0, bw);
        }
        return o.toByteArray();
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) if (p != null) o.write(p, 0, p.length);
        return o.toByteArray();
    }

    private static void write(ByteArrayOutputStream o, int... bytes) {
        for (int b : bytes) o.write(b);
    }

    /** Status bits of DLE EOT 2 / DLE EOT 4 replies. */
    public static boolean coverOpen(int eot2) { return (eot2 & 0x04) != 0; }

    public static boolean paperOut(int eot4) { return (eot4 & 0x60) != 0; }
}
