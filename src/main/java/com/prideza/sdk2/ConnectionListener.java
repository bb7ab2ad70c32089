/*
 * Public callbacks for connection outcomes, each given the id of the printer concerned.
 */
package com.prideza.sdk2;

public interface ConnectionListener {
    void onPrinterConnectFail(String printerId);

    void onPrinterConnected(String printerId);

    void onPrinterDisconnect(String printerId);
}
