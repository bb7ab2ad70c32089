/*
 * Runs a blocking UDP printer search through a process-wide singleton: searchPrinters sends one
 * request and loops on receive until its deadline, turning each new reply into a broadcast.
 * stopSearch, called from another thread, ends the loop through the shared volatile flag and
 * socket. The finish broadcast is sent from the finally block, so it goes out even when the search
 * fails.
 */
package com.galmedex.easyconfig;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

/**
 * Finds network printers by UDP broadcast. Each printer that answers is announced with the
 * broadcast "mht_find_broadcast", extra "receive_data" = its reply "ip,model,version,mac" (the
 * searcher keeps the first part as the printer's address and the fourth as its id); the end
 * of the search with extra "find_finish" = true.
 */
public class MEasyConfig {
    public static final String ACTION_FIND = "mht_find_broadcast";
    /** Port printers listen on for the search request. */
    public static final int SEARCH_PORT = 9000;
    private static final byte[] SEARCH_REQUEST = "MHT_SEARCH_PRINTER".getBytes(Charset.forName("ascii"));

    private static MEasyConfig instance;
    private static volatile boolean stopped = false;
    /**
     * Published so stopSearch can close it; closing makes a blocked receive throw SocketException,
     * which is not caught here and so ends the search as an IOException after the finally block
     * runs.
     */
    private static volatile DatagramSocket socket;

    private final Context context;
    /** Where the request goes; a setting may point it elsewhere (e.g. loopback). */
    public static String broadcastAddress = "255.255.255.255";

    private MEasyConfig(Context context) {
        // The singleton keeps the application context when there is one, so it does not hold on to
        // a shorter-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MEasyConfig getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored.
        if (instance == null) {
            instance = new MEasyConfig(context);
        }
        return instance;
    }

    /** Blocks for up to timeoutMs while collecting replies. */
    public void searchPrinters(int timeoutMs) throws IOException {
        stopped = false;
        Set<String> found = new HashSet<>();
        DatagramSocket s = new DatagramSocket();
        socket = s;
        try {
            s.setBroadcast(true);
            // The short receive timeout makes the loop recheck the stop flag and deadline after
            // each wait of at most 500 ms; with no replies, a timeoutMs of 3000 gives about six
            // waits.
            s.setSoTimeout(500);
            s.send(new DatagramPacket(SEARCH_REQUEST, SEARCH_REQUEST.length,
                    InetAddress.getByName(broadcastAddress), SEARCH_PORT));
            long end = System.currentTimeMillis() + timeoutMs;
            byte[] buffer = new byte[512];
            while (!stopped && System.currentTimeMillis() < end) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    s.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                String data = new String(packet.getData(), 0, packet.getLength(), Charset.forName("UTF-8")).trim();
                // Empty replies are skipped, and the set makes a printer that answers twice get
                // announced only once.
                if (!data.isEmpty() && found.add(data)) {
                    context.sendBroadcast(new Intent(ACTION_FIND).setPackage(context.getPackageName())
                            .putExtra("receive_data", data));
                }
            }
        } finally {
            s.close();
            socket = null;
            context.sendBroadcast(new Intent(ACTION_FIND).setPackage(context.getPackageName())
                    .putExtra("find_finish", true));
        }
    }

    public static void stopSearch() {
        stopped = true;
        DatagramSocket s = socket;
        if (s != null) {
            s.close();
        }
    }
}
