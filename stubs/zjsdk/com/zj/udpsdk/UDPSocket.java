/*
 * Stand-in for com.zj.udpsdk.UDPSocket (ZJ printer discovery; no source in the tree), written from its callers
 * com.talvilia.cashpos.printer.vendor.zj (ZjPrinterNetManager, ZjNetSearcher): broadcasts the search message on the
 * local network and hands every answer to the app as a broadcast Intent "getData" whose extra "getData" holds the
 * answer's bytes as comma-separated hex numbers.
 */
package com.zj.udpsdk;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UDPSocket {
    /** The UDP port the printers listen on for the search message. */
    public static final int SEARCH_PORT = 1460;
    /** Where the search message goes; a setting may point it elsewhere. */
    public static String broadcastAddress = "255.255.255.255";

    private static UDPSocket instance;
    private final Context context;
    private volatile DatagramSocket socket;

    private UDPSocket(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    public static synchronized UDPSocket getUDPSocket(Context context) {
        if (instance == null) instance = new UDPSocket(context);
        return instance;
    }

    public synchronized void startUDPSocket() {
        if (socket != null) return;
        try {
            final DatagramSocket s = new DatagramSocket();
            s.setBroadcast(true);
            socket = s;
            Thread t = new Thread(() -> receive(s), "zj-udp");
            t.setDaemon(true);
            t.start();
        } catch (IOException e) {
            socket = null;
        }
    }

    public void sendMessage(final byte[] message) {
        final DatagramSocket s = socket;
        if (s == null) return;
        Thread t = new Thread(() -> {
            try {
                s.send(new DatagramPacket(message, message.length, InetAddress.getByName(broadcastAddress), SEARCH_PORT));
            } catch (IOException ignored) {
            }
        }, "zj-udp-send");
        t.setDaemon(true);
        t.start();
    }

    public synchronized void stopUDPSocket() {
        if (socket != null) socket.close();
        socket = null;
    }

    private void receive(DatagramSocket s) {
        byte[] buf = new byte[512];
        while (!s.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                s.receive(p);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < p.getLength(); i++) {
                    if (i > 0) sb.append(',');
                    sb.append(Integer.toHexString(buf[i] & 0xFF));
                }
                context.sendBroadcast(new Intent("getData").putExtra("getData", sb.toString()));
            } catch (IOException e) {
                return;
            }
        }
    }
}
