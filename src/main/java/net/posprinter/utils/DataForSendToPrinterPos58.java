/*
 * Builds ESC/POS command byte arrays. Each method returns a new array, and the caller writes the
 * arrays to the printer in the order the settings should apply. Most commands are a fixed prefix
 * plus one parameter byte cast from int, so only the low 8 bits of the int are sent. printBarcode
 * is the only command of variable length: it encodes the text and puts the byte count in front of
 * it. The class keeps no state, so calls do not depend on each other.
 */
package net.posprinter.utils;

import java.io.UnsupportedEncodingException;

/** ESC/POS command bytes for 58 mm printers (the subset shared by 80 mm printers). */
public class DataForSendToPrinterPos58 {

    /** ESC a n: 0 left, 1 center, 2 right. */
    public static byte[] selectAlignment(int n) {
        // Values outside 0..2 are still sent as one byte; nothing here checks the range.
        return new byte[]{0x1b, 'a', (byte) n};
    }

    /** GS ! n: bits 4-6 width multiple - 1, bits 0-2 height multiple - 1 (0x11 = double). */
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{0x1d, '!', (byte) n};
    }

    /** ESC ! n: print mode bits (font B 1, bold 8, double height 16, double width 32, underline 128). */
    public static byte[] selectPrintModel(int n) {
        return new byte[]{0x1b, '!', (byte) n};
    }

    /** ESC - n: 0 off, 1 one dot, 2 two dots. */
    public static byte[] selectOrCancelUnderlineModel(int n) {
        return new byte[]{0x1b, '-', (byte) n};
    }

    /** ESC E n: bit 0 on = bold. */
    public static byte[] selectOrCancelBoldModel(int n) {
        return new byte[]{0x1b, 'E', (byte) n};
    }

    /** GS B n: bit 0 on = white on black. */
    public static byte[] selectOrCancelInvertPrintModel(int n) {
        return new byte[]{0x1d, 'B', (byte) n};
    }

    /** GS H n: human readable text 0 none, 1 above, 2 below, 3 both. */
    public static byte[] selectHRICharacterPrintPosition(int n) {
        return new byte[]{0x1d, 'H', (byte) n};
    }

    /** GS w n: module width 2..6. */
    public static byte[] setBarcodeWidth(int n) {
        return new byte[]{0x1d, 'w', (byte) n};
    }

    /** GS h n: bar height in dots. */
    public static byte[] setBarcodeHeight(int n) {
        return new byte[]{0x1d, 'h', (byte) n};
    }

    /**
     * GS k m n d1..dn (m 65..73, e.g. 73 = CODE128 where the data starts with "{A"/"{B"/"{C").
     * The data is taken as its first n bytes.
     */
    public static byte[] printBarcode(int m, int n, String content) {
        // The text is encoded as GBK; if the runtime lacks that charset, the platform default
        // charset is used instead.
        byte[] data;
        try {
            data = content.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            data = content.getBytes();
        }
        // The count sent is the smaller of n and the encoded length. For example, "{B123" with n
        // 10 gives len 5 and a 9-byte result whose fourth byte is 5. A longer content with n 3
        // sends only its first 3 bytes.
        int len = Math.min(n, data.length);
        byte[] out = new byte[4 + len];
        out[0] = 0x1d;
        out[1] = 'k';
        out[2] = (byte) m;
        out[3] = (byte) len;
        System.arraycopy(data, 0, out, 4, len);
        return out;
    }

    /** DLE EOT n: real-time status (1 printer, 2 off-line, 3 error, 4 paper). */
    public static byte[] sendRealtimestatus(int n) {
        return new byte[]{0x10, 0x04, (byte) n};
    }

    /** ESC @: initialize. */
    public static byte[] initializePrinter() {
        return new byte[]{0x1b, '@'};
    }

    /** LF. */
    public static byte[] printAndFeedLine() {
        return new byte[]{0x0a};
    }
}
