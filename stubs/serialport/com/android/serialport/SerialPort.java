/*
 * Stand-in for com.android.serialport.SerialPort of the HCD device jar (no source in the tree).
 * Written from its callers (com.lanrolor.hcdpos): an open serial device node with its streams.
 * The device file is opened directly; line settings are kept but not applied (no termios here).
 */
package com.android.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final File device;
    private final int baudrate;
    private FileInputStream in;
    private FileOutputStream out;

    SerialPort(File device, int baudrate) throws IOException {
        if (!device.exists()) throw new IOException("no such serial device: " + device);
        if (!device.canRead() || !device.canWrite()) throw new SecurityException("no access to " + device);
        this.device = device;
        this.baudrate = baudrate;
        in = new FileInputStream(device);
        out = new FileOutputStream(device);
    }

    public InputStream getInputStream() { return in; }

    public OutputStream getOutputStream() { return out; }

    public int getBaudrate() { return baudrate; }

    void close() {
        try { if (in != null) in.close(); } catch (IOException ignored) { }
        try { if (out != null) out.close(); } catch (IOException ignored) { }
        in = null;
        out = null;
    }
}
