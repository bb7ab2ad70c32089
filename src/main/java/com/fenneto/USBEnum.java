/*
 * Lists attached USB printers for POSSDK.EnumDevice by walking UsbManager's device list and
 * filtering on vendor and product ids. One product group is opened directly, with permission
 * requested through a broadcast that mUsbReceiver handles, and is listed as "USBAPI|<number>@".
 * Another group is listed by product name as "USBCLASS|<name>@". All entries are appended to
 * deviceNames[0], and the receiver registered along the way is removed before returning.
 */
package com.fenneto;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public class USBEnum {
	private Context mContext;
	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	private boolean mPermissionRequestPending;
	private UsbDevice device = null;

	public UsbAccessory mAccessory;
	private int alarmCount;

	public USBEnum(Context con) {
		mContext = con;
	}

	public int USBClassDevice(String[] deviceNames) {
		int printer_num = 0;
		alarmCount = 0;

		UsbManager mUsbManager = (UsbManager) mContext
				.getSystemService(Context.USB_SERVICE);
		String currentapiVersion = android.os.Build.VERSION.RELEASE;
		// Keeps only the first character of the release string. "4.4" gives "4", which ends the
		// scan at the first matching vendor; "9" gives a value that goes on to the product checks.
		currentapiVersion = (String) currentapiVersion.subSequence(0, 1);

		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		while (deviceIterator.hasNext()) {
			device = deviceIterator.next();
			if (device.getVendorId() == 5455 || device.getVendorId() == 1008
					|| device.getVendorId() == 8829
					|| device.getVendorId() == 1900
					|| device.getVendorId() == 1008) {
				if (currentapiVersion.equals("4")
						|| currentapiVersion.equals("3")
						|| currentapiVersion.equals("2")) {
					break;
				} else {
					if (device.getProductId() == 5455
							|| device.getProductId() == 770
							|| device.getProductId() == 3689) {
						// alarmCount gives each PendingIntent its own request code, so requests
						// for several devices are not merged into one.
						PendingIntent mPermissionIntent = PendingIntent
								.getBroadcast(mContext, alarmCount++,
										new Intent(ACTION_USB_PERMISSION),
										PendingIntent.FLAG_IMMUTABLE);
						IntentFilter filter = new IntentFilter(
								ACTION_USB_PERMISSION);
						mContext.registerReceiver(mUsbReceiver, filter);
						mUsbManager.requestPermission(device, mPermissionIntent);

						UsbDeviceConnection connection = mUsbManager
								.openDevice(device);
						if (connection == null) {
							Log.i("Error", new String("no usb device found"));
							continue;
						}
						byte[] desc = connection.getRawDescriptors();
						// Bytes 12 and 13 of the standard device descriptor hold bcdDevice, low
						// byte first; for example, bytes 0x01 and 0x02 give 1 + 2 * 256 = 513.
						int temp = (desc[12] & 0xff) + desc[13] * 256;
						deviceNames[0] = deviceNames[0] + "USBAPI|" + temp + "@";
						printer_num++;

						connection.close();
					} else if (device.getProductId() == 4864
							|| device.getProductId() == 3433) {
						deviceNames[0] = deviceNames[0] + "USBCLASS|"
								+ device.getProductName() + "@";
						printer_num++;
					}
				}
			}
		}

		// The receiver is unregistered only when deviceNames[0] holds a USBAPI entry.
		if (deviceNames[0] != null && deviceNames[0].contains("USBAPI"))
			mContext.unregisterReceiver(mUsbReceiver);
		return printer_num;
	}

	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) {
				// Locks the receiver object itself while device and mPermissionRequestPending are
				// updated.
				synchronized (this) {
					device = (UsbDevice) intent
							.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
					if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
					}
					mPermissionRequestPending = false;
				}

			} else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
				UsbAccessory accessory = intent
						.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
				if (accessory != null && accessory.equals(mAccessory)) {
				}
			}
		}
	};
}
