/*
 * Stand-in for com.android.print.sdk.PrinterInstance (built-in printer SDK; not in the tree).
 * Written from its caller com.android.device.PrintApi: sends bytes and reads a reply with a timeout over
 * the printer's streams.
 */
package com.android.print.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class PrinterInstance {
    private final InputStream in;
    private final OutputStream out;

    public PrinterInstance(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
    }

    /** Writes the bytes; returns how many were written (-1 on failure). */
    public int sendByteData_Timeout(byte[] data, int timeoutMs) {
        try {
            out.write(data);
            out.flush();
            return data.length;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Reads what arrives within the timeout; null when nothing came. */
    public byte[] read_timeout(int timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (System.currentTimeMillis() < end) {
                int n = in.available();
                if (n > 0) {
                    byte[] b = new byte[n];
                    int r = in.read(b);
                    return r <= 0 ? null : Arrays.copyOf(b, r);
                }
                Thread.sleep(10);
            }
        } catch (IOException | InterruptedException e) {
            return null;
        }
        return null;
    }
}
