/*
 * Holds the device type code that identifies a cashier terminal.
 */
package com.talvilia.cashpos.data.constant;

public class LocalizationDeviceType {

    //设备类型,51:收银机
    public static int ZZG_DEVICE_TYPE_CASHIER = 51;
}
