/*
 * Stand-in for the GPrinter SDK (com.gprinter; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.gb and .deli: the network (raw TCP) port.
 */
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class EthernetPort extends PortManager {
    private Socket socket;
    private InputStream in;
    private OutputStream out;

    public EthernetPort(PrinterDevices devices) { super(devices); }

    @Override
    public synchronized boolean openPort() {
        notifyConnecting();
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(devices.getIp(), devices.getPort()), 4000);
            socket = s;
            in = s.getInputStream();
            out = s.getOutputStream();
            notifySuccess();
            return true;
        } catch (Exception e) {
            socket = null;
            notifyFailure();
            return false;
        }
    }

    @Override
    public synchronized boolean closePort() {
        if (socket == null) return false;
        try { socket.close(); } catch (IOException ignored) { }
        socket = null;
        in = null;
        out = null;
        notifyDisconnect();
        return true;
    }

    @Override
    protected synchronized void write(byte[] data) throws IOException {
        if (out == null) throw new IOException("port not open");
        out.write(data);
        out.flush();
    }

    @Override
    protected int readByte(int timeoutMs) throws IOException {
        Socket s = socket;
        if (s == null) throw new IOException("port not open");
        s.setSoTimeout(timeoutMs);
        try {
            return in.read();
        } catch (SocketTimeoutException e) {
            return -1;
        }
    }
}
