/*
 * Carries one connection request for PrinterConnector.connect, which switches on the type: the
 * serial path reads only the address, while the USB, accessory, Bluetooth and Wi-Fi paths cast the
 * target to a device or NetworkConfig type.
 */
package com.prideza.sdk2;

public class ConnectParams {

    public ConnectType type;
    public Object target;
    public String address;

    public ConnectParams(String address, ConnectType type) {
        this(address, type, null);
    }

    public ConnectParams(String address, ConnectType type, Object target) {
        this.address = address;
        this.type = type;
        this.target = target;
    }

    public ConnectType getType() {
        return type;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    public String getAddress() {
        return address;
    }
}
