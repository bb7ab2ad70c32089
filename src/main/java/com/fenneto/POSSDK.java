/*
 * Exposes the printer API to Android callers. Device enumeration is routed to USBEnum, NETEnum or
 * BluetoothEnum by type, and every print or status call goes to the native library through
 * JNAForLibrary.INSTANCE. String arguments are copied into native Memory blocks, passed by
 * pointer, then freed as soon as the call returns, so no native buffer outlives a method. Results
 * are the native return codes, or ConstValue error codes when arguments fail the Java-side checks.
 */
package com.fenneto;

import CallBackLog.LogSDK;

import ContectBlueTooth.BlueToothSDK;

import FenlaTix.NETSDK;

import BrateDex.UsbSDK;

import SyviRix.UsbClassSDK;

import android.content.Context;
import android.util.Log;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.util.Arrays;

import log.LogSDKPro;

public class POSSDK {
	Context myContext;
	Pointer pDev = Pointer.NULL;
	JNAForLibrary jnaForLibrary;

	UsbSDK usbSDK;
	BlueToothSDK blueToothSDK;
	UsbClassSDK usbClassSDK;
	NETSDK netsdk;
	LogSDKPro logSDKpro;
	LogSDK logSDK;
	USBEnum usbEnum;
	NETEnum netEnum;
	BluetoothEnum bluetoothEnum;

	/**
	 * All helpers are created once here and share the caller's Context; USBEnum needs it to reach
	 * UsbManager.
	 */
	public POSSDK(Context context) {
		myContext = context;

		usbSDK = new UsbSDK(myContext);
		blueToothSDK = new BlueToothSDK(myContext);
		usbClassSDK = new UsbClassSDK(myContext);
		netsdk = new NETSDK(myContext);
		logSDKpro = new LogSDKPro(myContext);
		logSDK = new LogSDK(myContext);
		usbEnum = new USBEnum(myContext);
		netEnum = new NETEnum();
		bluetoothEnum = new BluetoothEnum();
	}

	/**
	 * DevType 1 is USB, 2 network and 3 Bluetooth. Together the two checks require BuffDeviceNum
	 * to equal BuffDeviceName.length: a larger value gives PARA_ERR_ITEM_ILLEGAL, a smaller one
	 * PARA_ERR_ARRAY_TOO_SMALL. Found devices are appended into BuffDeviceName[0], and the return
	 * value is the helper's count.
	 */
	public int EnumDevice(int DevType, String[] BuffDeviceName,
			int BuffDeviceNum) {
		int eret = 0;
		if (BuffDeviceName.length < 1 || (DevType > 3) || (DevType < 1)
				|| (BuffDeviceNum > BuffDeviceName.length))
			return ConstValue.PARA_ERR_ITEM_ILLEGAL;
		if (BuffDeviceName.length > BuffDeviceNum)
			return ConstValue.PARA_ERR_ARRAY_TOO_SMALL;

		if (DevType == 1) {
			eret = usbEnum.USBClassDevice(BuffDeviceName);
		} else if (DevType == 2) {
			eret = netEnum.NetsearchDevice(BuffDeviceName);
			Log.e("1111111", "a:" + eret);
		} else if (DevType == 3) {
			eret = bluetoothEnum.getBondedDevices(BuffDeviceName);
		}

		return eret;
	}

	public int OpenPrinter(String DevName, String PortPara) {
		int iret = ConstValue.SUCCESS;
		if ((DevName == null) || (PortPara == null))
			return ConstValue.PARA_ERR_FORMAT;
		// One byte past the character count leaves room for the terminating NUL that setString
		// writes.
		Pointer DevNamePointer = new Memory(DevName.length() + 1);
		DevNamePointer.setString(0, DevName);
		Pointer PortParaPointer = new Memory(PortPara.length() + 1);
		PortParaPointer.setString(0, PortPara);
		iret = JNAForLibrary.INSTANCE.OpenPrinter(DevNamePointer,
				PortParaPointer);
		// Freeing explicitly and then zeroing the address keeps the Memory object from freeing the
		// same block again when it is disposed.
		Native.free(Pointer.nativeValue(DevNamePointer));
		Pointer.nativeValue(DevNamePointer, 0);
		Native.free(Pointer.nativeValue(PortParaPointer));
		Pointer.nativeValue(PortParaPointer, 0);
		return iret;
	}

	public int ClosePrinter(int PrinterIndex) {
		return JNAForLibrary.INSTANCE.ClosePrinter(PrinterIndex);
	}

