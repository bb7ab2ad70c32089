/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: a printer over one transport: connect, write, status replies.
 */
package com.rt.printerlibrary.printer;

import com.rt.printerlibrary.connect.PrinterInterface;
import com.rt.printerlibrary.utils.PrintStatusCmd;

import java.util.Arrays;

public class RTPrinter<T> {
    private PrinterInterface<?> printerInterface;
    private PrintListener printListener;
    private volatile PrintStatusCmd pendingStatus;

    public PrinterInterface<?> getPrinterInterface() { return printerInterface; }

    public void setPrinterInterface(PrinterInterface<?> pi) {
        printerInterface = pi;
        if (pi != null) pi.setOnRead(this::onRead);
    }

    public void setPrintListener(PrintListener l) { printListener = l; }

    public void connect(T config) throws Exception {
        if (printerInterface == null) throw new IllegalStateException("no printer interface set");
        printerInterface.connect(config);
    }

    public void disConnect() {
        if (printerInterface != null) printerInterface.disConnect();
    }

    public void writeMsg(byte[] bytes) {
        if (printerInterface == null || bytes == null) return;
        for (PrintStatusCmd c : PrintStatusCmd.values()) {
            if (Arrays.equals(c.getBytes(), bytes)) pendingStatus = c;
        }
        try {
            printerInterface.writeMsg(bytes);
        } catch (Exception e) {
            pendingStatus = null;
            android.util.Log.e("RTPrinter", "write failed: " + e.getMessage());
        }
    }

    public void writeMsgAsync(final byte[] bytes) {
        Thread t = new Thread(() -> writeMsg(bytes), "rt-write");
        t.setDaemon(true);
        t.start();
    }

    private void onRead(byte[] bytes) {
        PrintStatusCmd c = pendingStatus;
        PrintListener l = printListener;
        if (c != null && bytes.length > 0) {
            pendingStatus = null;
            if (l != null) l.onPrinterStatus(c.parse(bytes[bytes.length - 1]));
        }
    }
}
