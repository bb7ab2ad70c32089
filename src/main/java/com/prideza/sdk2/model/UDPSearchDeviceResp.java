/*
 * Mutable bean describing one device found by a UDP search: identifier, IP, MAC, serial number,
 * name, version, netmask, gateway, DHCP settings and printer port. All strings stay null until
 * set, printerPort defaults to 0 and dhcp to false. Nothing here parses or checks the values, so
 * whoever fills it decides their formats.
 */
package com.prideza.sdk2.model;

public class UDPSearchDeviceResp {

    private String id;
    private String ip;
    private String mac;
    private String mfc;
    private String sn;
    private String deviceName;
    private String version;
    private String netmask;
    private String gateway;
    /**
     * Capitalised unlike the other fields; it is reached only through getDhcpTimeout and
     * setDhcpTimeout.
     */
    private String DhcpTimeout;
    /**
     * Stays 0 until setPrinterPort is called, so 0 means no port was filled in.
     */
    private int printerPort;
    private boolean dhcp;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDhcpTimeout() {
        return DhcpTimeout;
    }

    public String getGateway() {
        return gateway;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getMfc() {
        return mfc;
    }

    public String getNetmask() {
        return netmask;
    }

    public int getPrinterPort() {
        return printerPort;
    }

    public String getSn() {
        return sn;
    }

    public String getVersion() {
        return version;
    }

    public boolean isDhcp() {
        return dhcp;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setDhcp(boolean dhcp) {
        this.dhcp = dhcp;
    }

    public void setDhcpTimeout(String str) {
        this.DhcpTimeout = str;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMfc(String mfc) {
        this.mfc = mfc;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public void setPrinterPort(int port) {
        this.printerPort = port;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVersion(String str) {
        this.version = str;
    }

}