	public int PrintContent(int prt_id, int Encode_id, String PrintContent) {
		int iret = ConstValue.SUCCESS;
		if (PrintContent == null)
			return ConstValue.PARA_ERR_ITEM_ILLEGAL;

		// Set before each conversion so that setString writes the text as GBK. GBK needs at most
		// two bytes per character, hence length * 2 + 1: "ab中" has 3 characters, gets a 7-byte
		// buffer, and encodes to 4 bytes plus the NUL.
		System.setProperty("jna.encoding", "GBK");
		Pointer PrintContentPointer = new Memory(PrintContent.length() * 2 + 1);
		PrintContentPointer.setString(0, PrintContent);

		iret = JNAForLibrary.INSTANCE.PrintContent(prt_id, Encode_id,
				PrintContentPointer);
		Native.free(Pointer.nativeValue(PrintContentPointer));
		Pointer.nativeValue(PrintContentPointer, 0);
		return iret;
	}

	public int PrintText(int localId, String pszString, String pszAttrib) {
		int iret = ConstValue.SUCCESS;
		if (pszString == null)
			return ConstValue.PARA_ERR_ITEM_ILLEGAL;

		System.setProperty("jna.encoding", "GBK");
		Pointer pszStringPointer = new Memory(pszString.length() * 2 + 1);
		pszStringPointer.setString(0, pszString);
		Pointer pszAttribPointer = new Memory(pszAttrib.length() * 2 + 1);
		pszAttribPointer.setString(0, pszAttrib);

		iret = JNAForLibrary.INSTANCE.PrintText(localId, pszStringPointer,
				pszAttribPointer);
		Native.free(Pointer.nativeValue(pszStringPointer));
		Pointer.nativeValue(pszStringPointer, 0);
		Native.free(Pointer.nativeValue(pszAttribPointer));
		Pointer.nativeValue(pszAttribPointer, 0);
		return iret;
	}

	/**
	 * pszBuffer must hold at least 70 bytes. The native side fills a block one byte larger than
	 * pszBuffer with "<length>,<data>", with the comma within the first four bytes.
	 */
	public int QueryStatus(int nType, byte[] pszBuffer, int[] pnLength) {
		int iret = ConstValue.SUCCESS;
		if ((pszBuffer == null) || (pszBuffer.length < 70)
				|| (pnLength.length < 0))
			return ConstValue.PARA_ERR_ITEM_ILLEGAL;

		Pointer pszBufferPointer = new Memory(pszBuffer.length + 1);
		iret = JNAForLibrary.INSTANCE.QueryStatus(nType, pszBufferPointer);

		byte[] data = new byte[pszBuffer.length];
		Arrays.fill(data, (byte) 0);
		data = pszBufferPointer.getByteArray(0, pszBuffer.length);

		byte[] dataAll = data;
		byte[] temp;
		int index = 0;
		// Keeps the last comma found among bytes 0 to 3. If there is none, or it is at byte 0,
		// pnLength[0] becomes 0 and nothing is copied. A non-numeric prefix makes Integer.valueOf
		// throw NumberFormatException.
		for (int i = 0; i < 4; i++) {
			if (dataAll[i] == ',')
				index = i;
		}
		temp = Arrays.copyOfRange(dataAll, 0, index);
		pnLength[0] = (index > 0) ? Integer.valueOf(new String(temp)) : 0;
		// Example with a 70-byte buffer: "12,..." gives index 2 and pnLength[0] = 12, so 12 bytes
		// after the comma are copied. "99,..." exceeds the buffer, so the second branch copies all
		// 67 bytes after the comma instead.
		if ((pnLength[0] > 0) && (pnLength[0] <= pszBuffer.length)
				&& (index > 0) && (index < 4))
			System.arraycopy(dataAll, index + 1, pszBuffer, 0,
					Math.min(pnLength[0], dataAll.length - index - 1));

		if ((pnLength[0] > 0) && (pnLength[0] > pszBuffer.length) && (index > 0)
				&& (index < 4))
			System.arraycopy(dataAll, index + 1, pszBuffer, 0,
					dataAll.length - index - 1);

		Native.free(Pointer.nativeValue(pszBufferPointer));
		Pointer.nativeValue(pszBufferPointer, 0);
		return iret;
	}

	/**
	 * Pass-through call; the native return code is returned unchanged.
	 */
	public int PaperCut(int PrinterIndex, int CutMode, int FeedLines) {
		return JNAForLibrary.INSTANCE.PaperCut(PrinterIndex, CutMode, FeedLines);
	}

