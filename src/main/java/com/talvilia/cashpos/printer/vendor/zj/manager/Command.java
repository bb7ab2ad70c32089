package com.talvilia.cashpos.printer.vendor.zj.manager;

/**
 * 智谷打印机的固定指令。
 * GS_ExclamationMark 的第三个字节由调用方改写（字符放大倍数），所以它是可变数组。
 */
public class Command {

    /** GS ! n 字符大小 */
    public static byte[] GS_ExclamationMark = new byte[]{0x1D, 0x21, 0x00};

    /** 网口打印机搜索报文（UDP 广播） */
    public static final byte[] SEARCH_ZJ_NET = new byte[]{0x5A, 0x4A, 0x53, 0x45, 0x41, 0x52, 0x43, 0x48};

    /** 查询纸传感器状态 GS r 1：0 正常 */
    public static final byte[] GET_PRINT_STATUS = new byte[]{0x1D, 0x72, 0x01};
}
