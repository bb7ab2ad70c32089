/*
 * Part of the printer stand-ins (stubs/): the TSPL (label printer) command builder shared by the vendor SDK
 * stand-ins (com.rt.printerlibrary, com.gprinter, tspl). Plain TSPL text commands, text in GBK.
 */
package stubs.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

public final class Tspl {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public Tspl line(String cmd) {
        byte[] b = (cmd + "\r\n").getBytes(EscPos.GBK);
        out.write(b, 0, b.length);
        return this;
    }

    public Tspl size(double wMm, double hMm) { return line("SIZE " + num(wMm) + " mm," + num(hMm) + " mm"); }

    public Tspl gap(double mm, double offset) { return line("GAP " + num(mm) + " mm," + num(offset) + " mm"); }

    public Tspl direction(int d) { return line("DIRECTION " + d); }

    public Tspl reference(int x, int y) { return line("REFERENCE " + x + "," + y); }

    public Tspl density(int d) { return line("DENSITY " + d); }

    public Tspl speed(double s) { return line("SPEED " + num(s)); }

    public Tspl cls() { return line("CLS"); }

    public Tspl text(int x, int y, String font, int rotation, int xMul, int yMul, String content) {
        return line("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMul + "," + yMul + ",\""
                + (content == null ? "" : content.replace("\"", "\\[\"]")) + "\"");
    }

    public Tspl bar(int x, int y, int w, int h) { return line("BAR " + x + "," + y + "," + w + "," + h); }

    public Tspl box(int x, int y, int x2, int y2, int t) { return line("BOX " + x + "," + y + "," + x2 + "," + y2 + "," + t); }

    public Tspl barcode(int x, int y, String type, int h, int readable, int rotation, int narrow, int wide, String content) {
        return line("BARCODE " + x + "," + y + ",\"" + type + "\"," + h + "," + readable + "," + rotation + ","
                + narrow + "," + wide + ",\"" + content + "\"");
    }

    public Tspl qrcode(int x, int y, String level, int cell, String mode, int rotation, String content) {
        return line("QRCODE " + x + "," + y + "," + level + "," + cell + "," + mode + "," + rotation + ",\"" + content + "\"");
    }

    public Tspl bitmap(int x, int y, Bitmap bmp) {
        int w = bmp.getWidth(), h = bmp.getHeight(), bw = (w + 7) / 8;
        byte[] head = ("BITMAP " + x + "," + y + "," + bw + "," + h + ",0,").getBytes(EscPos.GBK);
        out.write(head, 0, head.length);
        int[] row = new int[w];
        for (int yy = 0; yy < h; yy++) {
            bmp.getPixels(row, 0, w, 0, yy, w, 1);
            byte[] line = new byte[bw];
            java.util.Arrays.fill(line, (byte) 0xFF);
            for (int xx = 0; xx < w; xx++) {
                int c = row[xx];
                int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) > 127 && lum < 128) line[xx >> 3] &= (byte) ~(0x80 >> (xx & 7));
            }
            out.write(line, 0, bw);
        }
        out.write('\r');
        out.write('\n');
        return this;
    }

    public Tspl print(int sets, int copies) { return line("PRINT " + sets + "," + copies); }

    public Tspl sound(int level, int interval) { return line("SOUND " + level + "," + interval); }

    public byte[] bytes() { return out.toByteArray(); }

    public Tspl raw(byte[] b) { out.write(b, 0, b.length); return this; }

    /** TSPL status query (ESC ! ?): the printer answers one status byte. */
    public static byte[] statusQuery() { return new byte[]{EscPos.ESC, '!', '?'}; }

    private static String num(double d) { return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d); }
}
