/*
 * JNA binding to the native library possdkshared, loaded once when INSTANCE is first used.
 * callBackOpenUSB hands it a CallbackUSBAPI object, and the other methods call the library's open,
 * send, read, timeout and close functions.
 */
package BrateDex;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

public interface CallbackUSBLibrary  extends Library {
    //首先加载动态库 libpossdkshared.so
    CallbackUSBLibrary INSTANCE = Native.loadLibrary("possdkshared",CallbackUSBLibrary.class);
    //注册回调函数
    int callBackOpenUSB(CallbackUSBAPI TestCall);
    //打开端口
    int callBackOpenPrinter(int nStrLength);
    //发送数据
    int callBackSendData(Pointer UcSendDataBuffer, int nStrLength, IntByReference nReturnLength);
    //读取数据
    int callBackReadData(Pointer UcReadDataBuffer, int nStrLength, int status, IntByReference nReturnLength);
    //设置读写超时
    int callBackSetTimeout(int ntime, int nSepTimeout);
    //关闭端口
    int callBackClosePort();
}
