/*
 * Opens a serial device file at a given rate through the SerialPort builder with 8 data bits, 1
 * stop bit and parity setting 0, and exposes its streams through the inputStream and outputStream
 * fields of BaseConnection; each connect attempt ends in notifyConnected or notifyConnectFail.
 */
package com.prideza.sdk2;

import android.content.Context;
import android.serialport.SerialPort;
import android.text.TextUtils;

public class SerialPortConnection extends BaseConnection {
    public String filePath;
    public int boundRate;
    public SerialPort serialPort;

    public SerialPortConnection(Context context, String filePath, int boundRate, ConnectionListenerInternal listener) {
        super(context, listener);
        this.type = ConnectType.SERIAL_PORT;
        this.filePath = filePath;
        this.boundRate = boundRate;
    }

    @Override
    public void connect2() {
        // An existing connection is reported again instead of reopening the port.
        if (isConnected()) {
            notifyConnected();
            return;
        }
        String filePath = this.filePath;
        int boundRate = this.boundRate;
        if (TextUtils.isEmpty(filePath)
                || boundRate <= 0) {
            Logger.logError((TextUtils.isEmpty(filePath)) ? "serial file path is null or empty" : "boundRate is invalid");
            notifyConnectFail();
            return;
        }
        try {
            // Streams are cleared first so a failed open leaves both null and the finally block
            // reports failure.
            inputStream = null;
            outputStream = null;
            serialPort = SerialPort.newBuilder(filePath, boundRate)
                    .parity(0)
                    .dataBits(8)
                    .stopBits(1)
                    .build();
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();
        } catch (Exception e) {
            Logger.logErrorTagged("SerialPortConnection", e);
        } finally {
            // The outcome is decided here whether or not an exception was thrown; exceptions are
            // only logged, never rethrown.
            if (inputStream != null && outputStream != null) {
                notifyConnected();
            } else {
                notifyConnectFail();
            }
        }
    }

    @Override
    public void disconnect() {
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        // The port is closed and both streams dropped before the base class disconnect runs.
        this.inputStream = null;
        this.outputStream = null;
        super.disconnect();
    }

}
