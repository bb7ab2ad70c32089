/*
 * Lists the transports a printer connection can use; toString gives each constant a fixed label
 * equal to its own name.
 */
package com.prideza.sdk2;

public enum ConnectType {
    BLUETOOTH("BLUETOOTH"),
    USB_DEVICE("USB_DEVICE"),
    SERIAL_PORT("SERIAL_PORT"),
    USB_ACCESSORY("USB_ACCESSORY"),
    WIFI("WIFI");

    private String name;

    ConnectType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
