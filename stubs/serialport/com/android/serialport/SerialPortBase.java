/*
 * Stand-in for com.android.serialport.SerialPortBase of the HCD device jar (no source in the tree).
 * Written from its callers (com.lanrolor.hcdpos): opens one serial port and closes it again.
 */
package com.android.serialport;

import java.io.File;
import java.io.IOException;
import java.security.InvalidParameterException;

public class SerialPortBase {
    private SerialPort port;

    public SerialPort getSerialPort(String path, int baudrate) throws IOException {
        return getSerialPort(path, baudrate, 0, 1, 8, 0);
    }

    public SerialPort getSerialPort(String path, int baudrate, int parity, int stopBits, int bits, int flowCon)
            throws IOException {
        if (path == null || path.isEmpty() || baudrate <= 0) {
            throw new InvalidParameterException("serial port path or baud rate not set");
        }
        if (port == null) port = new SerialPort(new File(path), baudrate);
        return port;
    }

    public void closeSerialPort() {
        if (port != null) {
            port.close();
            port = null;
        }
    }
}
