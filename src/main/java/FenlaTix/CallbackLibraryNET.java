/*
 * JNA binding for the network functions of the possdkshared library. callBackOpenNET hands it a
 * CallbackNETAPI object, and the other methods call the library's open, send, read, timeout and
 * close functions with native buffers.
 */
package FenlaTix;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

public interface CallbackLibraryNET  extends Library {
    //首先加载动态库 libpossdkshared.so
    CallbackLibraryNET  INSTANCE = Native.loadLibrary("possdkshared",CallbackLibraryNET.class);

    int callBackOpenNET(CallbackNETAPI TestCall);
    int callBackOpenNETPrinter(Pointer IpPointer,int nDriverType);
    int callBackNETSendData(Pointer UcSendDataBuffer, int nStrLength, IntByReference nReturnLength);
    int callBackNETReadData(int nTimeOut,Pointer UcReadDataBuffer, int nStrLength, IntByReference nReturnLength);
    int callBackNETSetTimeout(int nReadTimeOut,int nSendTimeOut);
    int callBackNETClosePort();
}
