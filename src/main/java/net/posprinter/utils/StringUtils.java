/*
 * Turns byte arrays into upper-case hex text using a fixed table of digits.
 */
package net.posprinter.utils;

/** Text helpers of the printer SDK. */
public class StringUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Upper-case hex without separators, e.g. {0x1b, 0x40} gives "1B40"; null gives "". */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (byte b : src) {
            // The mask after the shift removes sign extension. For example, byte 0xF0 is -16, -16
            // >> 4 is -1, and & 0x0f then gives 15, which prints as 'F'.
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }
}
