/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: a network printer found by IpScanner.
 */
package com.rt.printerlibrary.ipscan;

public class DeviceBean {
    private final String deviceIp;
    private final String macAddress;

    public DeviceBean(String deviceIp, String macAddress) { this.deviceIp = deviceIp; this.macAddress = macAddress; }

    public String getDeviceIp() { return deviceIp; }

    public String getMacAddress() { return macAddress; }
}
