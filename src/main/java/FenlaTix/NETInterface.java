/*
 * JNA callback type for the single native-to-Java network entry point; nFuncNumber picks the
 * operation and the other parameters serve whichever one is chosen.
 */
package FenlaTix;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

//回调接口定义
public interface NETInterface extends Callback {

	int OpenTest(int nFuncNumber,
				 Pointer IpPointer,
				 int nDriverType,
				 Pointer UcSendDataBuffer,
				 int nStrLength,
				 int nReadTimeOut,
				 int nSendTimeOut,
				 IntByReference nReturnLength,
				 int nPacketLength);
}