	public int FeedLines(int PrinterIndex, int nLines) {
		return JNAForLibrary.INSTANCE.FeedLines(PrinterIndex, nLines);
	}

	public int BarCodePrint(int nAlignMode, int nWidth, String BarcodeType,
			int Barcode, String Pszdata) {
		int iret = ConstValue.SUCCESS;
		// Rejected before any native memory is allocated, so a failed check leaves nothing to
		// free.
		if ((BarcodeType == null) || (Pszdata == null) || (Barcode < 1))
			return ConstValue.PARA_ERR_ITEM_ILLEGAL;

		System.setProperty("jna.encoding", "GBK");
		Pointer BarcodeTypePointer = new Memory(BarcodeType.length() * 2 + 1);
		BarcodeTypePointer.setString(0, BarcodeType);
		Pointer PszdataPointer = new Memory(Pszdata.length() * 2 + 1);
		PszdataPointer.setString(0, Pszdata);

		iret = JNAForLibrary.INSTANCE.BarCodePrint(nAlignMode, nWidth,
				BarcodeTypePointer, Barcode, PszdataPointer);
		Native.free(Pointer.nativeValue(BarcodeTypePointer));
		Pointer.nativeValue(BarcodeTypePointer, 0);
		Native.free(Pointer.nativeValue(PszdataPointer));
		Pointer.nativeValue(PszdataPointer, 0);
		return iret;
	}

	/**
	 * Uses the same GBK marshalling as PrintContent for both the file name and the attribute
	 * string.
	 */
	public int PrintImageFile(int port, String sBmpName, String sAttrib) {
		int iret = ConstValue.SUCCESS;
		if ((sBmpName == null) || (sAttrib == null))
			return ConstValue.PARA_ERR_ITEM_ILLEGAL;

		System.setProperty("jna.encoding", "GBK");
		Pointer sBmpNamePointer = new Memory(sBmpName.length() * 2 + 1);
		sBmpNamePointer.setString(0, sBmpName);
		Pointer sAttribPointer = new Memory(sAttrib.length() * 2 + 1);
		sAttribPointer.setString(0, sAttrib);

		iret = JNAForLibrary.INSTANCE.PrintImageFile(port, sBmpNamePointer,
				sAttribPointer);
		Native.free(Pointer.nativeValue(sBmpNamePointer));
		Pointer.nativeValue(sBmpNamePointer, 0);
		Native.free(Pointer.nativeValue(sAttribPointer));
		Pointer.nativeValue(sAttribPointer, 0);
		return iret;
	}

	public int PrintDownloadedImage(int port, int logo_id, int Bmp_id,
			String sAttrib) {
		int iret = ConstValue.SUCCESS;
		if (sAttrib == null)
			return ConstValue.PARA_ERR_ITEM_ILLEGAL;

		System.setProperty("jna.encoding", "GBK");
		Pointer sAttribPointer = new Memory(sAttrib.length() * 2 + 1);
		sAttribPointer.setString(0, sAttrib);

		iret = JNAForLibrary.INSTANCE.PrintDownloadedImage(port, logo_id,
				Bmp_id, sAttribPointer);
		Native.free(Pointer.nativeValue(sAttribPointer));
		Pointer.nativeValue(sAttribPointer, 0);
		return iret;
	}

	/**
	 * Shares PrintImageFile's checks and marshalling; logo_id is passed through unchanged.
	 */
	public int DownloadImage(int port, int logo_id, String sBmpName,
			String sAttrib) {
		int iret = ConstValue.SUCCESS;
		if ((sBmpName == null) || (sAttrib == null))
			return ConstValue.PARA_ERR_ITEM_ILLEGAL;

		System.setProperty("jna.encoding", "GBK");
		Pointer sBmpNamePointer = new Memory(sBmpName.length() * 2 + 1);
		sBmpNamePointer.setString(0, sBmpName);
		Pointer sAttribPointer = new Memory(sAttrib.length() * 2 + 1);
		sAttribPointer.setString(0, sAttrib);

		iret = JNAForLibrary.INSTANCE.DownloadImage(port, logo_id,
				sBmpNamePointer, sAttribPointer);
		Native.free(Pointer.nativeValue(sBmpNamePointer));
		Pointer.nativeValue(sBmpNamePointer, 0);
		Native.free(Pointer.nativeValue(sAttribPointer));
		Pointer.nativeValue(sAttribPointer, 0);
		return iret;
	}
}
