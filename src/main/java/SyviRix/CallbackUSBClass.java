/*
 * Connects a native library's single callback to Android USB host transfers. Native code calls
 * callBackUSBClass with an operation code, which routes to open, send, read, set-timeout or close.
 * Opening scans attached devices, requests permission and opens a connection. It stores the chosen
 * device and connection in fields that read, write and disconnect depend on, so an open must
 * succeed before any transfer. Writes go out on endpoint 0 of interface 0 in pieces of at most
 * 4096 bytes, reads come from a chosen endpoint of that interface, and timeouts set through the
 * callback apply to later transfers.
 */
package SyviRix;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class CallbackUSBClass implements USBClassInterface {

    private String mDecode_type = null;
    /**
     * Current candidate while connect scans; connect tests it for null after the loop to decide
     * whether a device was taken, and the permission receiver also writes it.
     */
    private UsbDevice device = null;
    /**
     * Device that was opened; read and write return early while it is null and take interface 0
     * from it.
     */
    private UsbDevice des_dev = null;
    private Context mActivity;
    /**
     * Largest single bulk transfer that write issues; longer buffers are sent in pieces of this
     * size.
     */
    private static final int WRITEBYTEMAX = 4096;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private PendingIntent mPermissionIntent;
    public UsbManager mUsbManager;
    private boolean mPermissionRequestPending;
    /**
     * Open connection, or null when closed; disconnect only closes and unregisters while it is
     * non-null.
     */
    private UsbDeviceConnection connection = null;
    /**
     * Copied from the open argument; when non-zero, read may strip a five-byte prefix from a
     * reply.
     */
    private int nIsSplit = 0;
    /**
     * Timeouts in milliseconds handed to every bulkTransfer; operation code 3 replaces both
     * defaults.
     */
    private int nWriteTime = 3000;
    private int nReadTime = 5000;
    public UsbAccessory mAccessory;


    public CallbackUSBClass(Context contex) {
        mActivity = contex;
    }

    /**
     * On the permission broadcast it stores the extra into device and clears the pending flag;
     * connect registers it and disconnect unregisters it.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);

                    intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    mPermissionRequestPending = false;
                }
            } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
                UsbAccessory accessory = (UsbAccessory) intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                if (accessory != null) {
                    accessory.equals(mAccessory);
                }
            }
        }
    };

    /**
     * Each operation takes only the arguments it needs, e.g. code 1 sends nSize bytes from pData
     * and stores the write result in size; an unknown code returns -1 without touching any field.
     */
    @Override
    public int callBackUSBClass(int nDenType, Pointer pName, int nArgument, Pointer pData, int nSize, int bFlush, int nWriteTimeout, int nReadTimeout, IntByReference size) {
        int status;
        switch (nDenType) {
            case 0:   //open port
                status = callBackUsbClassOpenPrinter(pName, nArgument);
                break;
            case 1:   //send data
                status = callBackUsbClassSendData(pData, nSize, size);
                break;
            case 2:   //read data
                status = callBackUsbClassReadData(pData,nSize,bFlush,size);
                break;
            case 3:  //set timeout
                status = callBackUsbClassSetTimeout(nWriteTimeout, nReadTimeout);
                break;
            case 4:  //close port
                status = callBackUsbClassClosePort();
                break;
            default:
                status = -1;
                break;
        }
        return status;
    }

    /**
     * Reads a zero-terminated name from native memory at offset 0 and returns 0 if connect
     * succeeds, -1 if it throws IOException.
     */
    public int callBackUsbClassOpenPrinter(Pointer pointer, int nArgument) {
        String printerName = pointer.getString(0);
        Log.d("callBackOpenPrinter", printerName);
        try {
            connect(printerName, nArgument);
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Copies nSize bytes out of native memory and writes them; size receives write's result (a
     * byte total, or a negative value on failure) while the return stays 0, so callers must check
     * size.
     */
    public int callBackUsbClassSendData(Pointer pointer, int nSize, IntByReference size) {
        int nStatus = 0;

        byte sendByte1[] = pointer.getByteArray(0,nSize);
        nStatus = write(sendByte1);

        size.setValue(nStatus);
        return 0;
    }


    /**
     * size receives read's count, which is never negative; the return is -1 when that count is 0
     * and 0 otherwise, e.g. 8 bytes read gives size 8 and return 0.
     */
    public int callBackUsbClassReadData(Pointer pointer, int nSize, int bFlush, IntByReference size) {
        // One extra zero byte past the nSize bytes copied below.
        byte[] bytes = new byte[nSize + 1];
        Arrays.fill(bytes, (byte) 0x00);
        // always reads from endpoint 1
        int status = read(bytes, 1);
        // Only nSize bytes go back, so the extra byte never reaches native memory.
        pointer.write(0, bytes, 0, nSize);
        size.setValue(status);
        return status == 0 ? -1 : 0;
    }

    /**
     * New values apply to the next bulkTransfer calls; an open connection is otherwise untouched.
     */
    public int callBackUsbClassSetTimeout(int nWriteTimeout, int nReadTimeout) {
        nWriteTime = nWriteTimeout;
        nReadTime = nReadTimeout;
        return 0;
    }

    /**
     * Returns -1 when disconnect throws; closing with no open connection returns 0.
     */
    public int callBackUsbClassClosePort() {
        int status = 0;
        try {
            disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            status = -1;
        }
        return status;
    }


    /**
     * Scans the attached devices for the listed vendor/product ids. On Android 2, 3 or 4, or with
     * the name "USBCLASS", it takes the first match; otherwise the product name must equal
     * printerName. Either way a device whose permission is not yet held is passed over. Throws
     * IOException if no device is taken or openDevice fails.
     */
    public void connect(String printerName, int nArgument) throws IOException {

        mUsbManager = (UsbManager) mActivity.getSystemService(Context.USB_SERVICE);
        // First character of the release string: "4.4.2" yields "4" and takes the first-match
        // path, while "13" yields "1" and needs a product-name match unless the name is USBCLASS.
        CharSequence androidAry = Build.VERSION.RELEASE.subSequence(0,1);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            device = deviceIterator.next();
            // && binds tighter than ||, so the product id is checked only together with the first
            // vendor id; the other vendor ids match with any product.
            if (device.getVendorId() == 5455 && device.getProductId() == 4864 || device.getVendorId() == 1008 || device.getVendorId() == 8829||device.getVendorId()==1900||device.getVendorId() == 1900) {
                if (androidAry.equals("4")|| androidAry.equals("3")|| androidAry.equals("2")|| printerName.equals("USBCLASS")) {
                    // alarmCount++ gives each PendingIntent its own request code, so every request
                    // gets a distinct intent.
                    mPermissionIntent = PendingIntent.getBroadcast(mActivity,
                            alarmCount++, new Intent(ACTION_USB_PERMISSION),
                            PendingIntent.FLAG_IMMUTABLE);

                    IntentFilter filter = new IntentFilter(
                            ACTION_USB_PERMISSION);
                    mActivity.registerReceiver(mUsbReceiver, filter);
                    mUsbManager.requestPermission(device, mPermissionIntent);
                    // The reply comes later, so a device whose permission is not yet held is
                    // skipped; the pending request lets a later open use it.
                    if (!mUsbManager.hasPermission(device)) {
                        device = null;
                        continue;
                    }

                    // The stored device and connection are what read, write and disconnect use
                    // later.
                    des_dev = device;
                    connection = mUsbManager.openDevice(des_dev);
                    if (null == connection) {
                        Log.i("Error", new String("usb connection is null"));
                        throw new IOException();
                    }
                    nIsSplit = nArgument;
                    // Returns at once with device still set, so the null check after the loop is
                    // never reached on this path.
                    return;
                } else {
                    // Exact, case-sensitive comparison with the device's product name.
                    if (device.getProductName().equals(printerName)) {
                        mPermissionIntent = PendingIntent.getBroadcast(mActivity,
                                alarmCount++, new Intent(ACTION_USB_PERMISSION),
                                PendingIntent.FLAG_IMMUTABLE);

                        IntentFilter filter = new IntentFilter(
                                ACTION_USB_PERMISSION);
                        mActivity.registerReceiver(mUsbReceiver, filter);
                        mUsbManager.requestPermission(device, mPermissionIntent);
                        if (!mUsbManager.hasPermission(device)) {
                            device = null;
                            continue;
                        }

                        des_dev = device;
                        connection = mUsbManager.openDevice(des_dev);
                        if (null == connection) {
                            Log.i("Error", new String("usb connection is null"));
                            throw new IOException();
                        }
                        nIsSplit = nArgument;
                        // Breaking keeps device non-null, which lets the check after the loop
                        // pass.
                        break;
                    }
                }
            }
            // Cleared for every device not taken, so a scan that ends without a match leaves it
            // null and throws.
            device = null;
        }
        if (device == null) {
            Log.i("Error", new String("no usb device found"));
            throw new IOException();
        }
    }

    /**
     * Two lowercase hex digits per byte, e.g. {0x0A, (byte) 0xFF} gives "0aff"; null or empty
     * input returns null rather than an empty string.
     */
    public static String bytesToHexString(byte[] bArray) {
        StringBuilder sb = new StringBuilder("");
        if (bArray == null || bArray.length <= 0) {
            return null;
        }
        for (int i = 0; i < bArray.length; i++) {
            String strHex = Integer.toHexString(bArray[i] & 0xFF);
            if (strHex.length() < 2) {
                sb.append(0);
            }
            sb.append(strHex);
        }
        return sb.toString();
    }

    /**
     * Reads from endpoint nPort of interface 0 into bytes and returns the count kept after any
     * prefix stripping; a null buffer or no opened device returns 0.
     */
    public int read(byte[] bytes, int nPort) {

        int len = 0;
        if (bytes == null || des_dev == null || (connection == null && nPort > 0 && nPort < 3)) {
            return len;
        }

        /** allocate read buffer */
        UsbInterface usbIf = des_dev.getInterface(0);
        UsbEndpoint epIN = usbIf.getEndpoint(nPort);
        // Passing true lets Android detach a kernel driver holding the interface before the
        // transfer.
        connection.claimInterface(usbIf, true);
        // Same size as bytes, so any count the transfer returns fits when copied over.
        byte[] readBuffer = new byte[bytes.length];

        if (nPort == 1) {
            len = connection.bulkTransfer(epIN, readBuffer, bytes.length, nReadTime);
        } else {
            // For ports other than 1 the first transfer's data is dropped and only the second
            // one's count and data are kept.
            connection.bulkTransfer(epIN, readBuffer, bytes.length, nReadTime);
            len = connection.bulkTransfer(epIN, readBuffer, bytes.length, nReadTime);
        }
        // The whole reply is kept when data arrived and splitting is off or the first byte is not
        // 0x05; otherwise a 0x05 reply longer than five bytes loses its first five, e.g. 12 bytes
        // leave 7 copied from offset 5.
        if ((len > 0 && nIsSplit == 0) || (readBuffer[0] != 0x05 && len > 0)) {
            /** copy read buffer */
            System.arraycopy(readBuffer, 0, bytes, 0, len);
        } else if (len > (3 + 2)) {
            int newLen = len - (3 + 2);
            System.arraycopy(readBuffer, 3 + 2, bytes, 0, newLen);
            len = newLen;
        } else if (len > 0 && len < 3 + 2 + 1) {
            System.arraycopy(readBuffer, 0, bytes, 0, len);
        } else {
            // Reached only when len is 0 or negative, which is reported as 0.
            Log.i("read", "read fail");
            len = 0;
        }
        return len;
    }

    /**
     * Returns the total bytes written, a negative bulkTransfer result on failure, or -1 if not connected or bytes is null.
     */
    public int write(byte[] bytes) {
        int nRelu = 0;
        if (des_dev == null || connection == null || bytes == null) {
            return -1;
        }

        /** allocate write buffer */
        UsbInterface usbIf = des_dev.getInterface(0);
        // Endpoint 0 of interface 0 serves as the output endpoint.
        UsbEndpoint epOUT = usbIf.getEndpoint(0);
        connection.claimInterface(usbIf, true);
        int byteLen = bytes.length;
        byte[] writeBuffer = new byte[byteLen];
        Arrays.fill(writeBuffer, (byte) 0);
        /** copy write buffer */
        System.arraycopy(bytes, 0, writeBuffer, 0, bytes.length);

        /** write */
        if (byteLen > WRITEBYTEMAX) {
            byte[] sendBuf = new byte[WRITEBYTEMAX];
            Arrays.fill(sendBuf, (byte) 0);
            int nSetNum = byteLen / WRITEBYTEMAX;
            int nInterim = byteLen % WRITEBYTEMAX;
            int nCurIndex = 0;
            int nTotal = 0;
            for (int i = 0; i < nSetNum; i++) {
                System.arraycopy(writeBuffer, nCurIndex + i * WRITEBYTEMAX, sendBuf, 0, WRITEBYTEMAX);
                // Each chunk's count is added to the total; a failed chunk ends the write.
                nRelu = connection.bulkTransfer(epOUT, sendBuf, WRITEBYTEMAX, nWriteTime);
                if (nRelu < 0) {
                    return nRelu;
                }
                nTotal += nRelu;
            }
            if (nInterim != 0) {
                // The remainder reuses sendBuf; only its first nInterim bytes are sent, so older
                // bytes past that point are ignored.
                for (int i = 0; i < nInterim; i++) {
                    sendBuf[i] = writeBuffer[nSetNum * WRITEBYTEMAX + i];
                }
                nRelu = connection.bulkTransfer(epOUT, sendBuf, nInterim, nWriteTime);
                if (nRelu < 0) {
                    return nRelu;
                }
                nTotal += nRelu;
            }
            // The total sums the counts bulkTransfer reported, which can be less than byteLen.
            nRelu = nTotal;
        } else {
            // Buffers of up to 4096 bytes go in one transfer whose result is returned as is.
            nRelu = connection.bulkTransfer(epOUT, writeBuffer, bytes.length, nWriteTime);
        }
        /** return */
        return nRelu;
    }

    /**
     * This is a method for disconnecting USB Port.
     */
    public void disconnect() throws IOException {
        /** close if port is open */
        try {
            // Any exception from close or unregisterReceiver becomes an IOException, which the
            // close-port callback turns into -1.
            if (null != connection) {
                connection.close();
                // Nulling the field makes a second disconnect a no-op.
                connection = null;
                mActivity.unregisterReceiver(mUsbReceiver);
            }
        } catch (Exception e) {
            Log.i("Error", new String("usb disconnect Io Error!"));
            throw new IOException();
        }
    }

    /**
     * Uppercase variant limited to the first min(src.length, max) bytes, e.g. {0x0A, (byte) 0xFF}
     * with max 1 gives "0A"; src must not be null.
     */
    public static String bytesToHexString(byte[] src, int max) {
        int len = 0;
        int len1 = src.length;
        if (len1 < max) {
            len = len1;
        } else {
            len = max;
        }
        StringBuffer stringBuffer = new StringBuffer(len);
        for (int i = 0; i < len; i++) {
            String hexString = Integer.toHexString(src[i] & 255);
            if (hexString.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hexString.toUpperCase());

        }
        return stringBuffer.toString();
    }

    /**
     * Incremented on each permission request to vary request codes.
     */
    private int alarmCount = 0;

}
