/*
 * Implements the USB transport that the native library calls back through one entry point,
 * callBackUSB, which maps a command number to open, send, read, set timeouts or close. Opening
 * scans the attached devices for listed vendor ids (or one vendor/product pair) and picks either
 * the first match, when the driver type is -1, or the device whose descriptor product id equals
 * the driver type after permission is held. The chosen device and its open connection stay in
 * fields. Send and read claim interface 0 and run bulk transfers with the stored timeouts. Open
 * must succeed first; otherwise write returns -1 and read 0.
 */
package BrateDex;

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
import android.util.Log;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class CallbackUSBAPI  implements USBInterface {

	public UsbManager mUsbManager;
	private static final String ACTION_USB_PERMISSION ="com.android.example.USB_PERMISSION";
	public UsbAccessory mAccessory;
	private PendingIntent mPermissionIntent;
	private Context mActivity;
	private boolean mPermissionRequestPending;
	/**
	 * Loop variable of the device scan in connect; des_dev is the device chosen there, and read
	 * and write use only des_dev.
	 */
	private UsbDevice device = null;
	private UsbDevice des_dev = null;
	private UsbDeviceConnection connection = null;
	/**
	 * Bulk transfer timeouts in milliseconds, replaced by callBackSetTimeout.
	 */
	private int nWriteTime = 3000;
	private int nReadTime = 5000;
	/**
	 * Largest single bulk transfer write makes; longer data is split into chunks of this size.
	 */
	private static final int WRITEBYTEMAX = 4096;

	public CallbackUSBAPI(Context Activity){
		mActivity = Activity;
	}
	/**
	 * Registered by connect before each permission request and unregistered by disconnect when a
	 * connection was open.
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
			}
			else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
				UsbAccessory accessory = (UsbAccessory) intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
				if (accessory != null) {
					accessory.equals(mAccessory);
				}
			}
		}
	};

	/**
	 * Command 0 passes nStrLength as the driver type; commands 1 and 2 share UcSendDataBuffer as
	 * source or destination; an unknown command gives -1 without touching any state.
	 */
	@Override
	public int callBackUSB(int nCMD, int nStrLength, Pointer UcSendDataBuffer,
						   int nStrLength2, int status, int nTime,  int nTimeout,
						   IntByReference nReturnLength) {
		switch(nCMD)
		{
			case 0: return callBackOpenPrinter(nStrLength);
			case 1: return callBackSendData(UcSendDataBuffer, nStrLength2, nReturnLength);
			case 2: return callBackReadData(UcSendDataBuffer, nStrLength2, status, nReturnLength);
			case 3: return callBackSetTimeout(nTime,nTimeout);
			case 4: return callBackClosePort();
			default: return -1;
		}
	}
	/**
	 * Request code for each permission PendingIntent, incremented per request so every request
	 * gets a distinct PendingIntent.
	 */
	private int alarmCount = 0;
	/**
	 * Returns 0 when connect leaves an open connection, -1 when it throws.
	 */
	public int callBackOpenPrinter(int nDriverType) {
		int nReturn = -1;
		try
		{
			this.connect(nDriverType);
			nReturn = 0;
		}catch (IOException e) {
			e.printStackTrace();
			nReturn = -1;
		}
		return nReturn;
	}
	/**
	 * nReturnLength receives write's result: the byte count, a negative transfer result, or -1
	 * with no connection. The method itself always returns 0.
	 */
	public int callBackSendData(Pointer UcSendDataBuffer, int nStrLength2,
								IntByReference nReturnLength) {
		int nReturnValue = 0;
		nReturnValue = write(UcSendDataBuffer.getByteArray(0,nStrLength2));
		nReturnLength.setValue(nReturnValue);
		return 0;
	}

	/**
	 * status is the endpoint index for read. The zeroed buffer means the native buffer gets zeros
	 * past the bytes read, or all zeros when nothing arrives. Returns -1 when read gave 0 bytes,
	 * else 0.
	 */
	public int callBackReadData(Pointer UcReadDataBuffer, int nStrLength2,
								int status, IntByReference nReturnLength) {
		byte[] buffer = new byte[nStrLength2+1];
		Arrays.fill(buffer, (byte) 0);
		int nReturn = read(buffer,status);
		UcReadDataBuffer.write(0, buffer, 0, nStrLength2);
		nReturnLength.setValue(nReturn);
		if(nReturn==0)
		{
			nReturn = -1;
			return nReturn;
		}
		else
		{
			nReturn = 0;
			return nReturn;
		}
	}

	/**
	 * Values are stored as given, with no range check, and apply to the next transfers.
	 */
	public int callBackSetTimeout(int WriteTimeOut, int ReadTimeOut) {
		nWriteTime = WriteTimeOut;
		nReadTime = ReadTimeOut;
		return 0;
	}

	public int callBackClosePort() {
		int nReturn = -1;
		try
		{
			disconnect();
			nReturn = 0;
		}catch (IOException e) {
			e.printStackTrace();
			nReturn = -1;
		}
		return nReturn;
	}
	/**
	 * des_dev is not cleared here, so a device chosen by an earlier call is reopened when this
	 * scan finds no new match.
	 */
	public void connect(int nDriverType) throws IOException {
		mUsbManager = (UsbManager) mActivity.getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		while (deviceIterator.hasNext()) {
			device = deviceIterator.next();
			if ((device.getVendorId() == 0x154F && device.getProductId() == 0x154F)
					|| device.getVendorId() == 0x03F0
					|| device.getVendorId() == 0x226D
					|| device.getVendorId() == 0x076C
					|| device.getVendorId() == 0x076C) {

				// With driver type -1 the first listed device is taken without asking for
				// permission or reading its descriptor.
				if(nDriverType  ==  -1){
					des_dev = device;
					break;
				}
				mPermissionIntent = PendingIntent.getBroadcast(mActivity, alarmCount++, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
				{
					IntentFilter i = new IntentFilter(ACTION_USB_PERMISSION);
					mActivity.registerReceiver(mUsbReceiver, i);
					mUsbManager.requestPermission(device, mPermissionIntent);
					// Devices whose permission is not yet held are skipped; the pending request
					// lets a later call open them.
					if (!mUsbManager.hasPermission(device)) {
						continue;
					}
					connection = mUsbManager.openDevice(device);
					if (connection == null) {
						Log.i("Error", new String("no usb device found"));
						throw new IOException();
					}
					// Bytes 12 and 13 of the standard USB device descriptor hold idProduct; this
					// connection is opened only to read them and is closed in either branch.
					byte[] buffer = connection.getRawDescriptors();
					// product id from the raw device descriptor (little endian)
					int nproductId = (((int) buffer[12]) & 0xff) + buffer[13] * 256;

					// For example, descriptor bytes 0x34 and 0x12 give 0x34 + 0x12*256 = 0x1234,
					// which must equal nDriverType.
					if (nDriverType == nproductId) {
						connection.close();
						connection = null;
						des_dev = device;
						break;
					} else {
						connection.close();
						connection = null;
					}
				}
			}
		}
		// No match now or earlier: callBackOpenPrinter turns this exception into -1.
		if (des_dev == null){
			Log.i("Error", new String("no usb device found"));
			throw new IOException();
		}
		// This connection stays open for read and write until disconnect.
		connection = mUsbManager.openDevice(des_dev);
		if (connection == null) {
			Log.i("Error", new String("usb connection is null"));
			throw new IOException();
		}
	}

	/**
	 * end is the endpoint index on interface 0. The result is the byte count copied into buffer,
	 * or 0 on a guard exit or failed transfer.
	 */
	public int read(byte[] buffer, int end) {

		if ((buffer == null) || des_dev == null || (connection == null && end > 0 && end < 3))
			return 0;

		UsbInterface intf = des_dev.getInterface(0);
		UsbEndpoint ep = intf.getEndpoint(end);
		connection.claimInterface(intf, true);
		int realSize = 0;
		byte[] bf = new byte[buffer.length];

		if(end == 1){
			realSize = connection.bulkTransfer(ep, bf, buffer.length, nReadTime);
		}
		else{
			realSize = connection.bulkTransfer(ep, bf, buffer.length, nReadTime);
			// For any endpoint other than 1, two transfers run into the same array and only the
			// second count is kept.
			realSize = connection.bulkTransfer(ep, bf, buffer.length, nReadTime);
		}
		if (realSize > 0) {
			System.arraycopy(bf, 0, buffer, 0, realSize);
		} else {
			Log.i("read", new String("read fail"));
			realSize = 0;
		}

		return realSize;
	}

	/**
	 * Sends on endpoint 0 of interface 0. Example: 10000 bytes give j = 2 and k = 1808, so two
	 * 4096-byte transfers and then one of 1808. The first negative transfer result is returned at
	 * once.
	 */
	public int write(byte[] buffer) {
		if (des_dev == null || connection == null || buffer == null)
			return -1;
		UsbInterface intf = des_dev.getInterface(0);
		UsbEndpoint ep = intf.getEndpoint(0);
		connection.claimInterface(intf, true);
		int nReturnLength = 0;
		int length = buffer.length;
		byte[] realData = new byte[length];
		Arrays.fill(realData, (byte) 0);
		System.arraycopy(buffer, 0, realData, 0, buffer.length);
		if(length > WRITEBYTEMAX){
			byte[] tempData = new byte[WRITEBYTEMAX];
			int j = length / WRITEBYTEMAX;
			int k = length % WRITEBYTEMAX;
			Arrays.fill(tempData, (byte) 0);
			for (int i = 0; i < j; i++) {
				System.arraycopy(realData, 0+i*WRITEBYTEMAX, tempData, 0, WRITEBYTEMAX);
				int nSent=connection.bulkTransfer(ep, tempData, WRITEBYTEMAX,nWriteTime);
				if (nSent < 0)
					return nSent;
				nReturnLength += nSent;
			}
			if (k != 0) {
				// tempData still holds the previous chunk; only its first k bytes are refreshed
				// and sent.
				for (int i = 0; i < k; i++)
					tempData[i] = realData[j * WRITEBYTEMAX + i];
				int nSent=connection.bulkTransfer(ep, tempData, k, nWriteTime);
				if (nSent < 0)
					return nSent;
				nReturnLength += nSent;
			}
		}else{
			nReturnLength=connection.bulkTransfer(ep, realData, buffer.length, nWriteTime);
		}
		// The total sent is returned, or the failing transfer's result.
		return nReturnLength;
	}
	/**
	 * Writes two lowercase hex digits for each of the first len bytes, so {0x0A, 0xFF} with len 2
	 * gives "0aff". A null or empty array gives null.
	 */
	public static String bytesToHexString(byte[] src, int len) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < len; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}
	/**
	 * Does nothing when no connection is open; any exception while closing becomes an IOException,
	 * which callBackClosePort reports as -1.
	 */
	public void disconnect() throws IOException {
		try {
			Context Activity = mActivity;
			if (connection != null){
				connection.close();
				connection = null;
				Activity.unregisterReceiver(mUsbReceiver);
			}
		} catch (Exception e) {
			Log.i("Error", new String("usb disconnect Io Error!"));
			throw new IOException();
		}
	}

}
