/*
 * USB printer connection built on the Android USB host API. openPort collects attached devices
 * that have a printer-class interface with subclass 1 and picks the device whose name matches, or
 * the first device when no name is given. It then either requests permission through a broadcast
 * and returns OpenPortRequestPermission, or claims the interface, finds the bulk endpoints and
 * registers an attach/detach receiver. When permission is granted, the permission receiver calls
 * connect again with the saved name, which repeats the whole open path. Writes and reads go
 * through bulkTransfer.
 */
package app.connection;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.posprinter.POSConnect;
import printer.CommandResult;
import printer.ResultCode;

public class UsbConnection extends AbstractConnection {
    private UsbManager mUsbManager = null;
    private UsbDevice mUsbDevice = null;
    private UsbInterface mUsbInterface = null;
    private UsbDeviceConnection mDeviceConnection = null;
    private UsbEndpoint mInEndPoint = null;
    private UsbEndpoint mOutEndPoint = null;
    private String deviceName;
    /**
     * Records whether usbStateReceiver is registered, so repeated opens register it once; a
     * successful closePort resets it.
     */
    private boolean isRegister = false;

    /**
     * Attach is reported as status 5. Detach is reported as 6 followed by 4, but connected is not
     * changed here; isConnect clears it later.
     */
    private final BroadcastReceiver usbStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case UsbManager.ACTION_USB_DEVICE_ATTACHED:

                    notifyStatus(5,"USB ATTACHED");
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:

