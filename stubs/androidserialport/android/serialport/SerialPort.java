/*
 * Stand-in for android.serialport.SerialPort (the Android serial port library; not in the tree).
 * Written from its caller com.prideza.sdk2.SerialPortConnection: builder(path, baud) with parity/data/stop bits,
 * the streams and close(). The device node is opened directly; line settings are kept but not applied.
 */
package android.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private FileInputStream in;
    private FileOutputStream out;

    public SerialPort(File device, int baudrate, int dataBits, int parity, int stopBits) throws IOException {
        // An unreadable or unwritable node throws at once here, while the library first tries to
        // grant access through su before it throws.
        if (!device.canRead() || !device.canWrite()) throw new SecurityException("no access to " + device);
        in = new FileInputStream(device);
        out = new FileOutputStream(device);
    }

    public static Builder newBuilder(String devicePath, int baudrate) {
        return new Builder(new File(devicePath), baudrate);
    }

    public InputStream getInputStream() { return in; }

    public OutputStream getOutputStream() { return out; }

    public void close() {
        try { if (in != null) in.close(); } catch (IOException ignored) { }
        try { if (out != null) out.close(); } catch (IOException ignored) { }
        in = null;
        out = null;
    }

    public static final class Builder {
        private final File device;
        private final int baudrate;
        private int dataBits = 8, parity = 0, stopBits = 1;

        Builder(File device, int baudrate) { this.device = device; this.baudrate = baudrate; }

        public Builder dataBits(int v) { dataBits = v; return this; }

        public Builder parity(int v) { parity = v; return this; }

        public Builder stopBits(int v) { stopBits = v; return this; }

        public SerialPort build() throws IOException { return new SerialPort(device, baudrate, dataBits, parity, stopBits); }
    }
}
