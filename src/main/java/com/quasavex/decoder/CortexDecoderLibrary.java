/*
 * Keeps one decoder per process, created lazily by sharedObject, which runs SymbologyTypeMapper's
 * two load calls before the first instance exists. Licence calls store a status and notify the
 * licence callback. doDecode checks that status before every frame, hands the frame to the native
 * decoder, and turns its result array into a callback with text and symbology. Settings go
 * straight to the native side through the static CRD_Set, so they work with or without an
 * instance.
 */
package com.quasavex.decoder;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.quasavex.licensing.LicenseCallback;
import com.quasavex.licensing.LicenseStatusCode;
import com.quasavex.symbology.SymbologyType;
import com.quasavex.util.Utilities;

import java.nio.ByteBuffer;

import cortexdecoder.CortexDecoderNative;

/**
 * The camera barcode decoder: one shared object per process. Decoding needs a licence, activated
 * online with a key or loaded from a licence file; without one every frame reports a failed decode.
 * Results go to the {@link CortexDecoderLibraryCallback}, licence outcomes to the
 * {@link LicenseCallback}.
 */
public class CortexDecoderLibrary {
    private static final String TAG = "CortexDecoderLibrary";

    /** Decoder features a licence may include (see Utilities.getLicensedPerformanceSet). */
    public enum CD_PerformanceType {
        CD_PerformanceType_LOW_CONTRAST,
        CD_PerformanceType_MULTICODE,
        CD_PerformanceType_DPM,
        CD_PerformanceType_PARSE_DL,
        CD_PerformanceType_PARSE_GS1,
        CD_PerformanceType_PARSE_UDI,
        CD_PerformanceType_VERIFIER
    }

    /** Decoder properties set by the methods below. */
    static final int PROP_LOW_CONTRAST = 300;
    static final int PROP_ROI_WIDTH = 301;
    static final int PROP_ROI_HEIGHT = 302;

    /**
     * Set only by sharedObject and cleared only by closeSharedObject, both under the class lock.
     */
    private static CortexDecoderLibrary sharedObject;

    private final Context context;
    private final String cameraMode;
    private CortexDecoderLibraryCallback callback;
    private LicenseCallback licenseCallback;
    private boolean vibrateOnScan;
    /**
     * Starts invalid, so doDecode reports failure until a licence call returns a better status.
     */
    private LicenseStatusCode licenseStatus = LicenseStatusCode.LicenseStatus_LicenseInvalid;

    private CortexDecoderLibrary(Context context, String cameraMode) {
        // The instance outlives any single screen, so it keeps the application context when there
        // is one and the given context otherwise.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.cameraMode = cameraMode;
    }

    /** The process-wide decoder; cameraMode "nocamera" means frames are fed by the caller. */
    public static synchronized CortexDecoderLibrary sharedObject(Context context, String cameraMode) {
        // Later calls return the first instance and ignore their arguments, so the first caller
        // fixes the context and camera mode.
        if (sharedObject == null) {
            SymbologyTypeMapper.loadCortexDecoderLibrary();
            SymbologyTypeMapper.loadRusLibrary();
            sharedObject = new CortexDecoderLibrary(context, cameraMode);
        }
        return sharedObject;
    }

    public void closeSharedObject() {
        // The singleton is cleared only if it is still this instance, so a stale handle cannot
        // drop a newer one. Callbacks are then dropped, so no results or licence events are
        // delivered unless they are set again.
        synchronized (CortexDecoderLibrary.class) {
            if (sharedObject == this) {
                sharedObject = null;
            }
        }
        callback = null;
        licenseCallback = null;
    }

    public void setCallback(CortexDecoderLibraryCallback callback) {
        this.callback = callback;
    }

    public void setLicenseCallback(LicenseCallback licenseCallback) {
        this.licenseCallback = licenseCallback;
    }

    public void enableVibrateOnScan(boolean enable) {
        this.vibrateOnScan = enable;
    }

    public boolean isLicenseActivated() {
        return licenseStatus != LicenseStatusCode.LicenseStatus_LicenseInvalid;
    }

    public boolean isLicenseExpired() {
        return licenseStatus == LicenseStatusCode.LicenseStatus_LicenseExpired;
    }

    /** Online activation; the outcome goes to the licence callback. */
    public void activateLicense(String key) {
        // The native response code is mapped to a status before it is stored, and the licence
        // callback fires synchronously on this thread.
        setLicenseStatus(Utilities.convertLicenseResponseCodeToLicenseStatusCode(CortexDecoderNative.activateLicense(key)));
    }

    /** Activation from a licence file's content (null or empty counts as invalid). */
    public LicenseStatusCode loadLicenseFile(String licenseContent) {
        // Null or empty content skips the native loader but still passes through the same mapping
        // and callback.
        int code = licenseContent == null || licenseContent.isEmpty()
                ? CortexDecoderNative.LICENSE_INVALID : CortexDecoderNative.loadLicenseFile(licenseContent);
        setLicenseStatus(Utilities.convertLicenseResponseCodeToLicenseStatusCode(code));
        return licenseStatus;
    }

    private void setLicenseStatus(LicenseStatusCode status) {
        licenseStatus = status;
        Log.i(TAG, "license status " + status);
        // Copied to a local so a concurrent closeSharedObject cannot null it between the check and
        // the call.
        LicenseCallback cb = licenseCallback;
        if (cb != null) {
            cb.onActivationResult(status);
        }
    }

    public void lowContrastDecodingEnabled(boolean enable) {
        CRD_Set(PROP_LOW_CONTRAST, enable ? 1 : 0);
    }

    public void regionOfInterestWidth(int width) {
        CRD_Set(PROP_ROI_WIDTH, width);
    }

    public void regionOfInterestHeight(int height) {
        CRD_Set(PROP_ROI_HEIGHT, height);
    }

    /**
     * Decodes one frame (grey/luminance plane first). Without a valid, unexpired licence nothing
     * is decoded and the callback hears of a failed decode.
     */
    public void doDecode(ByteBuffer frame, int width, int height, int stride) {
        CortexDecoderLibraryCallback cb = callback;
        // An expired licence blocks decoding even though isLicenseActivated returns true for it.
        if (!isLicenseActivated() || isLicenseExpired()) {
            if (cb != null) {
                cb.barcodeDecodeFailed(false);
            }
            return;
        }
        // The native decode runs even when no callback is set; its result is then simply dropped.
        Object[] result = CortexDecoderNative.decode(frame, width, height, stride);
        if (cb == null) {
            return;
        }
        if (result == null) {
            cb.barcodeDecodeFailed(false);
            return;
        }
        // Vibration happens only on a successful decode with a callback present, and before the
        // result is delivered.
        if (vibrateOnScan) {
            vibrate();
        }
        // Index 0 holds the symbology code as an Integer and index 1 the decoded text; the code is
        // mapped to a SymbologyType here.
        cb.receivedDecodedData((String) result[1], SymbologyTypeMapper.getSymbologyType((Integer) result[0]));
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Skips quietly on devices without a vibrator; otherwise it pulses for 100 ms at default
        // strength.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    public static String stringFromSymbologyType(SymbologyType symbologyType) {
        return Utilities.stringFromSymbologyType(symbologyType);
    }

    /**
     * Static, so settings can be pushed before any shared instance exists; the native call's int
     * result is returned unchanged.
     */
    public static int CRD_Set(int property, int value) {
        return CortexDecoderNative.setProperty(property, value);
    }

    public static int CRD_Set(int property, ByteBuffer value) {
        return CortexDecoderNative.setProperty(property, value);
    }
}
