/*
 * Holds the rules that decide which discovered printers get listed: a regex, Bluetooth major
 * classes, a BLE exclusion flag and USB tables. It is serializable, so these values travel with
 * the object.
 */
package com.prideza.sdk2.model;

import java.io.Serializable;

public class DeviceFilter implements Serializable {

    /**
     * 蓝牙设备名称过滤（正则表达式）
     * 如：^RPP300|RP58
     */
    private String blueToothFilter = "";

    /**
     * 蓝牙设备主类过滤,参考 BluetoothClass.Device.Major
     * 如：1536 表示打印机
     * 为空则不过滤
     */
    private int[] bluetoothDeviceMajor = new int[0];

    /**
     * USB设备过滤
     */
    private int[][] usbDeviceFilter = new int[][]{
            {0x8866, 0x100},
            {0x0471, 0x55},
            {0x1A86, 0x7584},
            {0x6868, 0x100},
            {0x6868, 0x200},
            {0x6868, 0x100},
            {0x6868, 0x300},
            {0x6868, 0x400},
            {0x6868, 0x500},
            {0x6868, 0x600},
    };

    /**
     * USB配件过滤 {"制造商","型号","版本"}
     */
    private String[][] usbAccessoryFilter = new String[][]{
            {"WCH", "WCHUARTDemo", "1.0"}
    };

    /**
     * 是否移除蓝牙BLE连接
     */
    private boolean removeBluetoothBle = false;

    /**
     * The getters return the live field references, not copies, so editing a returned array
     * changes this filter.
     */
    public String getBlueToothFilter() {
        return blueToothFilter;
    }

    /**
     * An empty array, the default, means no class check; matchesFilter treats null the same way.
     */
    public int[] getBluetoothDeviceMajor() {
        return bluetoothDeviceMajor;
    }

    /**
     * Each row is matched by substring against manufacturer, model and version in that order;
     * matchesFilter skips rows shorter than three.
     */
    public String[][] getUsbAccessoryFilter() {
        return usbAccessoryFilter;
    }

    public int[][] getUsbDeviceFilter() {
        return usbDeviceFilter;
    }

    public boolean isRemoveBluetoothBle() {
        return removeBluetoothBle;
    }

    public void setBlueToothFilter(String blueToothFilter) {
        this.blueToothFilter = blueToothFilter;
    }

    /**
     * Stores the given array as is; later edits by the caller show through.
     */
    public void setBluetoothDeviceMajor(int[] bluetoothDeviceMajor) {
        this.bluetoothDeviceMajor = bluetoothDeviceMajor;
    }

    public void setRemoveBluetoothBle(boolean removeBluetoothBle) {
        this.removeBluetoothBle = removeBluetoothBle;
    }

    public void setUsbAccessoryFilter(String[][] usbAccessoryFilter) {
        this.usbAccessoryFilter = usbAccessoryFilter;
    }

    public void setUsbDeviceFilter(int[][] usbDeviceFilter) {
        this.usbDeviceFilter = usbDeviceFilter;
    }
}
