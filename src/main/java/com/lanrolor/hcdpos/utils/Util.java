/*
 * GPIO and formatting helpers for the scanner. The LED trigger check goes through Nodes, and LED
 * flicker writes one ASCII digit to its sysfs node via SetGpio.
 */
package com.lanrolor.hcdpos.utils;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/** Small device helpers of the scanner parts. */
public class Util {
    private static final String TAG = "HCDPOSJAR.Util";
    /** LED blink control of the scan head (1 blink, 0 steady). */
    static final String SCANNER_LED_FLICKER = "/sys/class/gpio_hcd/scanner_led_flicker";

    public static boolean isSupportScannerLedTrigger() {
        // Reference comparison works because getScannerLedTrigger returns the STRING_NOT_SUPPORT
        // constant itself when the node is absent.
        return Nodes.getScannerLedTrigger() != Values.STRING_NOT_SUPPORT;
    }

    /** Writes "1"/"0" to a GPIO value node; false when it cannot be written. */
    public static boolean SetGpio(String node, boolean value) {
        try (FileOutputStream out = new FileOutputStream(node)) {
            out.write(value ? '1' : '0');
            return true;
        } catch (IOException e) {
            Log.w(TAG, "SetGpio " + node + ": " + e.getMessage());
            return false;
        }
    }

    public static boolean doSetScannerLedFlicker(boolean on) {
        return SetGpio(SCANNER_LED_FLICKER, on);
    }

    /** One byte as two upper-case hex digits, e.g. 0x0a gives "0A". */
    public static String filterHexByteToString(byte b) {
        // Masking with 0xff first turns the byte into 0 to 255, e.g. (byte) 0xF0 becomes 240 and
        // prints as F0.
        return String.format("%02X", b & 0xff);
    }
}
