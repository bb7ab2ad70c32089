/*
 * Links to a printer over a TCP socket and moves raw bytes over it. open connects on a new thread
 * with a 4 s limit and publishes the socket and streams under the object lock that write and close
 * also hold; read uses a snapshot of the input stream. State changes post their code to the
 * handler once each. getPrinterState writes the status query and expects all three reply bytes
 * from a single read.
 */
package com.galmedex.print.sdk.wifi;

import android.os.Handler;

import com.galmedex.print.sdk.IPrinterPort;
import com.galmedex.print.sdk.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/** Network port: a TCP socket to the printer (raw port 9100), opened on its own thread. */
public class WiFiPort implements IPrinterPort {
    private static final String TAG = "WiFiPort";
    /**
     * Milliseconds; the connect fails with 102 when the printer does not answer in time.
     */
    private static final int CONNECT_TIMEOUT = 4000;
    /**
     * Milliseconds a read may block before giving up with no data.
     */
    private static final int READ_TIMEOUT = 2000;

    private final String ip;
    private final int port;
    private final Handler mHandler;
    private volatile int connectState = 103;
    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;

    public WiFiPort(String ip, int port, Handler handler) {
        this.ip = ip;
        this.port = port;
        this.mHandler = handler;
    }

    @Override
    public void open() {
        if (connectState == 101) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket s = new Socket();
                    s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
                    // Without this timeout a read with no reply would block its caller
                    // indefinitely.
                    s.setSoTimeout(READ_TIMEOUT);
                    synchronized (WiFiPort.this) {
                        socket = s;
                        inputStream = s.getInputStream();
                        outputStream = s.getOutputStream();
                    }
                    setConnectState(101);
                } catch (IOException e) {
                    Utils.Log(TAG, "connect " + ip + ":" + port + " failed: " + e + "\n");
                    setConnectState(102);
                }
            }
        }, "WiFiPort-connect").start();
    }

    @Override
    public synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignore) {
            }
            socket = null;
            inputStream = null;
            outputStream = null;
        }
        // A failure state of 102 survives close instead of becoming 103.
        if (connectState != 102) {
            setConnectState(103);
        }
    }

    @Override
    public synchronized int write(byte[] data) {
        if (outputStream == null) {
            return -1;
        }
        try {
            outputStream.write(data);
            outputStream.flush();
            return data.length;
        } catch (IOException e) {
            Utils.Log(TAG, "write failed: " + e + "\n");
            // A connected port goes to 103 in close and then to 102 here, posting both in that
            // order.
            close();
            setConnectState(102);
            return -1;
        }
    }

    @Override
    public byte[] read() {
        // Copied locally because read is unsynchronized and close may null the field meanwhile.
        InputStream in = inputStream;
        if (in == null) {
            return null;
        }
        try {
            byte[] buffer = new byte[64];
            // Blocks until at least one byte arrives or READ_TIMEOUT passes; returns what one read
            // yields, up to 64 bytes.
            int n = in.read(buffer);
            return n > 0 ? Arrays.copyOf(buffer, n) : null;
        } catch (SocketTimeoutException e) {
            return null;
        } catch (IOException e) {
            Utils.Log(TAG, "read failed: " + e + "\n");
            return null;
        }
    }

    @Override
    public int getConnectState() {
        return connectState;
    }

    /** DLE EOT 2/3/4 and the reply's three status bytes, read as the USB port reads them. */
    @Override
    public int getPrinterState() {
        if (write(new byte[]{16, 4, 2, 16, 4, 3, 16, 4, 4}) == -1) {
            return 105;
        }
        // A reply split over two reads, say 2 bytes then 1, has length 2 here and gives 105.
        byte[] reply = read();
        if (reply == null || reply.length < 3) {
            return 105;
        }
        if ((reply[0] & 0x04) != 0) {
            return 106;
        }
        if ((reply[2] & 0x60) != 0) {
            return 107;
        }
        return 108;
    }

    private void setConnectState(int state) {
        // Posting happens only when the state actually changes.
        if (connectState != state) {
            connectState = state;
            if (mHandler != null) {
                mHandler.obtainMessage(state).sendToTarget();
            }
        }
    }
}
