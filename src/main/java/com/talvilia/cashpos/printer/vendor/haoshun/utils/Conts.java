/*
 * Holds shared string and integer constants; DISCONNECT and BROADCAST_IP are not final, so any
 * code can reassign them.
 */
package com.talvilia.cashpos.printer.vendor.haoshun.utils;

public class Conts {
    public static final Integer LISENT_PORT = 9000;
    public static String DISCONNECT = "com.posconsend.net.disconnetct";
    public static String BROADCAST_IP = "255.255.255.255";
    public static final String UDP_FIND = "XP0001FIND";
    public static final String UDP_FOUND = "XP0001FOUND";
    public static final String UDP_SAVE = "XP0001SAVE";
    public static final int ENABLE_BLUETOOTH = 1;

    public static final String UDP_BROADCAST = "udpReceiver";
}
