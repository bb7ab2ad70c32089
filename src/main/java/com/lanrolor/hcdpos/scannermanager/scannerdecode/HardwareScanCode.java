/*
 * Reads barcode text from a serial-port scanner. startHardwareScanCode opens the port returned by
 * Nodes.getScannerTTYDevice at 9600 baud, switches the scanner LED trigger and flicker on, stores
 * the listener and starts a background ReadThread if none exists. The thread drains stale bytes,
 * then polls the shared static input stream, joins each burst of bytes into one buffer and passes
 * it to the listener as a String. stopHardwareScanCode undoes this: LED off, thread stopped and
 * briefly waited for, stream and port closed. All state is static, so every caller shares one
 * port, one thread and one listener, and start must come before stop.
 */
package com.lanrolor.hcdpos.scannermanager.scannerdecode;

import android.os.SystemClock;
import android.util.Log;

import com.android.serialport.SerialPort;
import com.android.serialport.SerialPortBase;
import com.lanrolor.hcdpos.utils.Nodes;
import com.lanrolor.hcdpos.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;

public class HardwareScanCode {
    private static final String TAG = "HCDPOSJAR.HardwareScanCode";

    /**
     * Replaced on each start; ReadThread delivers every finished read to it through
     * onDataReceived.
     */
    private static ScannerDecode.ScannerValueListener mScannerValueListener;
    /**
     * Non-null while a reader thread exists; start only creates one when this is null, and stop
     * clears it.
     */
    private static ReadThread mReadThread;
    protected static SerialPort mSerialPort;
    protected static SerialPortBase mSerialPortBase;
    /**
     * Stream of mSerialPort, shared with ReadThread, which returns at once if this or mSerialPort
     * is null.
     */
    protected static InputStream mInputStream;

    /**
     * Open failures are only logged, so the fields keep their previous values, and callers see the
     * failure only when ReadThread finds a null port or stream.
     */
    public static void serialPortInit() {
        String path = Nodes.getScannerTTYDevice();
        int baudrate = 9600;

        Log.d(TAG, "serialPortInit.  path: " + path + " baudrate: " + baudrate);

        mSerialPortBase = new SerialPortBase();

        /* Open the serial port */
        try {
            mSerialPort = mSerialPortBase.getSerialPort(path, baudrate);
            mInputStream = mSerialPort.getInputStream();
        } catch (SecurityException e) {
            Log.e(TAG, "serialPortInit security error.");
        } catch (IOException e) {
            Log.e(TAG, "serialPortInit IO error.");
        } catch (InvalidParameterException e) {
            Log.e(TAG, "serialPortInit configuration error.");
        }
    }

    /**
     * Called again while a thread exists, this reopens the port and swaps the listener but keeps
     * the running ReadThread; the listener is stored before any new thread starts, so its first
     * callback sees it.
     */
    public static void startHardwareScanCode(ScannerDecode.ScannerValueListener listener) {
        serialPortInit();
        doLedTrigger(true);
        Util.doSetScannerLedFlicker(true);
        mScannerValueListener = listener;

        if(mReadThread == null){
            mReadThread = new ReadThread();
            mReadThread.start();
        }
    }

    public static void stopHardwareScanCode() {
        // Bounds the wait below to 9 polls of 5 ms, about 45 ms; after that the reference is
        // dropped even if the thread is still alive.
        int count = 9;

        doLedTrigger(false);
        Util.doSetScannerLedFlicker(false);
        if (mReadThread != null && mReadThread.isRunning()) {
            mReadThread.setRunning(false);
            // Both signals are needed: the run loop tests isInterrupted and running, and
            // doSleepCount tests running between its 10 ms sleeps.
            mReadThread.interrupt();
            do {
                Log.d(TAG, "stopHardwareScanCode mReadThread still alive. waitCount: "+ count);
                SystemClock.sleep(5);
                count--;
            } while (mReadThread.isAlive() && count != 0);
            mReadThread = null;
        }

        try {
            if (mInputStream != null) {
                mInputStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "onDestroy IO error.");
        }

        mSerialPort = null;
        if (mSerialPortBase != null) {
            mSerialPortBase.closeSerialPort();
            mSerialPortBase = null;
        }
    }

    /**
     * Decodes the first size bytes with the platform default charset; it is called only from
     * ReadThread, so the listener runs on that thread, not the caller's.
     */
    private static void onDataReceived(byte[] buffer, int size) {
        /*
         * serial port data return
         */
        mScannerValueListener.onScannerValue(new String(buffer, 0, size));
    }

    /**
     * Drives the GPIO node from Nodes.getScannerLedTrigger only where Util reports trigger
     * support; otherwise it does nothing.
     */
    private static void doLedTrigger(boolean value) {
        /*
         *  gpio trigger (turn on & turn off camera led)
         */
        if (Util.isSupportScannerLedTrigger()) {
            Util.SetGpio(Nodes.getScannerLedTrigger(), value);
        }
    }

    /**
     * Polls the stream every 120 ms. When bytes arrive it waits 60 ms so the scanner can send
     * more, reads once, then keeps appending reads until 10 ms pass with nothing available, so a
     * barcode that arrives in pieces is reported as one string.
     */
    private static class ReadThread extends Thread {
        private boolean running = true;
        private int READTHREAD_SLEEP_UNIT = 10; //10ms
        private int UNIT_BUFFER_SIZE = 4096;
        /**
         * buffer holds the whole message and may be swapped for a larger array; bufferAppend takes
         * each follow-up read and stays 4096 bytes.
         */
        byte[] buffer = new byte[UNIT_BUFFER_SIZE];
        byte[] bufferAppend = new byte[UNIT_BUFFER_SIZE];
        /**
         * Length of buffer; it only grows, in 4096-byte steps, and the larger array is reused for
         * later messages.
         */
        int currentBufferLength = UNIT_BUFFER_SIZE;
        int size = 0;
        int sizeAppend = 0;
        int calculateSize = 0;

