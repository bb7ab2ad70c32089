/*
 * Resolves scanner device nodes by checking that the file exists, so callers get either an
 * existing path or STRING_NOT_SUPPORT.
 */
package com.lanrolor.hcdpos.utils;

import java.io.File;

/** Device nodes of the scanner; {@link Values#STRING_NOT_SUPPORT} when the device has none. */
public class Nodes {
    /** Serial line of the hardware scan engine; a setting may point it elsewhere. */
    public static volatile String scannerTtyPath = "/dev/ttyS3";
    /** GPIO value node of the scanner's trigger/LED. */
    static final String SCANNER_LED_TRIGGER = "/sys/class/gpio_hcd/scanner_trig";

    public static String getScannerTTYDevice() {
        // The volatile field is read once into a local, so the existence check and the returned
        // path agree even if another thread changes the field meanwhile.
        String path = scannerTtyPath;
        return new File(path).exists() ? path : Values.STRING_NOT_SUPPORT;
    }

    public static String getScannerLedTrigger() {
        return new File(SCANNER_LED_TRIGGER).exists() ? SCANNER_LED_TRIGGER : Values.STRING_NOT_SUPPORT;
    }
}
