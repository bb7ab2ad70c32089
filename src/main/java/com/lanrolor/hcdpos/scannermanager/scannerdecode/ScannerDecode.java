/*
 * Routes scanning to one of two back ends: a camera-based SoftwareScanCode built per instance from
 * the Context, or the static serial-port HardwareScanCode. startScanCode and stopScanCode choose
 * software when the system property ro.rk.hw.sw_scanner is true, otherwise hardware when a scanner
 * TTY device is reported, and otherwise only log. The startSoftwareScanCode overloads and the
 * release, trigger and buzzer methods call SoftwareScanCode directly, without that check.
 * getScannerCodeType caches its answer in a static field, which each constructor resets to
 * unknown.
 */
package com.lanrolor.hcdpos.scannermanager.scannerdecode;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.SurfaceHolder;

import com.lanrolor.hcdpos.scannermanager.scannermodules.SoftwareDecodeScanner;
import com.lanrolor.hcdpos.utils.Nodes;
import com.lanrolor.hcdpos.utils.SystemProperties;
import com.lanrolor.hcdpos.utils.Values;

public class ScannerDecode {
    private static final String TAG = "HCDPOSJAR.ScannerDecode";

    /**
     * Receives each decoded barcode as text; HardwareScanCode calls it on its reader thread.
     */
    public interface ScannerValueListener {
        public void onScannerValue(String value);
    }

    /**
     * Static, so the cached type is shared by all instances; each new ScannerDecode resets it to
     * unknown, so the next getScannerCodeType detects again.
     */
    private static int mScannerType;
    private Context mContext;
    private SoftwareScanCode mSoftwareScanCode;

    public ScannerDecode(Context context){
        Log.d(TAG, "hcdpos.jar Version: " + Values.getSDKVersion());
        mContext = context;
        mSoftwareScanCode = new SoftwareScanCode(mContext);
        mScannerType = ScannerDecodeValues.SCANNERCODE_TYPE_UNKNOWN;
    }

