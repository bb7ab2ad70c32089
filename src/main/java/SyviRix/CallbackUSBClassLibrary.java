/*
 * Binds through JNA to the native library possdkshared, loaded into INSTANCE when the interface is
 * first used. callBackOpenUSBClass hands the Java callback object to native code; the other
 * functions take native buffers and IntByReference out-values.
 */
package SyviRix;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

public interface CallbackUSBClassLibrary extends Library {

    CallbackUSBClassLibrary INSTANCE = Native.loadLibrary("possdkshared", CallbackUSBClassLibrary.class);

    int callBackOpenUSBClass(CallbackUSBClass callBack);

    int callBackUsbClassOpenPrinter(Pointer pinterName, int argument);

    int callBackUsbClassClosePort();

    int callBackUsbClassReadData(Pointer pBuf, int nLen, int bFlush, IntByReference bytes);

    int callBackUsbClassSendData(Pointer pBuf, int nLen, IntByReference bytes);

    int callBackUsbClassSetTimeout(int nWriteTimeout, int nReadTimeout);
}
