/*
 * Holds the settings with no setters. The constructor takes the MAC first, and toString shows only
 * ip:port.
 */
package com.prideza.sdk2;

/** A printer's network settings: IP, port, gateway, netmask and the MAC they are meant for. */
public class NetworkConfig {
    private String ip;
    private int port;
    private String gateway;
    private String netmask;
    private String mac;

    public NetworkConfig(String mac, String ip, int port, String gateway, String netmask) {
        this.ip = ip;
        this.port = port;
        this.gateway = gateway;
        this.netmask = netmask;
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getGateway() {
        return gateway;
    }

    public String getNetmask() {
        return netmask;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        return ip + ":" + port;
    }
}