    public boolean isSoftwareDecodeScanner(){
        if(ScannerDecodeValues.SCANNERCODE_TYPE_SOFTWARE == getScannerCodeType()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Detects once and then returns the cached value; only SoftwareDecodeScanner is asked, so any
     * other answer counts as hardware.
     */
    public int getScannerCodeType(){
        if(mScannerType != ScannerDecodeValues.SCANNERCODE_TYPE_UNKNOWN){
            return mScannerType;
        }
        if(SoftwareDecodeScanner.isSoftwareDecodeScanner()){
            mScannerType = ScannerDecodeValues.SCANNERCODE_TYPE_SOFTWARE;
        }else{
            mScannerType = ScannerDecodeValues.SCANNERCODE_TYPE_HARDWARE;
        }
        Log.d(TAG, "getScannerCodeType mScannerType: " + mScannerType);
        return mScannerType;
    }

    /**
     * Uses isSupportScanner and isSupportHWScanner, not getScannerCodeType; software is chosen
     * first when both report support.
     */
    public void startScanCode(ScannerDecode.ScannerValueListener listener){
        if(isSupportScanner()){
            Log.d(TAG, "startScanCode Software Scanner");
            mSoftwareScanCode.startSoftwareScanCode(listener);
        }else if(isSupportHWScanner()){
            Log.d(TAG, "startScanCode Hardware Scanner");
            HardwareScanCode.startHardwareScanCode(listener);
        }else{
            Log.d(TAG, "startScanCode Unknown Scanner, not support.");
        }
    }

    /**
     * Takes the same branch order as startScanCode, so it stops the back end that was started as
     * long as the property and TTY node are unchanged.
     */
    public void stopScanCode(){
        if(isSupportScanner()){
            Log.d(TAG, "stopScanCode Software Scanner");
            mSoftwareScanCode.stopSoftwareScanCode();
        }else if(isSupportHWScanner()){
            Log.d(TAG, "stopScanCode Hardware Scanner");
            HardwareScanCode.stopHardwareScanCode();
        }else{
            Log.d(TAG, "stopScanCode Unknown Scanner, not support.");
        }
    }

    /**
     * Only the software back end has a trigger; on other devices this just logs.
     */
    public void doScanTrigger(){
        if(isSupportScanner()){
            Log.d(TAG, "doScanTrigger Software Scanner");
            mSoftwareScanCode.doSoftwareScanTrigger();
        }else{
            Log.d(TAG, "doScanTrigger Unknown Scanner, not support.");
        }
    }

    public void startSoftwareScanCode(ScannerDecode.ScannerValueListener listener,
                                      int showType, SurfaceTexture texture, SurfaceHolder holder,
                                      AssetFileDescriptor fileDescriptor, boolean isPreviewContinous) {
        Log.d(TAG, "startSoftwareScanCode showType " + showType + " previewContinous: " + isPreviewContinous);
        mSoftwareScanCode.startSoftwareScanCode(listener, showType, texture, holder, fileDescriptor, isPreviewContinous);
    }

    public void startSoftwareScanCode(ScannerDecode.ScannerValueListener listener,
                                      int showType, SurfaceTexture texture, SurfaceHolder holder,
                                      AssetFileDescriptor fileDescriptor, boolean isPreviewContinous, int type) {
        Log.d(TAG, "startSoftwareScanCode showType " + showType + " previewContinous: " + isPreviewContinous + " facingType: " + type);
        mSoftwareScanCode.startSoftwareScanCode(listener, showType, texture, holder, fileDescriptor, isPreviewContinous, type);
    }

    /**
     * Decode without preview: SHOW_NULL with the texture, no holder or asset descriptor, and
     * non-continuous preview.
     */
    public void startSoftwareScanCode(ScannerDecode.ScannerValueListener listener, SurfaceTexture texture){
        Log.d(TAG, "startSoftwareScanCode no-preview.");
        mSoftwareScanCode.startSoftwareScanCode(listener, ScannerDecodeValues.SoftwareShowType.SHOW_NULL, texture, null, null, false);
    }

    /**
     * Decode with on-screen preview into the holder, with no texture or asset descriptor.
     */
    public void startSoftwareScanCode(ScannerDecode.ScannerValueListener listener, SurfaceHolder holder){
        Log.d(TAG, "startSoftwareScanCode preview.");
        mSoftwareScanCode.startSoftwareScanCode(listener, ScannerDecodeValues.SoftwareShowType.SHOW_PREVIEW, null, holder, null, false);
    }

    public void startSoftwareScanCode(ScannerDecode.ScannerValueListener listener){
        Log.d(TAG, "startSoftwareScanCode listener.");
        mSoftwareScanCode.startSoftwareScanCode(listener);
    }

    public void stopSoftwareScanCode() {
        Log.d(TAG, "stopSoftwareScanCode");
        mSoftwareScanCode.stopSoftwareScanCode();
    }

    public void releaseSoftwareScanCode() {
        mSoftwareScanCode.doSoftwareScanRelease();
    }

    public void doSoftwareScanTrigger(){
        mSoftwareScanCode.doSoftwareScanTrigger();
    }

    public void enableSoftwareScanBuzzer(boolean isEnable){
        mSoftwareScanCode.enableHardwareBuzzer(isEnable);
    }

    /**
     * Reads the boolean system property, which defaults to false when unset.
     */
    public boolean isSupportScanner(){
        boolean isSupport;
        isSupport = SystemProperties.getBoolean("ro.rk.hw.sw_scanner", false);
        return isSupport;
    }
    /**
     * Reports support unless Nodes.getScannerTTYDevice returns the same object as
     * Values.STRING_NOT_SUPPORT; == compares references.
     */
    public boolean isSupportHWScanner(){
        boolean isSupport;

        if(Values.STRING_NOT_SUPPORT == Nodes.getScannerTTYDevice()){
            isSupport = false;
        }else{
            isSupport = true;
        }

        return isSupport;
    }
}
