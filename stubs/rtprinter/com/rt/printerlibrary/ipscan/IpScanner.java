/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: finds network printers: probes the raw printing port (9100) on every address of the local /24 networks, or only on {@link #scanAddress}
 * when a setting gives one.
 */
package com.rt.printerlibrary.ipscan;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class IpScanner extends Thread {
    public static final int PRINTER_PORT = 9100;
    /** When set, only this address is probed instead of the local /24 networks. */
    public static String scanAddress;

    public abstract void onSearchStart();

    public abstract void onSearchFinish(List<?> devicesList);

    public abstract void onSearchError(String msg);

    @Override
    public void run() {
        onSearchStart();
        try {
            final List<DeviceBean> found = Collections.synchronizedList(new ArrayList<>());
            ExecutorService pool = Executors.newFixedThreadPool(32);
            if (scanAddress != null) {
                final byte[] t = InetAddress.getByName(scanAddress).getAddress();
                pool.execute(() -> probe(t, found));
            }
            Enumeration<NetworkInterface> nis = scanAddress != null ? null : NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
                    if (!(ia.getAddress() instanceof Inet4Address)) continue;
                    byte[] a = ia.getAddress().getAddress();
                    for (int host = 1; host < 255; host++) {
                        final byte[] t = a.clone();
                        t[3] = (byte) host;
                        pool.execute(() -> probe(t, found));
                    }
                }
            }
            pool.shutdown();
            pool.awaitTermination(30, TimeUnit.SECONDS);
            onSearchFinish(new ArrayList<>(found));
        } catch (Exception e) {
            onSearchError(String.valueOf(e.getMessage()));
        }
    }

    private static void probe(byte[] addr, List<DeviceBean> found) {
        try (Socket s = new Socket()) {
            InetAddress ip = InetAddress.getByAddress(addr);
            s.connect(new InetSocketAddress(ip, PRINTER_PORT), 300);
            found.add(new DeviceBean(ip.getHostAddress(), ""));
        } catch (Exception ignored) {
        }
    }
}
