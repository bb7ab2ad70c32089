/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: the network (raw TCP) transport: connects in the background, reports to PrinterObserverManager, reads replies.
 */
package com.rt.printerlibrary.connect;

import com.rt.printerlibrary.bean.WiFiConfigBean;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.observer.PrinterObserverManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

public class WiFiInterface implements PrinterInterface<WiFiConfigBean> {
    private WiFiConfigBean config;
    private volatile ConnectStateEnum state = ConnectStateEnum.NoConnect;
    private volatile Socket socket;
    private volatile OutputStream out;
    private volatile ReadListener onRead;

    @Override public void setConfigObject(Object c) { config = (WiFiConfigBean) c; }

    @Override public Object getConfigObject() { return config; }

    @Override public ConnectStateEnum getConnectState() { return state; }

    @Override public void setOnRead(ReadListener l) { onRead = l; }

    @Override
    public void connect(Object c) throws Exception {
        if (c != null) config = (WiFiConfigBean) c;
        if (config == null || config.ip == null) throw new IllegalArgumentException("no printer address");
        state = ConnectStateEnum.Connecting;
        final WiFiConfigBean cfg = config;
        Thread t = new Thread(() -> {
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(cfg.ip, cfg.port), 3000);
                socket = s;
                out = s.getOutputStream();
                state = ConnectStateEnum.Connected;
                PrinterObserverManager.getInstance().notifyConnect(this, 1);
                readLoop(s.getInputStream());
            } catch (IOException e) {
                boolean wasConnected = state == ConnectStateEnum.Connected || state == ConnectStateEnum.Connecting;
                disConnect();
                if (wasConnected) PrinterObserverManager.getInstance().notifyConnect(this, 0);
            }
        }, "rt-wifi-" + cfg.ip);
        t.setDaemon(true);
        t.start();
    }

    private void readLoop(InputStream in) throws IOException {
        byte[] buf = new byte[256];
        int n;
        while ((n = in.read(buf)) > 0) {
            byte[] b = Arrays.copyOf(buf, n);
            ReadListener l = onRead;
            if (l != null) l.onRead(b);
            PrinterObserverManager.getInstance().notifyRead(this, b);
        }
        throw new IOException("closed by printer");
    }

    @Override
    public void disConnect() {
        state = ConnectStateEnum.NoConnect;
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    @Override
    public void writeMsg(byte[] bytes) throws IOException {
        OutputStream o = out;
        if (o == null || state != ConnectStateEnum.Connected) throw new IOException("printer not connected");
        o.write(bytes);
        o.flush();
    }
}
