package com.lanrolor.hcdpos.utils;

import java.io.File;

/** Device nodes of the scanner; {@link Values#STRING_NOT_SUPPORT} when the device has none. */
public class Nodes {
    /** Serial line of the hardware scan engine. */
    static final String SCANNER_TTY = "/dev/ttyS3";
    /** GPIO value node of the scanner's trigger/LED. */
    static final String SCANNER_LED_TRIGGER = "/sys/class/gpio_hcd/scanner_trig";

    public static String getScannerTTYDevice() {
        return new File(SCANNER_TTY).exists() ? SCANNER_TTY : Values.STRING_NOT_SUPPORT;
    }

    public static String getScannerLedTrigger() {
        return new File(SCANNER_LED_TRIGGER).exists() ? SCANNER_LED_TRIGGER : Values.STRING_NOT_SUPPORT;
    }
}
