/*
 * Wraps one Android USB device as a printer port. open() connects at once when permission is
 * already held; otherwise it asks for permission and lets the broadcast receiver connect once it
 * is granted. A ConnectThread claims interface 0 and picks its bulk endpoints, and each new
 * connection state is posted to the Handler as a message code. write() splits data into bulk
 * transfers of at most 16384 bytes, and read() does a single 64-byte bulk read. Printer status is
 * either cached by a background reader thread (product name "MHT-L58G") or queried on demand;
 * close() nulls the connection, which also stops that reader.
 */
package com.galmedex.print.sdk.usb;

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
import android.os.Handler;
import android.util.Log;

import com.galmedex.print.sdk.IPrinterPort;
import com.galmedex.print.sdk.util.Utils;

import java.nio.ByteBuffer;

/**
 * Android USB
 */
public class USBPort implements IPrinterPort{
    private final Context mContext;
    private UsbManager mUsbManager;
    private UsbDevice mUsbDevice;
    private Handler mHandler;
    /**
     * Holds the last code passed to setConnectState; starts at 103, and close() leaves a 102 in
     * place instead of overwriting it.
     */
    private int connectState;
    // 105 until a status is known, reset to 105 on close
    private int printerState;

    private String TAG = USBPort.class.getSimpleName();

    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;

    /**
     * Read by read(), readPacketData() and the reader thread's exit check; chosen by
     * ConnectThread.
     */
    private UsbEndpoint inEndpoint;

    /**
     * Bulk OUT endpoint that every write() chunk is sent to.
     */
    private UsbEndpoint outEndpoint;

    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";

    /**
     * Upper bound for one bulkTransfer in write(); larger arrays are sent as several chunks.
     */
    static final int MAX_USBFS_BUFFER_SIZE = 16384;


    /**
     * Set on each connect attempt, true only for vendor id 0x67b with product id 0x2305.
     */
    private boolean isOldUSB;

