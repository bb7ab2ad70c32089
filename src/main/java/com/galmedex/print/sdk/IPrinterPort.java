/*
 * Declares the transport the printer code talks to: opening and closing a link, writing raw bytes,
 * polling for replies, and reporting the connect and printer state codes listed below.
 */
package com.galmedex.print.sdk;

/**
 * One printer transport. Connect states (also sent to the handler as message.what): 101 connected,
 * 102 connect failed, 103 not connected. Printer states: 105 unknown, 106 cover open,
 * 107 paper out, 108 ready.
 */
public interface IPrinterPort {

    void open();

    void close();

    /** Bytes written, or -1. */
    int write(byte[] data);

    /** What the printer sent, or null when nothing came. */
    byte[] read();

    int getConnectState();

    int getPrinterState();
}
