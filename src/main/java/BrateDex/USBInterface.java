/*
 * JNA callback type for the single native-to-Java USB entry point; implementers choose an
 * operation by nCMD.
 */
package BrateDex;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

//回调接口定义
public interface USBInterface extends Callback {
   int callBackUSB(int nCMD, int nStrLength, Pointer UcSendDataBuffer, int nStrLength2, int status, int nTime,  int nTimeout, IntByReference nReturnLength);
 }