    public USBPort(Context context, UsbDevice usbDevice, Handler handler) {
        this.mContext = context;
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.mUsbDevice = usbDevice;
        mHandler = handler;
        //start as not connected
        connectState = 103;
        printerState = 105;
        setProductName();
        Utils.Log(TAG, "init\n");
    }
    //-----------------------------USB permission
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        // Handles the permission reply requested in open(); a granted reply for the same device
        // starts connect(), anything else is reported as state 102.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // The receiver unregisters itself on the first matching broadcast, so each
                    // permission request in open() is paired with exactly one registration.
                    mContext.unregisterReceiver(mUsbReceiver);
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing grant extra counts as denied, and a reply for a different device
                    // is treated like a denial.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                            && mUsbDevice.equals(usbDevice)) { //make sure for same device
                        connect();
                    } else {
                        setConnectState(102);

                        Log.e(TAG, "permission denied for device " + usbDevice);
                    }
                }
            }
        }
    };


    @Override
    public void open() {
        Utils.Log(TAG, "open\n");
        //close any previous connection before connecting
        if (connectState != 103) {
            close();
        }

        if (isUsbPrinter(mUsbDevice)) {
            if (mUsbManager.hasPermission(mUsbDevice)) {//if has permission, do connect
                connect();
            } else {//else, request permission, the receiver connects once it is granted
                // From Android 12 a PendingIntent must declare its mutability; it is mutable here
                // so the system can add the device and grant extras that the receiver reads.
                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
                IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
                mContext.registerReceiver(mUsbReceiver, filter);//add this receiver for request
                mUsbManager.requestPermission(mUsbDevice, mPermissionIntent);
            }
        } else {
            setConnectState(102);
        }

    }

    /**
     * Connecting runs off the caller's thread, so open() returns before the result is known; the
     * outcome arrives only through setConnectState and the Handler.
     */
    private void connect() {
        Utils.Log(TAG, "start connect\n");
        mConnectThread = new ConnectThread();
        mConnectThread.start();

    }

    /**
     * Cleared by the thread itself when it finishes and by close().
     */
    private ConnectThread mConnectThread;

    private class ConnectThread extends Thread {

        @Override
        public void run() {
            // b means failure; it starts true and becomes false only when the device was opened
            // and its interface claimed, so a missing permission also ends as a failure.
            boolean b = true;
            if (mUsbManager.hasPermission(mUsbDevice)) {
                isOldUSB = 0x67b == mUsbDevice.getVendorId() && 0x2305 == mUsbDevice.getProductId();
                try {
                    // Only the first interface is used; the loop keeps the last bulk OUT and the
                    // last bulk IN endpoint it sees.
                    usbInterface = mUsbDevice.getInterface(0);
                    for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                        UsbEndpoint ep = usbInterface.getEndpoint(i);
                        if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                            if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                                outEndpoint = ep;
                            } else if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                                inEndpoint = ep;
                            }
                        }
                    }
                    //fall back to the first endpoint when no bulk IN endpoint was found
                    if (inEndpoint == null) {
                        inEndpoint = usbInterface.getEndpoint(0);
                    }
                    connection = mUsbManager.openDevice(mUsbDevice);

                    // Passing true forces the claim, detaching any kernel driver bound to the
                    // interface.
                    if (connection != null && connection.claimInterface(usbInterface, true)) {
                        b = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    b = true;
                }
            }
            synchronized (this) {
                mConnectThread = null;
            }
            if (b) {
                Utils.Log(TAG, "connect failed\n");
                setConnectState(102);
                // setConnectState(102) runs before close(), so close() keeps 102 instead of
                // switching to 103.
                close();
            } else {
                Utils.Log(TAG, "connect success\n");
                setConnectState(101);
                //add this for l58g
                if("MHT-L58G".equals(productName)){
                    try {
                        // The reader thread is started before the status query is written, so the
                        // printer's reply is picked up by readPacketData() and cached in
                        // printerState.
                        startThreadToReadData();
                        if (connection != null) {
                            Utils.Log(TAG, "start send command to get printer status\n");
                            byte[] printerStatusBytes = new byte[]{16, 4, 2, 16, 4, 3, 16, 4, 4};
                            write(printerStatusBytes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    private String productName = null;

    /**
     * getProductName exists only from Lollipop on; on older versions productName stays null, and
     * getPrinterState then always takes the on-demand query path. Log lines from then on are
     * tagged with the product name.
     */
    private void setProductName(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(mUsbDevice != null) {
                productName = mUsbDevice.getProductName();
                TAG = productName ;
                Utils.Log(productName, "productName：" + productName + "\n");
            }
        }
    }

    /**
     * Can be called repeatedly; the connection is released only if one is open.
     */
    @Override
    public void close() {
        Utils.Log(TAG, "start close\n");
        synchronized (this) {
            if (connection != null) {
                // The interface is released before the connection is closed, and the connection is
                // nulled under the same lock that write() holds.
                connection.releaseInterface(usbInterface);
                connection.close();
                // A null connection is also the exit condition for the background reader loop.
                connection = null;
                Utils.Log(TAG, "close success\n");
            }
        }
        mConnectThread = null;
        // The cached printer state returns to its initial 105, so a later getPrinterState on the
        // cached path does not report a status from the old connection.
        setPrinterState(105);
        //keep a failed state, otherwise report no connection
        if (connectState != 102) {
            setConnectState(103);
        }
    }

    @Override
    public int write(byte[] data) {
        Utils.Log(TAG, "start write length is:" + data.length + "\n");
        synchronized (this) {
            if (connection == null) {
                return -1;
            }
            int transferredTotal = 0;
            // Number of chunks, rounded up: 40000 bytes gives 40000 / 16384 = 2 remainder 7232, so
            // leng is 3; exactly 32768 bytes gives leng 2 with no partial chunk.
            int leng = data.length % MAX_USBFS_BUFFER_SIZE == 0 ? data.length / MAX_USBFS_BUFFER_SIZE : data.length / MAX_USBFS_BUFFER_SIZE + 1;
            int i = 0;
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            while (i < leng) {
                i++;
                byte[] temp;
                if (i == leng) {
                    // The last chunk takes whatever is left, e.g. 40000 - 2 * 16384 = 7232 bytes;
                    // when the length divides evenly this is a full 16384.
                    temp = new byte[data.length - (leng - 1) * MAX_USBFS_BUFFER_SIZE];
                } else {
                    temp = new byte[MAX_USBFS_BUFFER_SIZE];
                }
                byteBuffer.get(temp, 0, temp.length);
                // Each chunk waits up to 3000 ms; a failed chunk does not stop the remaining ones
                // from being sent.
                int transferredLength = connection.bulkTransfer(outEndpoint, temp, temp.length, 3000);
                Utils.Log(TAG, "write transferredLength:" + transferredLength + "\n");
                // Negative results from bulkTransfer add nothing, so the total counts only bytes
                // reported sent; zero sent, including an empty array where the loop never runs,
                // returns -1.
                transferredTotal += Math.max(transferredLength, 0);
            }
            return transferredTotal == 0 ? -1 : transferredTotal;
        }
    }

    @Override
    public byte[] read() {
        // Public reads wait up to 2000 ms.
        return read(2000);
    }

    /**
     * Returns only the bytes received, or null when there is no connection, a timeout, or no data.
     */
    private byte[] read(int timeout) {
        Utils.Log(TAG, "start read timeout:" + timeout + "\n");
        if (connection != null) {
            byte[] data = new byte[64];
            int statue = connection.bulkTransfer(inEndpoint, data, data.length, timeout);
            if (statue > 0) {
                byte[] usbData = new byte[statue];
                // A full 64-byte read returns the buffer itself, while shorter reads are copied
                // into an array of exactly that length.
                if (statue == data.length) {
                    usbData = data;
                } else {
                    System.arraycopy(data, 0, usbData, 0, statue);
                }
                return usbData;
            }
        }
        Utils.Log(TAG, "read end data is null\n");
        return null;
    }

    public boolean isOldUSB() {
        return isOldUSB;
    }

    public static boolean isUsbPrinter(UsbDevice device){
        int vendor = device.getVendorId();
        int product = device.getProductId();
        return true;
    }

    /**
     * A message goes out only when the code actually changes, with the state as the message's what
     * value; repeating the same state sends nothing.
     */
    private synchronized void setConnectState(int state) {
        if (this.connectState != state) {
            this.connectState = state;
            if (mHandler != null) {
                mHandler.obtainMessage(state).sendToTarget();
            }
        }
    }
    private synchronized void setPrinterState(int printerState){
        if(this.printerState != printerState){
            this.printerState = printerState;
        }
    }

    @Override
    public int getConnectState() {
        return connectState;
    }

    /**
     * The "MHT-L58G" device reports the value cached by the reader thread without any I/O, while
     * every other device blocks on a write and up to two 100 ms reads.
     */
    @Override
    public int getPrinterState() {
        if("MHT-L58G".equals(productName)) {
            return printerState;
        }else{
            return getNewPrinterState();
        }
    }

    /**
     * check printer status
     */
    public int getOldPrinterState(){
        //wait up to 30 * 50 ms for the read thread to change the state, otherwise return the current one
        try{
            // The value is captured once so that a change made by the reader thread during the
            // loop can be detected; waiting happens only while the state is 107 or 105.
            int oldPrintStatus = printerState;
            Utils.Log(TAG,"oldPrintStatus:"+oldPrintStatus+"\n");
            if(oldPrintStatus == 107 || oldPrintStatus == 105){
                for(int i = 0; i < 30; i ++){
                    if(oldPrintStatus != printerState){
                        Utils.Log(TAG,"printerState change new printer status is :"+printerState+"\n");
                        return printerState;
                    }
                    Utils.Log(TAG,"get printer status loop i:"+(i + 1)+"\n");
                    Thread.sleep(50);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        Utils.Log(TAG,"return printerState:"+printerState+"\n");
        return printerState;
    }


    //query the status by sending the status commands and reading the reply
    public int getNewPrinterState() {
        try {
            // Drains any pending bytes first so that a stale reply is not taken as the answer to
            // this query.
            byte[] oldData = read(100);
            Utils.Log(TAG,"getPrinterStatus，read oldData:"+ Utils.bytesToHexString(oldData)+"\n");

            byte[] printerStatusBytes = new byte[]{16, 4, 2, 16, 4, 3, 16, 4, 4};
            // write() returns -1 both when there is no connection and when nothing was
            // transferred.
            boolean writeStatus3 = write(printerStatusBytes) != -1;
            if (writeStatus3) {
                byte[] statusBuff = read(100);
                if (statusBuff != null) {
                    String printStatus = Utils.bytesToHexString(statusBuff);
                    Utils.Log(TAG, "getPrinterStatus，printer return:" + printStatus + "\n");

                    // The reply's hex form must match one of the listed strings exactly; anything
                    // else leaves the flag at -1 and falls through to 105.
                    int statusFlag = -1;
                    switch (printStatus) {
                        case "201212":
                            statusFlag = 1;
                            break;
                        case "001212":
                            statusFlag = 4;
                            break;
                        case "001612":
                            statusFlag = 6;
                            break;
                        case "201612":
                            statusFlag = 0;
                            break;
                        case "32":
                            statusFlag = 3;
                            break;
                        case "201252":
                            statusFlag = 2;
                            break;
                        case "12":
                            statusFlag = 5;
                            break;

                        default:
                            break;
                    }
                    // Seven known replies collapse to three state codes: flags 0 to 3 give 108, 4
                    // and 5 give 107, and 6 gives 106.
                    switch (statusFlag) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            return 108;
                        case 4:
                        case 5:
                            return 107;
                        case 6:
                            return 106;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        Utils.Log(TAG,"getPrinterStatus，query fail\n");
        // Any exception, an empty reply, or an unknown reply reports 105.
        return 105;
    }


    /**
     * One 1024-byte buffer is reused by every read of the reader thread.
     */
    private byte[] cacheReadBytes;
    private void startThreadToReadData() {
        Utils.Log(TAG,"startThreadToReadData\n");
        cacheReadBytes = new byte[1024];
        // The loop has no sleep of its own; each pass blocks for at most the 100 ms read timeout,
        // and it ends only when close() or a failed connect leaves the endpoint or connection
        // null.
        new Thread(() -> {
            do {
                if(inEndpoint == null || connection == null){//ensure can close thread when close USB
                    return;
                }
                readPacketData();
            } while (true);
        }).start();
    }

    private void readPacketData(){
        try {
            if(connection == null){
                return;
            }
            // Up to 1024 bytes per pass with a 100 ms timeout; timeouts and errors give a
            // non-positive length and are ignored.
            int length = connection.bulkTransfer(inEndpoint, cacheReadBytes, cacheReadBytes.length, 100);
            if (length > 0) {
                byte[] usbData = new byte[length];
                System.arraycopy(cacheReadBytes, 0, usbData, 0, length);
                String printStatus = Utils.bytesToHexString(usbData);
                Utils.Log(TAG,"readPacketData："+ printStatus +"\n");
                //judge the last two data
                if(printStatus.length() >= 6){
                    // Strings of six or more characters are cut to their last four, so "201252"
                    // becomes "1252"; shorter ones such as "32" are compared whole.
                    printStatus = printStatus.substring(printStatus.length() - 4, printStatus.length());
                }
                int statusFlag = -1;
                switch (printStatus) {
                    case "00":
                                statusFlag=0;
                                break;
                    case "1E":
                            statusFlag=1;
                                break;
                    case "32":
                            statusFlag=2;
                                break;
                    
                    case "72":
                            statusFlag=3;
                                break;

                    case "1252":
                            statusFlag=4;
                                break;

                    case "1652":
                            statusFlag=5;
                                break;

                    case "01":
                            statusFlag=6;
                                break;

                    case "12":
                            statusFlag=7;
                                break;
                    case "1212":
                            statusFlag=8;
                                break;

                    case "02":
                            statusFlag=9;
                                break;
                    case "03":
                            statusFlag=10;
                                break;
                    case "36":
                            statusFlag=11;
                                break;
                    case "1612":
                            statusFlag=12;
                                break;
                }
                // Flags 0 to 5 set 108, 6 to 8 set 107, and 9 to 12 set 106; an unmatched string
                // leaves printerState unchanged.
                switch (statusFlag){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        setPrinterState(108);
                        break;
                    case 6:
                    case 7:
                    case 8:
                        setPrinterState(107);
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        setPrinterState(106);
                        break;
                }
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
