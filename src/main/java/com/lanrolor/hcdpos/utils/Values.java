/*
 * Holds the sentinel string that Nodes returns for absent nodes, and the SDK version string that
 * getSDKVersion reports.
 */
package com.lanrolor.hcdpos.utils;

/** Constants shared by the device SDK's parts. */
public class Values {
    /** Returned by node lookups when the device has no such node; compare by identity. */
    public static final String STRING_NOT_SUPPORT = "not support";

    private static final String SDK_VERSION = "1.0.0";

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
