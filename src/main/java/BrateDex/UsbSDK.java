/*
 * Gives Java callers the USB API. The constructor registers a new CallbackUSBAPI with the native
 * library, and each method copies Java arrays into native memory, calls the matching library
 * function and copies results and counts back. Two static helpers convert between byte arrays and
 * hex text.
 */
package BrateDex;

import android.content.Context;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.util.Arrays;

public class UsbSDK {

    Context myContext;
    CallbackUSBAPI callbackUSBAPI;

    /**
     * Registration happens only here, so the other methods rely on a UsbSDK having been
     * constructed.
     */
    public UsbSDK(Context context) {
        myContext = context;
        callbackUSBAPI  = new CallbackUSBAPI(myContext);
        CallbackUSBLibrary.INSTANCE.callBackOpenUSB(callbackUSBAPI);
    }

    /**
     * nDriverType goes to the library unchanged; the library's result is returned as is.
     */
    public  int OpenPrinter( int nDriverType)
    {
        return CallbackUSBLibrary.INSTANCE.callBackOpenPrinter(nDriverType);
    }
    public  int SendData(byte[] UcSendDataBuffer, int nStrLength2,
                         int[] nReturnLength)
    {
        // Data is copied byte for byte, followed by a terminating zero byte.
        Pointer systemCall = new Memory(UcSendDataBuffer.length + 1);
        systemCall.write(0, UcSendDataBuffer, 0, UcSendDataBuffer.length);
        systemCall.setByte(UcSendDataBuffer.length, (byte) 0);
        IntByReference ref = new IntByReference();
        // nStrLength2, not the array length, is the count handed to the library; nReturnLength
        // needs at least one element.
        int nReturn = CallbackUSBLibrary.INSTANCE.callBackSendData(systemCall, nStrLength2, ref);
        nReturnLength[0] = ref.getValue();
        Native.free(Pointer.nativeValue(systemCall));
        // Zeroing the address after the explicit free keeps the Memory object from freeing the
        // same block again when it is disposed.
        Pointer.nativeValue(systemCall, 0);
        return nReturn;
    }
    public  int ReadData(byte[] UcReadDataBuffer, int nStrLength2,
                         int nWriteTimeOut,int[] nReturnLength)
    {
        byte[] buffer = new byte[UcReadDataBuffer.length + 1];
        Arrays.fill(buffer, (byte) 0);
        // The native buffer is one byte longer than the caller's array. nWriteTimeOut goes in the
        // library's status slot.
        Pointer systemCall = new Memory(UcReadDataBuffer.length + 1);
        IntByReference ref = new IntByReference();

        int nReturn = CallbackUSBLibrary.INSTANCE.callBackReadData(systemCall, nStrLength2,nWriteTimeOut,ref);
        // nStrLength2 must not exceed UcReadDataBuffer.length, or the copy throws.
        byte[] somebytes = systemCall.getByteArray(0,nStrLength2);
        System.arraycopy(somebytes,0, UcReadDataBuffer, 0,nStrLength2);
        nReturnLength[0] = ref.getValue();
        Native.free(Pointer.nativeValue(systemCall));
        Pointer.nativeValue(systemCall, 0);
        return nReturn;
    }

    public  int SetTimeout(int ntime, int nSepTimeout){

        // Both values go to the library unchanged.
        return CallbackUSBLibrary.INSTANCE.callBackSetTimeout(ntime,nSepTimeout);
    }
    public  int ClosePort(){
        return CallbackUSBLibrary.INSTANCE.callBackClosePort();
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
        // Upper-casing lets lowercase digits match the lookup in charToByte. An odd final
        // character is dropped, since length is rounded down.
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
