package com.prideza.sdk2;

/**
 * Receives raw bytes read from the printer identified by address.
 */
public interface PrinterReadDataListener {
    /**
     * received data from printer.
     */
    void onReadPrinterData(String address, byte[] b);
}
