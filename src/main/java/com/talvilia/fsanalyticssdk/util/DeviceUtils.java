/*
 * Reads the OS release and model from Build, substituting UNKNOWN for null; the model is also
 * trimmed of surrounding whitespace.
 */
package com.talvilia.fsanalyticssdk.util;

import android.os.Build;

/** Facts about the device. */
public class DeviceUtils {

    public static String getOS() {
        return Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL == null ? "UNKNOWN" : Build.MODEL.trim();
    }
}
