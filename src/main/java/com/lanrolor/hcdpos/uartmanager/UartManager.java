package com.lanrolor.hcdpos.uartmanager;

import android.content.Context;
import android.util.Log;

import com.android.serialport.SerialPort;
import com.android.serialport.SerialPortBase;
import com.lanrolor.hcdpos.utils.Values;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UartManager {
	private static final boolean DEBUG = false;
	private static final String TAG = "HCDPOSJAR.UartManager";
	
	private Context mContext;
	private InputStream mInputStream = null;
	private OutputStream mOutputStream = null;
	private SerialPortBase mSerialPortBase = null;
	private SerialPort mSerialPort = null;
	
	private int READ_BUFFER_SIZE = 16*1024;
	private byte[] receiveBuffer = new byte[READ_BUFFER_SIZE];
	
	public UartManager(Context context)
	{
		mContext = context;
		
		Log.d(TAG,"hcdpos.jar Version: "+Values.getSDKVersion());
	}
	
	/**
	 * initial uart
	 * @param sPath  uart address ,such as ttyS1
	 * @param iBaudrate  baudrate,such as 115200,9600...
	 */
	public boolean initUart(String sPath, int iBaudrate)
	{
		Log.d(TAG, "initUart --> sPath: "+ sPath + " iBaudrate: "+iBaudrate);
		// Defaults are parity 0, one stop bit, 8 data bits and flow control 0.
		if(!openSerialPort(sPath, iBaudrate, 0, 1, 8, 0))
		{
			return false;
		}
		return true;
	}
	
	/**
	 * initial uart
	 * @param sPath  uart address ,such as ttyS1
	 * @param iBaudrate  baudrate ,such as 115200,9600...
	 * @param iParity  parity, such as NONE,ODD...
	 * @param iStopBits :stop bit, such as 1
	 * @param iBits  bit,such as 8
	 */
	public boolean initUart(String sPath, int iBaudrate, int iParity, int iStopBits, int iBits)
	{
		Log.d(TAG, "initUart --> sPath: "+ sPath + " iBaudrate: "+iBaudrate + " iParity: "+iParity  + " iParity: "+iParity + " iBits: "+iBits);
		if(!openSerialPort(sPath, iBaudrate, iParity, iStopBits, iBits, 0))
		{
			return false;
		}
		return true;
	}
	
	/**
	 * initial uart
	 * @param sPath uart address ,such as ttyS1
	 * @param iBaudrate baudrate ,such as 115200,9600...
	 * @param iParity parity ,such as NONE,ODD...
	 * @param iStopBits stop bit ,such as 1
	 * @param iBits bit,such as 8
	 * @param iFlowCon :Flow Control ,such as NONE,...
	 */
	public boolean initUart(String sPath, int iBaudrate, int iParity, int iStopBits, int iBits, int iFlowCon)
	{
		Log.d(TAG, "initUart --> sPath: "+ sPath + " iBaudrate: "+iBaudrate + " iParity: "+iParity  + " iParity: "+iParity + " iBits: "+iBits+ " iFlowCon: "+iFlowCon);
		if(!openSerialPort(sPath, iBaudrate, iParity, iStopBits, iBits, iFlowCon))
		{
			return false;
		}
		return true;
	}
	
	/**
	 * release uart
	 */
	public void deinitUart()
	{
		releaseSerialPort();
	}
	
	/*
	 * initial uart
	 * 
	 */
	private boolean openSerialPort(String sPath, int iBaudrate, int iParity,int iStopBits, int iBits, int iFlowCon)
	{
		// A second open is a no-op that reports success even if the new path or baud rate differs;
		// release first to reopen with other settings.
		if(mSerialPort != null)
		{
			Log.d(TAG, "openSerialPort mSerialPort exist yet.");
			return true;
		}
		try {
			mSerialPortBase = new SerialPortBase();
			mSerialPort = mSerialPortBase.getSerialPort(sPath, iBaudrate, iParity,iStopBits, iBits, iFlowCon);
			if(mSerialPort != null)
			{
				mInputStream = mSerialPort.getInputStream();
				mOutputStream = mSerialPort.getOutputStream();
			}
		} catch (SecurityException e) {
			Log.e(TAG, " openSerialPort SecurityException ", e);
		} catch (IOException e) {
			Log.e(TAG, " openSerialPort IOException ", e);
		}
		// Success means only that a port object was obtained; exceptions are logged and become
		// false.
		return (mSerialPort==null)?false:true;
	}

	/**
	 * release uart
	 */
	public void releaseSerialPort()
	{
		// Both streams are nulled so send and receive report "not initialised" afterwards; if the
		// input close throws, the output stream stays open and non-null.
		try 
		{
			if(mInputStream != null)
			{
				mInputStream.close();
				mInputStream = null;
			}
			if(mOutputStream != null)
			{
				mOutputStream.close();
				mOutputStream = null;
			}
		} 
		catch (IOException e)
		{
			Log.d(TAG, "releaseSerialPort IO error.");
		}
		if(mSerialPortBase != null)
		{
			// The base object is kept after closing, and a later open replaces it.
			mSerialPortBase.closeSerialPort();
		}
		// Clearing this lets the next init open the port again.
		mSerialPort =  null;
	}

	/**
	 * send byte array
	 */
	public boolean sendUartData(byte[] buffer)
	{
		// Writes the whole array in one call; a null buffer throws here rather than returning
		// false.
		if(mOutputStream != null)
		{
			Log.d(TAG, "sendUartData data length: "+buffer.length);
			try {
				mOutputStream.write(buffer);
				return true;
			} catch (IOException e) {
				Log.e(TAG, "sendUartData IOException");
				return false;
			}
		}
		else{
			Log.w(TAG, "sendUartData mOutputStream is null, please do init first.");
			return false;
		}
	}
	
	/**
	 * receive data
	 */
	public byte[] receiveUartData()
	{
		if(mInputStream != null)
		{
			try {
				// Returns null at once when nothing is waiting, so callers poll rather than block;
				// null also means not initialised or an I/O error.
				if(mInputStream.available()>0){
					// One read returns at most 16 KB, whatever is available up to the buffer size;
					// the rest stays queued for the next call.
					int size = mInputStream.read(receiveBuffer);
					Log.d(TAG, "receiveUartData data size: "+size);
					// The result is trimmed to the bytes actually read, so a 5-byte read yields a
					// 5-element array, not 16384.
					byte[] reData = new byte[size];
					for(int i=0; i<size; i++)
					{
						reData[i] = receiveBuffer[i];
					}
					return reData;
				}
				else{
					Log.w(TAG, "receiveUartData mInputStream is null, please do init first.");
					return null;
				}
			} catch (IOException e) {
				Log.e(TAG, "sendUartData IOException");
				return null;
			}
		}
		else{
			Log.w(TAG, "receiveUartData mInputStream is null, please do init first.");
			return null;
		}
	}
}
