/*
 * Turns a permitted USB accessory into BaseConnection streams. connect2 checks permission, opens
 * the accessory and wraps its one file descriptor in an input and an output stream, all on the
 * calling thread. disconnect lets the base class run first, then closes and clears the descriptor.
 */
package com.prideza.sdk2;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** USB accessory mode transport: the accessory's file descriptor as the two streams. */
public class UsbAccessoryConnection extends BaseConnection {
    private static final String TAG = "UsbAccessoryConnection";

    public UsbAccessory usbAccessory;
    public ParcelFileDescriptor fileDescriptor;

    public UsbAccessoryConnection(Context context, UsbAccessory usbAccessory, ConnectionListenerInternal listener) {
        super(context, listener);
        this.type = ConnectType.USB_ACCESSORY;
        this.usbAccessory = usbAccessory;
    }

    @Override
    public void connect2() {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Permission must be requested beforehand. Without it, or without the USB service,
        // connecting fails at once.
        if (manager == null || !manager.hasPermission(usbAccessory)) {
            Logger.logErrorTagged(TAG, "no permission for " + usbAccessory);
            notifyConnectFail();
            return;
        }
        fileDescriptor = manager.openAccessory(usbAccessory);
        if (fileDescriptor == null) {
            Logger.logErrorTagged(TAG, "open accessory failed");
            notifyConnectFail();
            return;
        }
        FileDescriptor fd = fileDescriptor.getFileDescriptor();
        // Both streams share the single descriptor, so closing the ParcelFileDescriptor in
        // disconnect affects both.
        inputStream = new FileInputStream(fd);
        outputStream = new FileOutputStream(fd);
        notifyConnected();
    }

    @Override
    public void disconnect() {
        super.disconnect();
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException ignore) {
            }
            fileDescriptor = null;
        }
    }
}