        private void clearBufferContent(){
            for(int i = 0; i < buffer.length; i++){
                buffer[i] = 0;
            }
        }

        private void clearBufferAppendContent(){
            for(int i = 0; i < bufferAppend.length; i++){
                bufferAppend[i] = 0;
            }
        }

        private void clearContents(){
            clearBufferContent();
            clearBufferAppendContent();
        }

        public boolean isRunning() {
            return running;
        }

        public void setRunning(boolean mRunning) {
            running = mRunning;
        }

        /**
         * Sleeps count = sleepCount / 10 times, 10 ms each: 60 gives 6 sleeps, 10 gives 1. Returns
         * early once running is false.
         */
        public void doSleepCount(int sleepCount) {
            int count;
            count = sleepCount / READTHREAD_SLEEP_UNIT;
            do {
                SystemClock.sleep(READTHREAD_SLEEP_UNIT);
                count--;
            } while ((count != 0) && running);
        }

        /**
         * Discards bytes already queued when the thread starts, logging each one as hex. Returns
         * false if stopped first or on an I/O error or interrupt; run ignores the result.
         */
        private boolean clearInputStream() {
            byte[] buffer = new byte[1];
            int availableLen = 0;
            long currentTime;
            int count = 0;
            String info = "clearInputStream inputData:\n";
            long timeout = 50;

            currentTime = SystemClock.elapsedRealtime();
            if (!running) {
                return false;
            }
            try {
                if (mInputStream == null || mInputStream.available() <= 0) {
                    return true;
                }
                // Once data is seen, reading goes on for at least 50 ms and for as long as bytes
                // keep arriving, one byte per read, with a 1 ms pause between rounds.
                while (running && (mInputStream != null) && ((SystemClock.elapsedRealtime() < currentTime + timeout) || (mInputStream.available() > 0))) {
                    availableLen = mInputStream.available();
                    for (int i = 0; i < availableLen; i++) {
                        if (mInputStream.read(buffer) > 0) {
                            info += "[" + count + "] " + Util.filterHexByteToString(buffer[0]) + "\n";
                            count++;
                        }
                    }
                    Thread.sleep(1);
                }
                Log.d(TAG, info);
            } catch (IOException e) {
                Log.d(TAG, " clearInputStream  IOException.");
                return false;
            } catch (InterruptedException e) {
                Log.d(TAG, " clearInputStream  InterruptedException.");
                return false;
            }
            return true;
        }

        @Override
        public void run() {
            super.run();
            try {
                // Drops bytes queued before this thread started so they are not reported as a
                // scan.
                clearInputStream();
                while (!isInterrupted() && running) {
                    /* Read serial port data */
                    size = 0;
                    sizeAppend = 0;
                    calculateSize = 0;
                    clearContents();
                    // Ends the thread when the port failed to open or has been closed.
                    if (mInputStream == null || mSerialPort == null) {
                        return;
                    }
                    if (mInputStream.available() > 0) {
                        // Gives the scanner 60 ms to send more of the message before the first
                        // read.
                        doSleepCount(60);
                        size = mInputStream.read(buffer);     //first read buffer
                        long startTime = SystemClock.elapsedRealtime();
                        do {
                            doSleepCount(10);
                            if (mInputStream.available() > 0) {
                                sizeAppend = mInputStream.read(bufferAppend);
                                if (sizeAppend > 0) {
                                    calculateSize = size + sizeAppend;
                                    //because need to append-read, and the current buffer size is not enough, so need to enlarge buffer.
                                    if(calculateSize > currentBufferLength){
                                        // Saves the bytes read so far, because buffer is about to
                                        // be replaced.
                                        byte[] tempBuffer = new byte[size];
                                        int i;
                                        for(i=0; i<size;i++){
                                            tempBuffer[i] = buffer[i];
                                        }
                                        buffer = null;
                                        //make buffer the enough size to save data be read.
                                        do{
                                            // Example: size 4000 plus sizeAppend 200 gives 4200,
                                            // so the length goes from 4096 to 8192; a total of
                                            // 9000 would give 12288.
                                            currentBufferLength += UNIT_BUFFER_SIZE;
                                        }while(currentBufferLength < calculateSize);
                                        buffer = new byte[currentBufferLength];

                                        for(i=0; i<size;i++){
                                            buffer[i] = tempBuffer[i];
                                        }
                                    }
                                    int i;
                                    for(i=0; i<sizeAppend;i++){
                                        buffer[size + i] = bufferAppend[i];
                                    }
                                    size += sizeAppend;
                                }
                                // New data restarts the 10 ms quiet window, so the loop ends only
                                // after 10 ms with nothing available.
                                startTime = SystemClock.elapsedRealtime();
                            }
                        } while ((SystemClock.elapsedRealtime() - startTime) < 10);

                        // Only a positive total is delivered.
                        if (size > 0) {
                            onDataReceived(buffer, size);
                        }
                    }
                    // Wait between polls, whether or not anything was read.
                    doSleepCount(120);
                }
            } catch (IOException e) {
                Log.e(TAG, "ReadThread IOException e: " + e);
                e.printStackTrace();
            }

        }
    }
}
