/*
 * Opens an RFCOMM socket to a Bluetooth address and hands its streams to BaseConnection, reporting
 * the outcome through notifyConnected or notifyConnectFail. connect2 checks the adapter and
 * address on the calling thread, then runs the blocking connect on BackgroundExecutor. disconnect
 * lets the base class run first and then closes the socket.
 */
package com.prideza.sdk2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/** Bluetooth SPP (RFCOMM) transport; the socket is opened on the SDK's background pool. */
public class BluetoothConnection extends BaseConnection {
    private static final String TAG = "BluetoothConnection";
    /** Serial Port Profile service id. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public String address;
    public BluetoothSocket socket;

    public BluetoothConnection(Context context, String address, ConnectionListenerInternal listener) {
        super(context, listener);
        this.type = ConnectType.BLUETOOTH;
        this.address = address;
    }

    @Override
    public void connect2() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing or disabled adapter, or a malformed address, fails at once on the caller's
        // thread, with no background work queued.
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            Logger.logErrorTagged(TAG, "bluetooth unavailable or bad address " + address);
            notifyConnectFail();
            return;
        }
        BackgroundExecutor.submit2(new Runnable() {
            @Override
            public void run() {
                try {
                    // Discovery is cancelled first because an ongoing discovery slows RFCOMM
                    // connection attempts.
                    adapter.cancelDiscovery();
                    BluetoothDevice device = adapter.getRemoteDevice(address);
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    // The streams are assigned before notifyConnected, so listeners see them
                    // already set.
                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();
                    notifyConnected();
                } catch (Exception e) {
                    Logger.logErrorTagged(TAG, e);
                    // The half-opened socket is closed before failure is reported, so a retry
                    // starts with socket null.
                    closeSocket();
                    notifyConnectFail();
                }
            }
        });
    }

    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignore) {
            }
            socket = null;
        }
    }

    @Override
    public void disconnect() {
        super.disconnect();
        closeSocket();
    }
}
