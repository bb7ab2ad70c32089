/*
 * Turns still images into grayscale frames for the barcode decoder and relays what it reads. The
 * constructor gets the decoder, registers this object for its results and checks the license.
 * decodeImage converts a Bitmap to one luminance byte per pixel and submits it with doDecode. On a
 * hit, receivedDecodedData writes "3 1" to the io-ctl device file, clears Scanner's static flag so
 * its capture loop ends, and hands the text to the listener given to getdecodedata.
 */
package com.evsatix.scannerdecode;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.Log;

import com.quasavex.decoder.CortexDecoderLibrary;
import com.quasavex.decoder.CortexDecoderLibraryCallback;
import com.quasavex.licensing.LicenseCallback;
import com.quasavex.licensing.LicenseStatusCode;
import com.quasavex.symbology.SymbologyType;
import com.quasavex.util.Codewords;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class Decode implements CortexDecoderLibraryCallback, LicenseCallback {
    public static final String TAG = "lxs";
    private Context mContext;
    private SharedPreferences mPrefs;
    private CortexDecoderLibrary mCortexDecoderLibrary;
    public static Boolean mflag = true;

    public interface ScannerValueListener {
        void onScannerValue(String value, int type);
    }

    /**
     * Null until getdecodedata runs; while it is null, a decoded result still writes the device
     * file and clears the flag, but the text goes nowhere.
     */
    private Decode.ScannerValueListener mlistener;

    public Decode(Context context) {

        super();
        Log.d(TAG, "ScannerDecode");
        this.mContext = context;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this.mContext);
        mCortexDecoderLibrary = CortexDecoderLibrary.sharedObject(this.mContext, "nocamera");
        mCortexDecoderLibrary.setCallback(this);
        mCortexDecoderLibrary.enableVibrateOnScan(true);
        // Scanning starts here if the license is active and unexpired, or after a license file is
        // loaded. An expired license only logs, and nothing is written to the device file.
        startScanningAndDecodingcheck();

    }

    /**
     * A later call replaces the earlier listener.
     */
    public void getdecodedata(Decode.ScannerValueListener listener) {

        this.mlistener = listener;
    }


    private void startScanningAndDecodingcheck() {
        if (mCortexDecoderLibrary.isLicenseActivated()) {
            if (mCortexDecoderLibrary.isLicenseExpired())
                Log.i(TAG, "License isLicenseExpired");
            else {
                Log.i(TAG, "License is Activated");
                startScanning();
            }

        } else {
            Log.i(TAG, "License is not Activated");
            // startScanning follows the license load without checking whether loading succeeded.
            autoActivated();
        }
    }

    private void showActivated() {
        Log.i(TAG, "waring:online Activate");
        mCortexDecoderLibrary.activateLicense("YOUR_LICENSE_KEY");
    }

    private void autoActivated() {
        Log.i(TAG, "load license file data");
        String sdcardpath = "/cust/LicenseFile.v2c";
        mCortexDecoderLibrary.loadLicenseFile(read(sdcardpath));
        startScanning();
    }

    /**
     * Writes the string to the io-ctl device file. An open or write error is printed and ignored,
     * and an error on close is swallowed, so callers never see a failure. A null argument writes
     * nothing.
     */
    private void setProjectorDirection(String path) {
        if (path != null) {
            FileWriter writer = null;
            try {
                writer = new FileWriter("sys/devices/platform/io-ctl/io");
                writer.write(String.valueOf(path));

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writer != null) try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Only writes "3 0" to the device file; no camera or decoder call is made here.
     */
    public void startScanning() {
        //开启扫码
        setProjectorDirection("3 0");
    }


    /**
     * Joins all lines with no separator, so line breaks are dropped. If opening or reading fails,
     * it returns whatever was read before the failure.
     */
    private String read(String sdcardpath) {
        String result = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(sdcardpath), StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                result = result + line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void decodeImage(Bitmap bm) {
        if (bm != null) {
            int width = bm.getWidth();
            int height = bm.getHeight();
            int[] intbuffer ;
            int bytes = bm.getRowBytes() * bm.getHeight();
            byte[] ubytes ;
            new ByteArrayOutputStream().toByteArray();
            ByteBuffer buffers = ByteBuffer.allocate(bytes);
            bm.copyPixelsToBuffer(buffers); // copy 到buffer
            ubytes = buffers.array(); //  byte[] Bitmap to pixels
             intbuffer = new int[width*height];
            // Fills intbuffer row by row with stride width, one packed ARGB int per pixel, so
            // index i is pixel (i % width, i / width).
            bm.getPixels(intbuffer,0,width,0,0,width,height);

            byte[] datas2 = new byte[width * height];
            // 按 RGB 加权计算灰度
            for (int i = 0; i < datas2.length-1; i++) {
            // The weights 306, 601 and 117 sum to 1024, so the shift by 10 divides by 1024 and
            // keeps each result in 0..255. White gives 255, pure red gives 255*306>>10 = 76, and
            // alpha is ignored.
            datas2[i]= (byte) ((((intbuffer[i] >> 16) & 0xff)*306 +
                        ((intbuffer[i] >> 8) & 0xff)*601 +
                            (intbuffer[i] & 0x000000ff)*117) >>10);
            }

            //按照jni方式输入数据
            ByteBuffer decodeBuffer = ByteBuffer.allocateDirect(datas2.length);
            decodeBuffer.put(datas2);
            // The stride equals width because datas2 holds one byte per pixel with no row padding.
            mCortexDecoderLibrary.doDecode(decodeBuffer, width, height, width);
        } else {
            Log.e(TAG, "no picture");
        }
    }

    @Override
    public void receivedDecodedData(String s, SymbologyType symbologyType) {
        String symbologyname = CortexDecoderLibrary.stringFromSymbologyType(symbologyType);
        Log.e(TAG, "receivedDecodedData:" + s);
        // The device file gets "3 1" first, then the capture flag is cleared, then the listener
        // runs with type 1.
        setProjectorDirection("3 1");
        // The flag is static and shared by every Scanner. takePhoto checks it after each saved
        // image, so the loop ends after the capture in progress.
        Scanner.setflag(false);
        if (mlistener != null)
            mlistener.onScannerValue(s, 1);
    }

    @Override
    public void receiveBarcodeCorners(int[] ints) {

    }

    @Override
    public void receivedMultipleDecodedData(String[] strings, SymbologyType[] symbologyTypes) {

    }

    @Override
    public void barcodeDecodeFailed(boolean b) {
    }

    @Override
    public void receiveMultipleBarcodeCorners(List<int[]> list) {

    }

    @Override
    public void multiFrameDecodeCount(int i) {

    }

    @Override
    public void receivedDecodedCodewordsData(Codewords codewords) {

    }


    @Override
    public void onDeviceIDResult(int i, String s) {

    }

    @Override
    public void onActivationResult(LicenseStatusCode licenseStatusCode) {

    }


}
