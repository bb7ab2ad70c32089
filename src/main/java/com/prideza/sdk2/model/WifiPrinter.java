/*
 * Aliases the inherited device name and printer port, so both accessor pairs read and write the
 * same state. toString joins name, ip:port and mac with spaces.
 */
package com.prideza.sdk2.model;

/**
 * A network printer found by the UDP search: the search reply's fields, with its device name
 * and printer port under the names the finder and its callers use.
 */
public class WifiPrinter extends UDPSearchDeviceResp {

    public String getName() {
        return getDeviceName();
    }

    public void setName(String name) {
        setDeviceName(name);
    }

    public int getPort() {
        return getPrinterPort();
    }

    public void setPort(int port) {
        setPrinterPort(port);
    }

    @Override
    public String toString() {
        return getName() + " " + getIp() + ":" + getPort() + " " + getMac();
    }
}
