/*
 * Wraps the native library for Java callers. The constructor creates the USB callback object and
 * registers it natively. Each call copies Java data into JNA native memory, calls the matching
 * native function, copies results back and frees the memory. OpenPrinter must succeed before
 * SendData or ReadData.
 */
package SyviRix;

import android.content.Context;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.util.Arrays;

public class UsbClassSDK {

    /**
     * Kept in a field so the callback registered with native code stays referenced while this
     * object lives.
     */
    CallbackUSBClass callbackUSBClass;
    Context myContext;

    public UsbClassSDK(Context context){
        myContext = context;
        callbackUSBClass = new CallbackUSBClass(myContext);
        CallbackUSBClassLibrary.INSTANCE.callBackOpenUSBClass(callbackUSBClass);
    }


    public int  OpenPrinter(String printerName,int nArgument){
        // One extra byte for the terminating zero that setString writes.
        Pointer printer = new Memory(printerName.length() + 1);
        printer.setString(0, printerName);
        int status = CallbackUSBClassLibrary.INSTANCE.callBackUsbClassOpenPrinter(printer, nArgument);
        // After the explicit free the pointer value is set to 0, so the Memory object no longer
        // refers to the freed block.
        Native.free(Pointer.nativeValue(printer));
        Pointer.nativeValue(printer, 0);
        return status;
    }

    /**
     * len, not mess.length, is the byte count sent; size[0] receives the bytes written or a
     * negative result, so size needs one element.
     */
    public int SendData(byte[] mess, int len, int[]size) {
        // Data is copied byte for byte, followed by a terminating zero byte.
        Pointer pointer = new Memory(mess.length + 1);
        pointer.write(0, mess, 0, mess.length);
        pointer.setByte(mess.length, (byte) 0);
        IntByReference sizeValue = new IntByReference();
        int status = CallbackUSBClassLibrary.INSTANCE.callBackUsbClassSendData(pointer, len, sizeValue);
        size[0] = sizeValue.getValue();
        Native.free(Pointer.nativeValue(pointer));
        Pointer.nativeValue(pointer, 0);
        return status;
    }

    /**
     * mess must hold at least len bytes, since len bytes are copied into it from offset 0; size[0]
     * receives the count read.
     */
    public int ReadData(byte[] mess, int len, int flush, int [] size) {
        byte[] bytes = new byte[mess.length + 1];
        Arrays.fill(bytes, (byte) 0x00);
        Pointer pointer = new Memory( mess.length + 1 );
        IntByReference sizeValue = new IntByReference();
        int status = CallbackUSBClassLibrary.INSTANCE.callBackUsbClassReadData(pointer, len, flush, sizeValue);
        byte[] tmp = pointer.getByteArray(0,len);
        System.arraycopy(tmp, 0, mess, 0, len);
        size[0] = sizeValue.getValue();
        Native.free( Pointer.nativeValue( pointer));
        Pointer.nativeValue( pointer, 0);
        return status;
    }


    public int SetTimeout(int nWriteTimeout, int nReadTimeout) {
        return CallbackUSBClassLibrary.INSTANCE.callBackUsbClassSetTimeout(nWriteTimeout, nReadTimeout);
    }


    public int  ClosePort(){

        return CallbackUSBClassLibrary.INSTANCE.callBackUsbClassClosePort();
    }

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
     * Two characters per byte after uppercasing, e.g. "0aFf" gives {0x0A, (byte) 0xFF}; an odd
     * last character is ignored and null or empty input returns null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || "".equals(hexString)) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Index in the digit string; a non-hex character yields -1.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


}
