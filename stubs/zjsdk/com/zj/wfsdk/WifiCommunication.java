/*
 * Stand-in for com.zj.wfsdk.WifiCommunication (ZJ Wi-Fi printer SDK; no source in the tree), written from its caller
 * com.talvilia.cashpos.printer.vendor.zj.manager.ZjPrinterNetManager: a raw TCP connection to a network printer.
 * Connect results go to the handler: what 0 connected, 2 connection error, 1 disconnected.
 */
package com.zj.wfsdk;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import stubs.printer.EscPos;

public class WifiCommunication {
    public static final int WFPRINTER_CONNECTED = 0;
    public static final int WFPRINTER_DISCONNECTED = 1;
    public static final int WFPRINTER_CONNECTEDERR = 2;

    private final Handler handler;
    private volatile Socket socket;
    private volatile InputStream in;
    private volatile OutputStream out;

    public WifiCommunication(Handler handler) { this.handler = handler; }

    public void initSocket(final String ip, final int port) {
        Thread t = new Thread(() -> {
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(ip, port), 4000);
                socket = s;
                in = s.getInputStream();
                out = s.getOutputStream();
                if (handler != null) handler.sendEmptyMessage(WFPRINTER_CONNECTED);
            } catch (IOException e) {
                if (handler != null) handler.sendEmptyMessage(WFPRINTER_CONNECTEDERR);
            }
        }, "zj-wifi-connect");
        t.setDaemon(true);
        t.start();
    }

    public void sndByte(byte[] data) {
        OutputStream o = out;
        if (o == null || data == null) return;
        try {
            o.write(data);
            o.flush();
        } catch (IOException e) {
            lost();
        }
    }

    /** Sends text in the given charset (empty: GBK). */
    public void sendMsg(String msg, String charset) {
        sndByte(EscPos.text(msg, charset == null || charset.isEmpty() ? "GBK" : charset));
    }

    /** Blocks for the next byte from the printer; -1 when the connection is gone. */
    public int revByte() {
        InputStream i = in;
        if (i == null) return -1;
        try {
            int b = i.read();
            if (b < 0) lost();
            return b;
        } catch (IOException e) {
            lost();
            return -1;
        }
    }

    public void close() {
        Socket s = socket;
        socket = null;
        in = null;
        out = null;
        if (s != null) {
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    private void lost() {
        boolean was = socket != null;
        close();
        if (was && handler != null) handler.sendEmptyMessage(WFPRINTER_DISCONNECTED);
    }
}
