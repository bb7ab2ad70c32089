/*
 * Stand-in for print.UDPConnection of the HY printer SDK (no source in the tree), written from its caller
 * com.talvilia.cashpos.printer.vendor.hy.HyNetSearcher: broadcasts a search datagram and reports the address of each
 * printer that answers; closeScan() stops listening.
 */
package print;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UDPConnection {
    /** The UDP port the printers listen on for the search datagram. */
    public static final int SEARCH_PORT = 3000;
    private static final byte[] SEARCH = "HPRT-SEARCH".getBytes();
    /** Where the search datagram goes; a setting may point it elsewhere. */
    public static String broadcastAddress = "255.255.255.255";

    private static DatagramSocket socket;

    public interface Callback {
        void onFound(String ip);
    }

    public static synchronized void getUdpIP(Context context, final Callback callback) {
        closeScan();
        try {
            final DatagramSocket s = new DatagramSocket();
            s.setBroadcast(true);
            socket = s;
            Thread t = new Thread(() -> {
                try {
                    s.send(new DatagramPacket(SEARCH, SEARCH.length, InetAddress.getByName(broadcastAddress), SEARCH_PORT));
                    byte[] buf = new byte[256];
                    while (!s.isClosed()) {
                        DatagramPacket p = new DatagramPacket(buf, buf.length);
                        s.receive(p);
                        callback.onFound(p.getAddress().getHostAddress());
                    }
                } catch (IOException ignored) {
                }
            }, "hy-udp-scan");
            t.setDaemon(true);
            t.start();
        } catch (IOException e) {
            socket = null;
        }
    }

    public static synchronized void closeScan() {
        if (socket != null) socket.close();
        socket = null;
    }
}
