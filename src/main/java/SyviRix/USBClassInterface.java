/*
 * Declares the one JNA callback signature native code invokes; nDenType selects the operation and
 * the other arguments serve it.
 */
package SyviRix;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

/**
 * An interface for callback functions
 */
public interface USBClassInterface extends Callback {

     int callBackUSBClass(int nDenType,Pointer szName,int nArgument,Pointer pBuf,int nLen,int bFlush,int nWriteTimeout,int nReadTimeout, IntByReference bytes);

}
