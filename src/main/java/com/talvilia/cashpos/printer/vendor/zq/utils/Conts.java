package com.talvilia.cashpos.printer.vendor.zq.utils;

/**
 * All members are static, so they are shared with no instance needed.
 */
public class Conts {


    /**
     * UDP
     */

    //寻找打印机时，广播的值
    public static final String UDP_FIND = "XP0001FIND";
    //寻找设备成功后，返回的数据的开头值
    public static final String UDP_FOUND = "XP0001FOUND";
    //值存储的时候，前缀
    public static final String UDP_SAVE = "XP0001SAVE";

    //发现打印机的udp广播
    public static final String UDP_BROADCAST = "udpReceiver";

    //断开网络连接的广播
    public static String DISCONNECT = "com.posconsend.net.disconnetct";


    /**
     * 局域网广播地址，默认
     */
    public static String BROADCAST_IP = "255.255.255.255";
    /**
     * 局域网广播的端口机器打印机监听广播的端口。
     */
    public static final Integer LISENT_PORT = 9000;

    public static final int ENABLE_BLUETOOTH = 1;

}
