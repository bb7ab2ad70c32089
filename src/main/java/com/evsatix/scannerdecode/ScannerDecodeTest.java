package com.evsatix.scannerdecode;

import android.content.Context;
import android.util.Log;

import androidx.camera.view.PreviewView;

import com.quasavex.decoder.CortexDecoderLibrary;

public class ScannerDecodeTest{
    public static final String TAG = "lxs";
    private Context mContext;
    private Decode mDcode;
    private Scanner mScanner;
    private PreviewView mPreviewView;


    public interface ScannerValueListener {
        void onScannerValue(String value, int type);
    }

    private ScannerDecodeTest.ScannerValueListener listener;

    public ScannerDecodeTest(Context context) {
        this.mContext = context;
        // This Decode and the one inside Scanner are separate instances, and they share the
        // decoder. Scanner's Decode registered last, so mDcode takes the decoder's results back
        // and hands them to the listener of startSoftwareScanCode.
        mDcode = new Decode(this.mContext);
        mScanner = new Scanner(this.mContext);
        CortexDecoderLibrary.sharedObject(this.mContext, "nocamera").setCallback(mDcode);
        mDcode.getdecodedata(new Decode.ScannerValueListener() {
            @Override
            public void onScannerValue(String value, int type) {
                if (listener != null)
                    listener.onScannerValue(value, type);
            }
        });
    }

    /**
     * This sets the flag, so the capture loop also runs after stopScanCode.
     */
    public void startSoftwareScanCode(ScannerValueListener listener) {
        Log.i(TAG, "startSoftwareScanCode1");
        this.listener = listener;
        Scanner.setflag(true);
        mScanner.takePhoto();
    }

    public void startScanning() {
        Scanner.setflag(true);
        mScanner.takePhoto();
    }

    /**
     * Clearing the flag stops the capture loop after the in-flight photo completes.
     */
    public void stopScanCode() {
        Scanner.setflag(false);
    }

    public void startSoftwareScanCode(ScannerValueListener listener, PreviewView mPreviewView) {

        this.listener = listener;
        this.mPreviewView=mPreviewView;
    }

}
