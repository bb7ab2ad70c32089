/*
 * Opens one device node twice, as an input stream and an output stream, after checking read and
 * write access. Callers read and write the raw port through these streams and must call close to
 * release both.
 */
package net.posprinter.serial;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A serial port opened as its device node. The line speed is the one the port is already set to
 * (the baud rate is kept for reference; setting it needs termios, which plain Java cannot reach).
 */
public class SerialControl {

    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;
    private final int baudrate;

    public SerialControl(File device, int baudrate, int flags) throws IOException {
        // Checked before opening, so a missing or inaccessible node surfaces as a
        // SecurityException naming the path rather than an open failure.
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("No read/write permission on " + device.getAbsolutePath());
        }
        this.baudrate = baudrate;
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public int getBaudrate() {
        return baudrate;
    }

    public void close() {
        // Each stream is closed in its own try, so a failure closing the input still lets the
        // output be closed.
        try {
            inputStream.close();
        } catch (IOException ignore) {
        }
        try {
            outputStream.close();
        } catch (IOException ignore) {
        }
    }
}
