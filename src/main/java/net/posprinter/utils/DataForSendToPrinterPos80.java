/*
 * Builds the ESC/POS commands that only 80 mm printers take: paper cut, absolute print position,
 * and a QR code made of four GS ( k blocks. Each call returns a new array and keeps no state.
 */
package net.posprinter.utils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/** ESC/POS command bytes only 80 mm printers take. */
public class DataForSendToPrinterPos80 {

    /** GS V m n: m 66 = feed n dots then partial cut; m 0/1 cut at once (n not sent). */
    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        // The fourth byte n is added only for m 65 or 66; any other m gives the three-byte form.
        if (m == 65 || m == 66) {
            return new byte[]{0x1d, 'V', (byte) m, (byte) n};
        }
        return new byte[]{0x1d, 'V', (byte) m};
    }

    /** ESC $ nL nH: absolute horizontal position (nL + nH * 256) dots from the line start. */
    public static byte[] setAbsolutePrintPosition(int nL, int nH) {
        return new byte[]{0x1b, '$', (byte) nL, (byte) nH};
    }

    /**
     * QR code via GS ( k: module size (fn 67), error level 48..51 = L/M/Q/H (fn 69), store the
     * data (fn 80), print it (fn 81).
     */
    public static byte[] printQRcode(int moduleSize, int errorLevel, String content) {
        byte[] data;
        try {
            data = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            data = content.getBytes();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1d, '(', 'k', 3, 0, '1', 'C', (byte) moduleSize}, 0, 8);
        out.write(new byte[]{0x1d, '(', 'k', 3, 0, '1', 'E', (byte) errorLevel}, 0, 8);
        // The stored length also counts the three bytes '1', 'P', '0' that come before the data,
        // and it is sent low byte first. For example, 10 data bytes give 13, 0, and 300 data bytes
        // give 47, 1.
        int len = data.length + 3;
        out.write(new byte[]{0x1d, '(', 'k', (byte) (len % 256), (byte) (len / 256), '1', 'P', '0'}, 0, 8);
        out.write(data, 0, data.length);
        out.write(new byte[]{0x1d, '(', 'k', 3, 0, '1', 'Q', '0'}, 0, 8);
        return out.toByteArray();
    }
}
