/*
 * Stand-in for com.lanrolor.hcdpos.elecscale.ElecScale of the HCD device SDK (hcdpos.jar, on no
 * registry). Written from its callers util/ElectricScaleManager and ElectricScaleActivity:
 * start/stop reading, the listener, the three connect states and the two report parsers.
 * The built-in scale sends text frames over a serial line; this stand-in reads one frame a line
 * from the device node {@link #devicePath} in the form "<stable>,<weight>[,<type>]" where stable is
 * "T" or "F" (e.g. "T,1.250,kg"), and reports each line unchanged through onDataReport.
 */
package com.lanrolor.hcdpos.elecscale;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ElecScale {
    public static final int CONNECT_STATUS_DISCONNECT = 0;
    public static final int CONNECT_STATUS_CONNECT = 1;
    public static final int CONNECT_STATUS_CONNECT_NO_DATA = 2;

    /** Serial node the scale is on; a setting may point it elsewhere. */
    public static volatile String devicePath = "/dev/ttyS4";

    public interface ElecScaleListener {
        void onDeviceConnect(int status);

        void onDataReport(String report);

        void onDeviceElecScaleType(String type);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Thread readThread;
    private volatile boolean running;

    public ElecScale(Context context) {
    }

    /** False when the scale's node cannot be opened (listener then gets DISCONNECT). */
    public boolean startGetElecScaleDataInterface(final ElecScaleListener listener, int type) {
        File node = new File(devicePath);
        if (!node.canRead()) {
            post(listener, CONNECT_STATUS_DISCONNECT);
            return false;
        }
        running = true;
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(node)))) {
                    post(listener, CONNECT_STATUS_CONNECT_NO_DATA);
                    boolean typeSent = false;
                    String line;
                    while (running && (line = reader.readLine()) != null) {
                        final String report = line.trim();
                        if (report.isEmpty()) {
                            continue;
                        }
                        if (!typeSent) {
                            typeSent = true;
                            post(listener, CONNECT_STATUS_CONNECT);
                            final String[] parts = report.split(",");
                            if (parts.length > 2) {
                                mainHandler.post(() -> listener.onDeviceElecScaleType(parts[2]));
                            }
                        }
                        mainHandler.post(() -> listener.onDataReport(report));
                    }
                } catch (IOException ignore) {
                }
                post(listener, CONNECT_STATUS_DISCONNECT);
            }
        }, "ElecScale-read");
        readThread.start();
        return true;
    }

    public void stopGetElecScaleData() {
        running = false;
        Thread t = readThread;
        readThread = null;
        if (t != null) {
            t.interrupt();
        }
    }

    /** "T" stable, "F" not stable (also for a frame that cannot be read). */
    public String getStableStatusFromReportString(String report) {
        String[] parts = report == null ? new String[0] : report.split(",");
        return parts.length > 1 && "T".equals(parts[0].trim()) ? "T" : "F";
    }

    /** The weight text, null for a frame that cannot be read. */
    public String getWeightFromReportString(String report) {
        String[] parts = report == null ? new String[0] : report.split(",");
        return parts.length > 1 ? parts[1].trim() : null;
    }

    private void post(final ElecScaleListener listener, final int status) {
        mainHandler.post(() -> listener.onDeviceConnect(status));
    }
}
