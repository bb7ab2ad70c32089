/*
 * connect2 runs on the calling thread: after the permission check it scans for bulk endpoints,
 * opens the device, claims the interface, and only then publishes the adapter streams and
 * notifies. The streams read the connection field on every call, so once disconnect clears it,
 * each write or read throws IOException. disconnect releases the interface and closes the device
 * after the base class has run.
 */
package com.prideza.sdk2;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * USB host transport: claims the printer-class (or first bulk) interface and moves bytes with
 * bulk transfers, exposed to the base connection as streams. Permission must already be granted.
 */
public class UsbPrinterConnection extends BaseConnection {
    private static final String TAG = "UsbPrinterConnection";
    /**
     * Timeout in milliseconds for each outgoing bulk transfer; reads wait 500 ms instead.
     */
    private static final int TIMEOUT = 3000;

    public UsbDevice usbDevice;
    public UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;

    public UsbPrinterConnection(Context context, UsbDevice usbDevice, ConnectionListenerInternal listener) {
        super(context, listener);
        this.type = ConnectType.USB_DEVICE;
        this.usbDevice = usbDevice;
    }

    @Override
    public void connect2() {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null || !manager.hasPermission(usbDevice)) {
            Logger.logErrorTagged(TAG, "no permission for " + usbDevice.getDeviceName());
            notifyConnectFail();
            return;
        }
        // The search stops at the first interface with a bulk OUT endpoint, and that interface's
        // bulk IN endpoint, if any, becomes the read side. When an interface has several endpoints
        // of one direction, the last one wins.
        for (int i = 0; i < usbDevice.getInterfaceCount() && outEndpoint == null; i++) {
            UsbInterface intf = usbDevice.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int e = 0; e < intf.getEndpointCount(); e++) {
                UsbEndpoint ep = intf.getEndpoint(e);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    out = ep;
                } else {
                    in = ep;
                }
            }
            if (out != null) {
                usbInterface = intf;
                outEndpoint = out;
                inEndpoint = in;
            }
        }
        if (outEndpoint == null) {
            Logger.logErrorTagged(TAG, "no bulk out endpoint");
            notifyConnectFail();
            return;
        }
        connection = manager.openDevice(usbDevice);
        // Claiming with force set to true detaches any kernel driver bound to the interface.
        if (connection == null || !connection.claimInterface(usbInterface, true)) {
            Logger.logErrorTagged(TAG, "open device failed");
            notifyConnectFail();
            return;
        }
        outputStream = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                UsbDeviceConnection c = connection;
                if (c == null) {
                    throw new IOException("USB connection closed");
                }
                // A non-zero offset is copied into a new array because this bulkTransfer call
                // starts at index 0. For example, off 4 and len 10 send bytes 4 through 13.
                byte[] data = off == 0 ? b : java.util.Arrays.copyOfRange(b, off, off + len);
                // Only a negative result counts as a failure; each write is one transfer of up to
                // len bytes within TIMEOUT.
                if (c.bulkTransfer(outEndpoint, data, len, TIMEOUT) < 0) {
                    throw new IOException("bulkTransfer out failed");
                }
            }
        };
        inputStream = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                // A single-byte read goes through the array read. When that returns 0, meaning
                // nothing arrived in time, this returns -1.
                return read(one, 0, 1) <= 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                UsbDeviceConnection c = connection;
                if (c == null) {
                    throw new IOException("USB connection closed");
                }
                // Without a bulk IN endpoint, a read sleeps 100 ms and returns 0, so a polling
                // reader idles instead of spinning.
                if (inEndpoint == null) {
                    sleepQuietly();
                    return 0;
                }
                byte[] buf = new byte[len];
                // A read waits up to 500 ms. A timeout or error (n <= 0) becomes a 100 ms pause
                // and a 0 result, not end of stream or an exception.
                int n = c.bulkTransfer(inEndpoint, buf, len, 500);
                if (n <= 0) {
                    sleepQuietly();
                    return 0;
                }
                System.arraycopy(buf, 0, b, off, n);
                return n;
            }
        };
        notifyConnected();
    }

    private static void sleepQuietly() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException ignore) {
            // The interrupt flag is restored so the reading thread can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void disconnect() {
        super.disconnect();
        // The interface is released before the connection closes, and the field is nulled so the
        // stream adapters start throwing.
        if (connection != null) {
            if (usbInterface != null) {
                connection.releaseInterface(usbInterface);
            }
            connection.close();
            connection = null;
        }
    }
}
