/*
 * Id-less connection callbacks through which a connection reports back to the printer that owns
 * it.
 */
package com.prideza.sdk2;

public interface ConnectionListenerInternal {
    void onPrinterConnectFail();

    void onPrinterConnected();

    void onPrinterDisconnect();
}
