/*
 * Holds what one search reply reports about a printer as plain string properties, which EasyConfig
 * sets while parsing the reply text and the packet's source address; any property that is never
 * set stays null.
 */
package com.printer.sdk.easyconfig;

/**
 * No equals or hashCode is defined, so list lookups and sets compare instances by identity.
 */
public class PrinterInfoFromUDP {
    private String printerIp;
    private String printerMac;
    private String printerModel;
    private String printerManufacturer;
    private String printerSerialNum;

    public String getIp() {
        return printerIp;
    }

    public void setIp(String ip) {
        this.printerIp = ip;
    }

    public String getPrinterMac() {
        return printerMac;
    }

    public void setPrinterMac(String printerMac) {
        this.printerMac = printerMac;
    }

    public String getPrinterModel() {
        return printerModel;
    }

    public void setPrinterModel(String printerModel) {
        this.printerModel = printerModel;
    }

    public String getPrinterManufacturer() {
        return printerManufacturer;
    }

    public void setPrinterManufacturer(String printerManufacturer) {
        this.printerManufacturer = printerManufacturer;
    }

    public String getPrinterSerialNum() {
        return printerSerialNum;
    }

    public void setPrinterSerialNum(String printerSerialNum) {
        this.printerSerialNum = printerSerialNum;
    }

    /**
     * Lists the fields in a fixed order with the IP last; unset fields print as "null".
     */
    @Override
    public String toString() {
        return "PrinterInfoFromUDP [printerMac=" + printerMac
                + ", printerModel=" + printerModel + ", printerManufacturer="
                + printerManufacturer + ", printerSerialNum=" + printerSerialNum
                + ", printerIp=" + printerIp + "]";
    }
}
