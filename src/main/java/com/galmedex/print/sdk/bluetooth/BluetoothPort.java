/*
 * Links to a printer over a Bluetooth RFCOMM socket and moves raw bytes over it. open connects on
 * a new thread and publishes the socket and both streams under the object lock, which write and
 * close also hold; read works from a snapshot of the input stream instead. Every state change goes
 * through setConnectState, which posts the code to the handler once per change. getPrinterState
 * needs a connected port: it writes a status query, polls briefly for three reply bytes and maps
 * their bits to a printer state.
 */
package com.galmedex.print.sdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import com.galmedex.print.sdk.IPrinterPort;
import com.galmedex.print.sdk.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/** Bluetooth SPP port (RFCOMM socket), opened on its own thread. */
public class BluetoothPort implements IPrinterPort {
    private static final String TAG = "BluetoothPort";
    /**
     * The well-known Serial Port Profile service UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String address;
    private final Handler mHandler;
    /**
     * Written by the connect thread and read from others, hence volatile; starts as not connected.
     */
    private volatile int connectState = 103;
    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;

    public BluetoothPort(Context context, BluetoothDevice device, Handler handler) {
        this(context, device.getAddress(), handler);
    }

    public BluetoothPort(Context context, String macAddress, Handler handler) {
        this.address = macAddress;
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
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                try {
                    if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
                        throw new IOException("bluetooth unavailable or bad address " + address);
                    }
                    // An ongoing discovery slows an RFCOMM connect, so it is stopped first.
                    adapter.cancelDiscovery();
                    BluetoothSocket s = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                    // Same lock as write and close, so they never see a half-set socket and
                    // streams.
                    synchronized (BluetoothPort.this) {
                        socket = s;
                        inputStream = s.getInputStream();
                        outputStream = s.getOutputStream();
                    }
                    setConnectState(101);
                } catch (IOException e) {
                    Utils.Log(TAG, "connect failed: " + e + "\n");
                    setConnectState(102);
                }
            }
        }, "BluetoothPort-connect").start();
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
        // A failure state of 102 is kept rather than overwritten with 103.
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
            // close moves a connected port to 103, then this sets 102, so the handler gets 103
            // followed by 102.
            close();
            setConnectState(102);
            return -1;
        }
    }

    @Override
    public byte[] read() {
        return read(64);
    }

    /** Up to size bytes of what has arrived, or null when nothing is there. */
    public byte[] read(int size) {
        // read is not synchronized, so it works on a local copy that close cannot null midway.
        InputStream in = inputStream;
        if (in == null) {
            return null;
        }
        try {
            int available = in.available();
            if (available <= 0) {
                return null;
            }
            // Asking for no more than available keeps the read from blocking.
            byte[] buffer = new byte[Math.min(size, available)];
            int n = in.read(buffer);
            return n > 0 ? Arrays.copyOf(buffer, n) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int getConnectState() {
        return connectState;
    }

    @Override
    public int getPrinterState() {
        if (write(new byte[]{16, 4, 2, 16, 4, 3, 16, 4, 4}) == -1) {
            return 105;
        }
        byte[] reply = null;
        // Up to ten polls 50 ms apart, about half a second in all; an interrupt ends the wait
        // early.
        for (int i = 0; i < 10 && reply == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
            reply = read(3);
        }
        // With read(3) a reply can be at most three bytes; fewer, or none, counts as unknown.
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

    /**
     * Repeating the current state posts nothing.
     */
    private void setConnectState(int state) {
        if (connectState != state) {
            connectState = state;
            if (mHandler != null) {
                mHandler.obtainMessage(state).sendToTarget();
            }
        }
    }
}