                    notifyStatus(6,"USB DETACHED");
                    notifyStatus(4,"CONNECT INTERRUPT");
                    break;
                default:
                    break;
            }
        }
    };

    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String ACTION_USB_PERMISSION = "net.printer.printersdk.USB_PERMISSION";
            if (intent.getAction().equals(ACTION_USB_PERMISSION)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    // Calls connect again with the saved deviceName and the current listener,
                    // which schedules openInBackground again; with permission now held, openPort
                    // takes the claim path.
                    connect(deviceName, listener);
                } else {
                    notifyStatus(2, "Request permission denied");
                }
                // The receiver unregisters itself after either answer, so openPort registers it
                // again for each new permission request.
                try {
                    //使用try保证未注册时不出错
                    POSConnect.appCtx.unregisterReceiver(usbPermissionReceiver);
                } catch (Exception ignore) {
                }
            }
        }
    };

    private List<UsbDevice> getPermittedDevices() {

        List<UsbDevice> mUsbPrinterList = new ArrayList<>();/* USB打印机设备列表*/
        // Assigning mUsbManager here is a side effect that openPort relies on for hasPermission
        // and openDevice.
        mUsbManager = (UsbManager) POSConnect.appCtx.getSystemService(Context.USB_SERVICE);
        Map<String, UsbDevice> mDeviceList = mUsbManager.getDeviceList();
        for (UsbDevice device : mDeviceList.values()) {
            for (int index = 0; index < device.getInterfaceCount(); index++) {
                if (device.getInterface(index).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER
                        && device.getInterface(index).getInterfaceSubclass() == 1) {
                    mUsbPrinterList.add(device);
                    break;
                }
            }
        }
        // Returns null instead of an empty list; openPort checks both cases.
        return mUsbPrinterList.size() == 0 ? null : mUsbPrinterList;
    }

    @Override
    public CommandResult closePort() {
        try {
            // Clearing connected first makes concurrent writes and reads fail with the closed-port
            // result instead of using the connection while it is released.
            connected = false;
            if (mDeviceConnection != null) {
                mInEndPoint = null;
                mOutEndPoint = null;
                mDeviceConnection.releaseInterface(mUsbInterface);
                mDeviceConnection.close();
                mDeviceConnection = null;
            }
            // If the state receiver was never registered, unregisterReceiver throws and the result
            // is ClosePortFailed, although the device connection above has already been released.
            POSConnect.appCtx.unregisterReceiver(usbStateReceiver);
            isRegister = false;
        } catch (Exception e) {
            return new CommandResult(ResultCode.ClosePortFailed, e.toString());
        }
        return new CommandResult(ResultCode.ClosePortSuccess, "Close usb connection success !\n");
    }

    @Override
    public CommandResult openPort(String usbPortInfo) {
        // Saved so that the permission receiver can reconnect to the same device.
        this.deviceName = usbPortInfo;
        List<UsbDevice> devices = getPermittedDevices();
        if (devices == null || devices.isEmpty()) {
            return new CommandResult(ResultCode.OpenPortFailed, "Not find PosPrinter's USB printer !\n");
        }
        UsbDevice usbDevice = null;
        mUsbDevice = null;
        // A null or empty name selects the first printer found.
        if (!TextUtils.isEmpty(deviceName)) {
            for (UsbDevice item : devices) {
                if (item.getDeviceName().equals(deviceName)) {
                    usbDevice = item;
                    break;
                }
            }
        } else {
            usbDevice = devices.get(0);
        }
        if (usbDevice == null) {
            return new CommandResult(ResultCode.OpenPortFailed, "Not find " + deviceName + " !\n");
        }
        if (!mUsbManager.hasPermission(usbDevice)) {
            IntentFilter permissionFilter = new IntentFilter("net.printer.printersdk.USB_PERMISSION");
            // On Android 13 and later, a receiver registered at runtime must declare whether it is
            // exported; setPackage below keeps the permission broadcast inside this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                POSConnect.appCtx.registerReceiver(usbPermissionReceiver, permissionFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                POSConnect.appCtx.registerReceiver(usbPermissionReceiver, permissionFilter);
            }
            Intent intent = new Intent("net.printer.printersdk.USB_PERMISSION");
            intent.setPackage(POSConnect.appCtx.getPackageName());
            // FLAG_MUTABLE lets UsbManager add EXTRA_PERMISSION_GRANTED to the intent before it is
            // delivered.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(POSConnect.appCtx, 0, intent, PendingIntent.FLAG_MUTABLE);

            mUsbManager.requestPermission(usbDevice, pendingIntent);
            return new CommandResult(ResultCode.OpenPortRequestPermission, "Request Permission " + deviceName);
        } else {
            mUsbDevice = usbDevice;
            // Uses the first printer-class interface of any subclass and records its bulk
            // endpoints by direction, stopping once both an IN and an OUT endpoint are set.
            for (int i = 0; i < mUsbDevice.getInterfaceCount(); i++) {
                if (mUsbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    for (int j = 0; j < mUsbDevice.getInterface(i).getEndpointCount(); j++) {

                        if (mUsbDevice.getInterface(i).getEndpoint(j).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                            if (mUsbDevice.getInterface(i).getEndpoint(j).getDirection()
                                    == UsbConstants.USB_DIR_IN) {
                                mInEndPoint = mUsbDevice.getInterface(i).getEndpoint(j);
                            } else {
                                mOutEndPoint = mUsbDevice.getInterface(i).getEndpoint(j);
                            }
                        }
                        if (mInEndPoint != null && mOutEndPoint != null) {
                            break;
                        }
                    }
                    mUsbInterface = mUsbDevice.getInterface(i);
                    break;
                }
            }
            mDeviceConnection = mUsbManager.openDevice(mUsbDevice);
            // The second argument true forces the kernel driver off the interface so that it can
            // be claimed.
            if (mDeviceConnection == null || !mDeviceConnection.claimInterface(mUsbInterface, true)) {
                return new CommandResult(ResultCode.OpenPortFailed, "Can't Claims exclusive access to UsbInterface");
            }

            // connected is set before the state receiver is registered, so isConnect can report
            // true as soon as the claim succeeds.
            connected = true;

            IntentFilter mFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            mFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            if (!isRegister) {
                POSConnect.appCtx.registerReceiver(usbStateReceiver, mFilter);
                isRegister = true;
            }
            return new CommandResult(ResultCode.OpenPortSuccess, "Open USB port success !\n");
        }
    }

    @Override
    public CommandResult writeBytes(byte[] bytes) {
        // Sends the whole array through the range method.
        return writeBytesRange(bytes,0,bytes.length);
    }

    @Override
    public CommandResult writeBytesRange(byte[] bytes, int off, int len) {
        if (!connected) {
            return new CommandResult(ResultCode.WriteDataFailed, "USB port was closed !\n");
        }
        // The requested range is copied into a new array, which bulkTransfer sends from index 0; a
        // timeout of 0 waits without limit.
        byte[] data = new byte[len];
        System.arraycopy(bytes, off, data, 0, len);
        int res = mDeviceConnection.bulkTransfer(mOutEndPoint, data, data.length, 0);
        // Only a negative result counts as failure. A partial transfer is reported as success with
        // the byte count bulkTransfer returned.
        if (res < 0) {
            return new CommandResult(ResultCode.WriteDataFailed, "usb port write bulkTransfer failed !\n");
        }
        return new CommandResult(ResultCode.WriteDataSuccess, "send " + res + " bytes.\n", res);
    }

    /**
     * One 512-byte buffer is reused for every read, so each read returns at most 512 bytes; the
     * payload is a copy so that later reads do not overwrite it.
     */
    private final byte[] readBuffer=new byte[512];
    @Override
    public CommandResult readAvailable() {
        if (!connected) {
            return new CommandResult(ResultCode.ReadDataFailed, "USB port was closed !\n");
        }
        // Waits up to 200 ms. A timeout gives a negative result and ReadDataFailed, so readSync
        // keeps polling. A result of 0 succeeds with an empty payload, and readSync returns it.
        int res = mDeviceConnection.bulkTransfer(mInEndPoint, readBuffer, readBuffer.length, 200);
        if(res<0){
            return new CommandResult(ResultCode.ReadDataFailed, "usb port read bulkTransfer failed !\n");
        }
        byte[] cpy=new byte[res];
        System.arraycopy(readBuffer,0,cpy,0,res);
        CommandResult cr = new CommandResult(ResultCode.ReadDataSuccess, "Read " + res + " bytes.\n", res);
        cr.setPayload(cpy);
        return cr;
    }

    @Override
    public boolean isConnect() {
        // isConnect changes state as well as reporting it: connected is cleared when the device or
        // either endpoint is missing, or when POSConnect lists no USB devices, for example after a
        // detach.
        if (connected && (mUsbDevice == null || mInEndPoint == null || mOutEndPoint == null
                || POSConnect.getUsbDevices(POSConnect.appCtx).isEmpty())) {
            connected = false;
        }
        return connected;
    }
}
