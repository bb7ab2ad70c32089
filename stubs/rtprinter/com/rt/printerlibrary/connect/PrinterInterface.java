/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: a transport to one printer.
 */
package com.rt.printerlibrary.connect;

import com.rt.printerlibrary.enumerate.ConnectStateEnum;

import java.io.IOException;

public interface PrinterInterface<T> {
    void setConfigObject(Object config);

    Object getConfigObject();

    ConnectStateEnum getConnectState();

    void connect(Object config) throws Exception;

    void disConnect();

    void writeMsg(byte[] bytes) throws IOException;

    /** Called with every reply the printer sends. */
    void setOnRead(ReadListener listener);

    interface ReadListener {
        void onRead(byte[] bytes);
    }
}
