/*
 * Implements the network transport that the native library calls back through OpenTest, which maps
 * a function number to open, send, read, set timeouts or close. Opening connects two TCP sockets
 * to one host, on the port given as nDriverType and on port 4000, and keeps both sockets and their
 * streams in fields. Send and read choose the channel by nPacketLength: 4 selects the port-4000
 * socket and any other value the main one. Writes over 4096 bytes always use the main socket. Open
 * must come first, since every other operation uses the stream fields.
 */
package FenlaTix;

import android.util.Log;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

//回调函数定义
public class CallbackNETAPI implements NETInterface{

	public  Socket mSocket = null;
	public  Socket mSocket4000 = null;// second channel on port 4000
	protected OutputStream mOutputStream = null;
	protected InputStream mInputStream = null;
	protected InputStream mInputStream4000 = null;// second channel on port 4000
	protected OutputStream mOutputStream4000 = null;// second channel on port 4000
	/**
	 * Default in milliseconds: the socket read timeout set in connect and the time limit of the
	 * polling loop in read.
	 */
	protected int mTimeRead = 5000;
	protected int mTimeWrite = 3000;
	public static final int WRITEBYTEMAX = 4096;
	/**
	 * nPacketLength is the channel selector for send and read; UcSendDataBuffer serves as the
	 * source or the destination; an unknown number gives -1.
	 */
	@Override
	public int OpenTest(int nFuncNumber,
						Pointer IpPointer,
						int nDriverType,
						Pointer UcSendDataBuffer,
						int nStrLength,
						int nReadTimeOut,
						int nSendTimeOut,
						IntByReference nReturnLength,
						int nPacketLength) {
		switch(nFuncNumber)
		{
			case 0: return openPrinter(IpPointer,nDriverType);
			case 1: return sendPortData(nPacketLength, UcSendDataBuffer, nStrLength, nReturnLength);
			case 2: return readPortData(nPacketLength, UcSendDataBuffer, nStrLength, nReturnLength);
			case 3: return setPortTimeout(nReadTimeOut,nSendTimeOut);
			case 4: return closePort();
			default: return -1;
		}
	}
	/**
	 * The address is read from native memory up to its terminating zero; nDriverType is used as
	 * the main TCP port.
	 */
	public int openPrinter(Pointer IpPointer,int nDriverType) {

		int nReturn = -1;
		try
		{
			this.connect(IpPointer.getString(0), nDriverType);
			nReturn = 0;
		}catch (IOException e) {
			e.printStackTrace();
			nReturn = -1;
		}
		return nReturn;
	}
	public int closePort() {
		int nReturn = -1;
		try
		{
			this.disconnect();
			nReturn = 0;
		}catch (IOException e) {
			e.printStackTrace();
			nReturn = -1;
		}
		return nReturn;
	}
	/**
	 * On success nReturnLength gets the requested count nStrLength2, not a measured one, and the
	 * result is 0; on failure it gets 0 and the result is -1.
	 */
	public int sendPortData(int nStrLength, Pointer UcSendDataBuffer, int nStrLength2,
							IntByReference nReturnLength) {
		int nReturn = -1;
		try
		{
			this.write(nStrLength,UcSendDataBuffer.getByteArray(0,nStrLength2));
			nReturn = 0;
		}catch (IOException e) {
			e.printStackTrace();
			nReturnLength.setValue(0);
			nReturn = -1;
			return nReturn;
		}
		nReturnLength.setValue(nStrLength2);
		return nReturn;
	}
	/**
	 * On an exception the native buffer is left untouched and -1 is returned. Otherwise
	 * nStrLength2 bytes are copied back, zeros past the data read, and the result is -1 when 0
	 * bytes were read, else 0.
	 */
	public int readPortData(int nStrLength, Pointer UcReadDataBuffer, int nStrLength2,
							IntByReference nReturnLength) {
		int nReturn= -1;
		// One extra zero byte past the nStrLength2 bytes copied below.
		byte[] buffer = new byte[nStrLength2+1];
		Arrays.fill(buffer, (byte) 0);
		try
		{
			nReturn = this.read(nStrLength, buffer);
		}catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		UcReadDataBuffer.write(0, buffer, 0, nStrLength2);
		nReturnLength.setValue(nReturn);
		if(nReturn==0)
		{
			nReturn = -1;
			return nReturn;
		}
		else
		{
			nReturn = 0;
			return nReturn;
		}

	}
	/**
	 * Parameter order here is read then send, as the dispatcher passes them.
	 */
	public int setPortTimeout(int nReadTimeOut,int nSendTimeOut) {

		int nReturn = -1;
		mTimeWrite = nSendTimeOut;
		mTimeRead = nReadTimeOut;
		// Only the main socket's read timeout changes here; the port-4000 socket keeps the value
		// set in connect.
		try {
			mSocket.setSoTimeout(nReadTimeOut);
			nReturn = 0;
		}catch(SocketException e) {
			e.printStackTrace();
			nReturn = -1;
		}

		return nReturn;
	}
	/**
	 * The main socket is opened before the port-4000 one; any failure in either is rethrown as a
	 * plain IOException.
	 */
	public void connect(String address, int port) throws IOException {
		try {

			mSocket = new Socket(address,port);
			mSocket.setSoTimeout(mTimeRead);
			mOutputStream = mSocket.getOutputStream();
			mInputStream = mSocket.getInputStream();
			mSocket4000 = new Socket(address,4000);
			mInputStream4000 = mSocket4000.getInputStream();
			mOutputStream4000 = mSocket4000.getOutputStream();
			mSocket4000.setSoTimeout(mTimeRead);
		}
		catch (Exception e) {
			Log.i("Error", String.valueOf(e));
			Log.i("Error", new String("net connect Io Error!"));
			throw new IOException();
		}
	}

