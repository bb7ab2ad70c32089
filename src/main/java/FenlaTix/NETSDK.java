/*
 * Gives Java callers the network API. The constructor registers a new CallbackNETAPI with the
 * native library, and each method copies Java strings and arrays into native memory, calls the
 * matching library function and copies results and counts back. Two static helpers convert between
 * byte arrays and hex text.
 */
package FenlaTix;

import android.content.Context;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.util.Arrays;

public class NETSDK {// NET SDK 的JAVA调用

	Context myContext;
	/**
	 * Holds the result of the last OpenPrinter call.
	 */
	int nReturn = -1;
	 CallbackNETAPI callbackNETAPI;

	public NETSDK(Context context) {
		myContext = context;
		callbackNETAPI  = new CallbackNETAPI();
		CallbackLibraryNET.INSTANCE.callBackOpenNET(callbackNETAPI);
	}


	public  int OpenPrinter(String IpPointer, int nDriverType, int nWriteTimeOut,int nReadTimeOut)
	{
		// The address gets length + 1 bytes, room for an ASCII address and its terminating zero.
		Pointer ipString = new Memory(IpPointer.length() + 1);
		ipString.setString(0, IpPointer);
		nReturn = CallbackLibraryNET.INSTANCE.callBackOpenNETPrinter(ipString, nDriverType);
		return nReturn;
	}

	public  int SendData(int nStrLength, byte[] UcSendDataBuffer, int nStrLength2,
						 int[] nReturnLength)
	{
		// Data is copied byte for byte, followed by a terminating zero byte.
		Pointer systemCall = new Memory(UcSendDataBuffer.length + 1);
		systemCall.write(0, UcSendDataBuffer, 0, UcSendDataBuffer.length);
		systemCall.setByte(UcSendDataBuffer.length, (byte) 0);
		IntByReference ref = new IntByReference();
		// nStrLength2 is the count handed to the library; nReturnLength needs at least one
		// element.
		int nSendReturn = CallbackLibraryNET.INSTANCE.callBackNETSendData(systemCall, nStrLength2, ref);
		nReturnLength[0] = ref.getValue();


		return nSendReturn;
	}

	public  int ReadData(int nStrLength, byte[] UcReadDataBuffer, int nStrLength2,
						 int nWriteTimeOut,int[] nReturnLength)
	{
		byte[] buffer = new byte[UcReadDataBuffer.length];
		Arrays.fill(buffer, (byte) 0);
		Pointer systemCall = new Memory(UcReadDataBuffer.length);
		IntByReference ref = new IntByReference();
		// nStrLength goes in the library's timeout slot. The native buffer has exactly the array's
		// length, so nStrLength2 must not exceed it.
		int nReadReturn = CallbackLibraryNET.INSTANCE.callBackNETReadData(nStrLength,systemCall, nStrLength2, ref);
		byte[] somebytes = systemCall.getByteArray( 0, nStrLength2);
		System.arraycopy(somebytes, 0, UcReadDataBuffer, 0, nStrLength2);
		nReturnLength[0] = ref.getValue();
		return nReadReturn;
	}

	public int SetTimeout(int nReadTimeOut,int nSendTimeOut){
		// Read timeout first, then send timeout, passed unchanged.
		return CallbackLibraryNET.INSTANCE.callBackNETSetTimeout(nReadTimeOut,nSendTimeOut);
	}

	public int ClosePort(){
		return CallbackLibraryNET.INSTANCE.callBackNETClosePort();
	}
	/**
	 * byte转换16进制字符串
	 *
	 * @param src 待转换的bytes
	 * @return 16进制字符串
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		// Each byte gives two lowercase digits, so {0x05, 0xAB} gives "05ab".
		for (int i = 0; i < src.length; i++) {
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
	 * 16进制字符串转换byte
	 *
	 * @param hexString 待转换的16进制字符串
	 * @return 转换后的byte
	 */
	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		// Upper-casing lets lowercase digits match the lookup in charToByte; an odd final
		// character is dropped.
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			// The first digit is the high nibble: "1B" gives 1 << 4 | 11 = 0x1B.
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	/**
	 * Convert char to byte
	 *
	 * @param c char
	 * @return byte
	 */
	private static byte charToByte(char c) {
		// Hex digits map to 0 to 15; any other character maps to -1.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}
}
