/*
 * Static setup shared by all printer connections. init must run before createDevice, which
 * otherwise throws; createDevice maps the type constants to UsbConnection or SerialConnection. The
 * two executors are shared, so background work from every connection runs on one cached pool and
 * results return through the main-thread executor. getUsbDevices does not depend on init and
 * filters attached USB devices by interface class.
 */
package net.posprinter;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.connection.SerialConnection;
import app.connection.UsbConnection;

/**
 * Entry point of the printer SDK: keeps the application context and the executors the
 * connections use, and creates connections by type.
 */
public class POSConnect {

    /** USB printer, connect info = the device name (/dev/bus/usb/...). */
    public static final int DEVICE_TYPE_USB = 1;
    /** Serial printer, connect info = "path,baudrate". */
    public static final int DEVICE_TYPE_SERIAL = 3;

    /**
     * Null until init runs; createDevice checks it.
     */
    public static Context appCtx;

    /** Opens, closes and reads ports off the main thread. */
    public static final ExecutorService backgroundThreadExecutor = Executors.newCachedThreadPool();

    /** Delivers results and status on the main thread. */
    public static final Executor mainThreadExecutor = new Executor() {
        // Bound to the main looper, so posted commands run on the UI thread whatever thread first
        // loads this class.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Runs inline when already on the main thread, so the command finishes before execute
            // returns; otherwise it is queued and runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    };

    public static void init(Context context) {
        // Keeps the application context so no Activity is held; calling init again replaces it.
        appCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static IDeviceConnection createDevice(int deviceType) {
        if (appCtx == null) {
            throw new IllegalStateException("POSConnect.init(context) must be called first");
        }
        switch (deviceType) {
            case DEVICE_TYPE_USB:
                return new UsbConnection();
            case DEVICE_TYPE_SERIAL:
                return new SerialConnection();
            default:
                // Any other value, including 2 between the two constants, throws.
                throw new IllegalArgumentException("Unsupported device type " + deviceType);
        }
    }

    /** The attached USB devices that are printers (interface class 7). */
    public static List<UsbDevice> getUsbDevices(Context context) {
        List<UsbDevice> result = new ArrayList<>();
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Without a USB service or device list, the result is an empty list, never null.
        if (manager == null || manager.getDeviceList() == null) {
            return result;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    result.add(device);
                    // Stops at the first printer-class interface, so a device with several such
                    // interfaces is added once.
                    break;
                }
            }
        }
        return result;
    }
}
