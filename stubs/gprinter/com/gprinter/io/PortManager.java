/*
 * Stand-in for the GPrinter SDK (com.gprinter; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.gb and .deli: a port to one printer: open, write, status query (DLE EOT 2 / ESC ! ?), close.
 * getPrinterStatus answers 0 ready, -1 no answer, -2 paper out, -3 cover open, -4 overheated.
 */
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;

import java.io.IOException;

import stubs.printer.EscPos;
import stubs.printer.Tspl;

public abstract class PortManager {
    protected final PrinterDevices devices;

    protected PortManager(PrinterDevices devices) { this.devices = devices; }

    public abstract boolean openPort();

    public abstract boolean closePort();

    protected abstract void write(byte[] data) throws IOException;

    /** Reads one reply byte within the timeout; -1 when none came. */
    protected abstract int readByte(int timeoutMs) throws IOException;

    public Command getCommand() { return devices.getCommand(); }

    public void writeDataImmediately(byte[] data) throws IOException { write(data); }

    public int getPrinterStatus(Command command) throws IOException {
        if (command == Command.TSC) {
            write(Tspl.statusQuery());
            int r = readByte(2000);
            if (r < 0) return -1;
            if ((r & 0x01) != 0) return -3;
            if ((r & 0x04) != 0) return -2;
            return (r & 0x80) != 0 ? -4 : 0;
        }
        write(EscPos.statusQuery(2));
        int r = readByte(2000);
        if (r < 0) return -1;
        if ((r & 0x04) != 0) return -3;
        if ((r & 0x20) != 0) return -2;
        return (r & 0x40) != 0 ? -4 : 0;
    }

    protected void notifySuccess() {
        CallbackListener l = devices.getCallbackListener();
        if (l != null) l.onSuccess(devices);
    }

    protected void notifyFailure() {
        CallbackListener l = devices.getCallbackListener();
        if (l != null) l.onFailure();
    }

    protected void notifyDisconnect() {
        CallbackListener l = devices.getCallbackListener();
        if (l != null) l.onDisconnect();
    }

    protected void notifyConnecting() {
        CallbackListener l = devices.getCallbackListener();
        if (l != null) l.onConnecting();
    }
}
