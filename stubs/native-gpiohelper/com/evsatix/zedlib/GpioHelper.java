/*
 * Stand-in for com.evsatix.zedlib.GpioHelper, the device vendor's GPIO helper (a jar over the
 * native libGpioHelper.so) on the built-in-printer devices. Not on any registry.
 * Written from its caller android.hardware.CashierManager: zedSetGpioValue(name, value) switches
 * a named pin ("ZEDIO1" = printer power). This stand-in keeps the pins in memory so the value
 * last set can be read back.
 */
package com.evsatix.zedlib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GpioHelper {
    private static final Map<String, Integer> PINS = new ConcurrentHashMap<>();

    private GpioHelper() {
    }

    /** Sets pin name to value (0 or 1); returns 0 on success, -1 for an unknown/empty name. */
    public static int zedSetGpioValue(String name, int value) {
        if (name == null || !name.startsWith("ZEDIO")) {
            return -1;
        }
        PINS.put(name, value);
        return 0;
    }

    /** The value last set on the pin, -1 when never set. */
    public static int zedGetGpioValue(String name) {
        Integer value = PINS.get(name);
        return value == null ? -1 : value;
    }
}