	/**
	 * Two lowercase hex digits for each of the first len bytes; null for a null or empty array.
	 */
	public static String bytesToHexString(byte[] src, int len) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < len; i++) {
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
	 * Reads up to 2048 bytes at a time from the chosen stream, retrying until one read returns
	 * data or mTimeRead milliseconds pass. A socket timeout is rethrown as such, and other
	 * failures become IOException.
	 */
	public int read(int source, byte[] buffer) throws IOException {
		int nRead = 0;
		int nBufferMax = 2048;
		byte[] dst = new byte[nBufferMax];
		int bufferLength = 0;
		if(buffer == null)
			return 0;
		else
			bufferLength = buffer.length;
		try {
			for(long time=System.currentTimeMillis(),end=time+mTimeRead;System.currentTimeMillis()<end;){
				if(source == 4)
					nRead = mInputStream4000.read(dst);// 双通道：端口4000
				else
					nRead = mInputStream.read(dst);
				if(nRead>0){
					break;
				}
			}
			// Data longer than the caller's buffer is discarded and reported as 0: with a 101-byte
			// buffer, 150 bytes arriving give 0.
			if (nRead <= bufferLength) {
				System.arraycopy(dst, 0, buffer, 0, nRead);
			} else{
				nRead = 0;
				Log.i("read", new String("read fail"));
			}
		} catch (SocketTimeoutException e) {
			throw new SocketTimeoutException();
		} catch (Exception e) {
			throw new IOException();
		}

		return nRead;
	}

	/**
	 * Example on the main channel: 9000 bytes give j = 2 and k = 808, so two 4096-byte writes and
	 * then one of 808, each flushed.
	 */
	public void write(int socket, byte[] buffer) throws IOException {
		try {
			if(buffer==null)
				return;
			int length = buffer.length;
			byte[] src = new byte[length];
			Arrays.fill(src, (byte) 0);
			System.arraycopy(buffer, 0, src, 0, buffer.length);
			if(length>WRITEBYTEMAX || socket != 4){// large or main-channel data is sent in chunks on the main socket
				byte[] tempData = new byte[WRITEBYTEMAX];
				int j = length / WRITEBYTEMAX;
				int k = length % WRITEBYTEMAX;
				Arrays.fill(tempData, (byte) 0);
				for (int i = 0; i < j; i++) {
					System.arraycopy(src, 0+i*WRITEBYTEMAX, tempData, 0, WRITEBYTEMAX);
					mOutputStream.write(tempData);
					mOutputStream.flush();
				}
				if (k != 0) {
					// A fresh array of exactly k bytes, so the last write sends only the remainder
					// and none of the previous chunk.
					tempData = new byte[k];
					for (int i = 0; i < k; i++)
						tempData[i] = src[j * WRITEBYTEMAX + i];
					mOutputStream.write(tempData);
					mOutputStream.flush();
				}
			}else{
				if (socket==4){
					mOutputStream4000.write(src);
					mOutputStream4000.flush();
				}
				else{
					mOutputStream.write(src);
					mOutputStream.flush();
				}
			}
		}catch (SocketTimeoutException e) {
			throw new SocketTimeoutException();
		} catch (Exception e) {
			throw new IOException();
		}

	}

	/**
	 * Closes in a fixed order; the first failure, for example fields still null before connect,
	 * stops the rest and becomes an IOException, which closePort reports as -1.
	 */
	public void disconnect() throws IOException {
		try {
			mOutputStream.close();
			mInputStream.close();
			mSocket.close();
			mOutputStream4000.close();
			mInputStream4000.close();
			mSocket4000.close();
		} catch (Exception e) {
			Log.i("Error", new String("wifi disconnect Io Error!"));
			throw new IOException();
		}

	}

}
