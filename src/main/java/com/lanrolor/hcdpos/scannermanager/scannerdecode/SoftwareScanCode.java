/*
 * Drives a camera-based barcode scan. It opens the camera through CameraManager and attaches a
 * CaptureActivityHandler, which reports decoded text back through handleDecodeResult. Each result
 * then triggers a beep, flags the buzzer thread and goes to the caller's ScannerValueListener. A
 * start call sets up the listener, scanner LED, camera, beep player and background buzzer thread;
 * release closes the handler and camera and turns the LED off, and stop also ends the buzzer
 * thread. In single-shot mode each decode closes the camera, and doSoftwareScanTrigger reopens it
 * on an off-screen texture for the next scan.
 */
package com.lanrolor.hcdpos.scannermanager.scannerdecode;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.lanrolor.hcdpos.scannermanager.scannerdecode.softwaredecode.CaptureActivityHandler;
import com.lanrolor.hcdpos.scannermanager.scannerdecode.softwaredecode.camera.CameraManager;
import com.lanrolor.hcdpos.utils.Nodes;
import com.lanrolor.hcdpos.utils.Util;
import com.keruyun.dimbarcode.BarcodeFormat;
import com.keruyun.dimbarcode.DecodeHintType;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;

public class SoftwareScanCode implements CaptureActivityHandler.DecodeSuccessListener {

    private static final String TAG = "HCDPOSJAR.SoftwareScanCode";
    /**
     * Test switches and the message codes that the test handler at the end turns into fixed result
     * strings through handleDecode.
     */
    public static final boolean SOFTWARE_SCAN_TEST_OPEN_CLOSE_ONLY = false;
    public static final String SOFTWARE_SCAN_TEST_OPEN_CLOSE_ONLY_RESULT = "Just test open and close camera only.";
    private static int SOFTWARE_SCAN_TEST_OPEN_CLOSE_CAMERA = 101;
    public static final boolean SOFTWARE_START_STOP_PREVIEW_ONLY = false;
    public static final String SOFTWARE_START_STOP_PREVIEW_ONLY_RESULT = "Just test start and stop preview only.";
    private static int SOFTWARE_SCAN_TEST_START_STOP_PREVIEW = 102;
    public static final boolean SOFTWARE_SCAN_TEST_FORCE_PREVIEW_CONTINOUS = false;

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    /**
     * Returns null until initCamera has built the decode handler, and again after any release.
     */
    public android.os.Handler getHandler() {
        return mCaptureActivityHandler;
    }

    private CameraManager mCameraManager;
    private CaptureActivityHandler mCaptureActivityHandler;
    /**
     * When true the camera stays open after a decode; when false handleDecode closes it and
     * another trigger is needed.
     */
    private boolean mPreviewContinous;

    public boolean getPreviewContinous() {
        return mPreviewContinous;
    }

    private boolean mBuzzedEnable = true;

    public boolean getBuzzedEnable() {
        return mBuzzedEnable;
    }

    /**
     * Set by handleDecode and cleared either by the buzzer thread after it handles one ring or by
     * stopSoftwareScanCode.
     */
    private boolean buzzerThreadRing = false;
    private Context mContext;
    private ScannerDecode.ScannerValueListener mScannerValueListener;
    private ScannerBuzzerThread mScannerBuzzerThread;

    private Vector<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;

    public SoftwareScanCode(Context context) {
        mContext = context;
    }

    // showType 1 = SHOW_NULL (off-screen texture), 2 = SHOW_PREVIEW (surface holder)
    public boolean initCamera(int showType, SurfaceTexture surfaceTexture, SurfaceHolder surfaceHolder, boolean previewContinous, int open_id) {
        // Rejects any show type other than the two known ones, and a missing surface for the
        // chosen type, returning false before touching the camera.
        if ((1 != showType) && (2 != showType)) {
            Log.e(TAG, "initCamera showType unknown. Error return!!!");
            return false;
        }
        if ((1 == showType) && (null == surfaceTexture)) {
            Log.e(TAG, "initCamera Type->SHOW_NULL but surfaceTexture is null. Error return!!!");
            return false;
        }
        if ((2 == showType) && (null == surfaceHolder)) {
            Log.e(TAG, "initCamera Type->SHOW_PREVIEW but surfaceHolder is null. Error return!!!");
            return false;
        }
        boolean success;
        int tryNum = 0;

        // Makes up to three attempts. A successful attempt breaks out with tryNum still below 3,
        // so success becomes true; for example, failures on tries 0 and 1 and an open camera on
        // try 2 break with tryNum 2. Three failures leave tryNum at 3 and the method returns
        // false.
        do {
            Log.d(TAG, "initCamera try num: " + tryNum);
            try {
                mPreviewContinous = previewContinous;
                // The manager is reused across calls; openDriver is skipped only when the camera
                // is already open.
                if (null == mCameraManager) {
                    mCameraManager = new CameraManager(mContext);
                }
                if (!mCameraManager.isOpen()) {
                    if (!mCameraManager.openDriver(showType, surfaceTexture, surfaceHolder, open_id)) {
                        Log.w(TAG, "initCamera openDriver fail. Error return!!! num: " + tryNum);
                    } else {
                        Log.d(TAG, "initCamera openDriver success.");
                    }
                } else {
                    Log.w(TAG, "initCamera while camera already open.");
                }

                // Success is judged by isOpen rather than by the openDriver result, so a camera
                // left open by an earlier call also counts.
                if (mCameraManager.isOpen()) {
                    Log.d(TAG, "initCamera double check camera is open");
                    // The handler is built once per open camera and given this object as its
                    // decode listener, so decodes arrive in handleDecodeResult.
                    if (null == mCaptureActivityHandler) {
                        mCaptureActivityHandler = new CaptureActivityHandler(decodeFormats, decodeHints, characterSet, mCameraManager, previewContinous, SoftwareScanCode.this);
                    }
                    break;
                } else {
                    Log.w(TAG, "initCamera double check camera is not open!");
                }
            } catch (IOException ioe) {
                Log.w(TAG, "initCamera() IOException: " + ioe);
            } catch (RuntimeException e) {
                Log.w(TAG, "initCamera() RuntimeException: " + e);
            }

            // Failed attempt: release everything and retry after a short pause
            Log.w(TAG, "initCamera openDriver fail. num: " + tryNum);
            // Dropping both objects makes the next attempt build a fresh manager and handler
            // instead of reusing a half-opened one. Camera exceptions are caught above, so they
            // also lead here.
            doSoftwareScanDriverRelease();
            tryNum++;
            SystemClock.sleep(500);
        } while (tryNum < 3);
        success = (tryNum < 3) ? true : false;

        if (success) {
            Log.d(TAG, "initCamera() Success!");
        } else {
            Log.d(TAG, "initCamera() Fail!");
        }
        return success;
    }

    /**
     * Quits the handler before closing the driver because the handler was built around
     * mCameraManager; nulling both lets initCamera start over.
     */
    private void doSoftwareScanDriverRelease() {
        if (null != mCaptureActivityHandler) {
            mCaptureActivityHandler.quitSynchronously();
            mCaptureActivityHandler = null;
        }
        if (null != mCameraManager) {
            mCameraManager.closeDriver();
            mCameraManager = null;
        }
    }

    private final int TRIGGER_ACTIVE_TIMES = 100;
    private final int BUZZER_ACTIVE_TIMES = 100;
    private final int BUZZER_THREAD_INTERVAL = 60;
    private MediaPlayer mMediaPlayer;
    /**
     * Used as the beep only when no asset beep was loaded, since initBeepSoundSystem does nothing
     * once mMediaPlayer exists.
     */
    private String beepPathInSystem = "/system/etc/scanner_beep.mp3";

    /**
     * Reached from handleDecodeResult and from the test handler. In single-shot mode the camera is
     * closed before the beep and result delivery, so the handler produces no further decodes.
     */
    public void handleDecode(String resultIn) {

            buzzerThreadRing = true;
            if (!mPreviewContinous) {
                doSoftwareScanRelease();
            }
            playBeepSound();
            onResultHandler(resultIn);

    }

    private void onResultHandler(String resultIn) {
        // A null or empty result shows a toast instead of reaching the listener.
        if (TextUtils.isEmpty(resultIn)) {
            Toast.makeText(mContext, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            mScannerValueListener.onScannerValue(resultIn);
        }
    }

    /**
     * The beep and buzzer thread are set up whatever initCamera returns, and open_id -1 is passed
     * to openDriver as is.
     */
    public void startSoftwareScanCode(ScannerDecode.ScannerValueListener scannerValueListener, int showType, SurfaceTexture surfaceTexture, SurfaceHolder surfaceHolder, AssetFileDescriptor beepAssetFileDescriptor, boolean previewContinous) {
        mScannerValueListener = scannerValueListener;
        if ((1 != showType) && (2 != showType)) {
            Log.e(TAG, "startSoftwareScanCode showType unknown. Error return!!!");
            return;
        }
        doHardwareLed(true);
        initCamera(showType, surfaceTexture, surfaceHolder, previewContinous, -1);
        // The asset beep is tried first; if it loads, the system-file call that follows finds
        // mMediaPlayer already set and keeps it.
        if (null != beepAssetFileDescriptor) {
            initBeepSound(beepAssetFileDescriptor);
        }
        initBeepSoundSystem(beepPathInSystem);
        // One buzzer thread serves repeated starts, and the isAlive check keeps a running thread
        // from being started twice.
        if (null == mScannerBuzzerThread) {
            mScannerBuzzerThread = new ScannerBuzzerThread();
        }
        if ((null != mScannerBuzzerThread) && (!mScannerBuzzerThread.isAlive())) {
            mScannerBuzzerThread.start();
        }
    }

    /**
     * Same as the overload above, but passes the caller's camera id through to openDriver.
     */
    public void startSoftwareScanCode(ScannerDecode.ScannerValueListener scannerValueListener, int showType, SurfaceTexture surfaceTexture, SurfaceHolder surfaceHolder, AssetFileDescriptor beepAssetFileDescriptor, boolean previewContinous, int open_id) {
        mScannerValueListener = scannerValueListener;
        if ((1 != showType) && (2 != showType)) {
            Log.e(TAG, "startSoftwareScanCode showType unknown. Error return!!!");
            return;
        }
        doHardwareLed(true);
        initCamera(showType, surfaceTexture, surfaceHolder, previewContinous, open_id);
        if (null != beepAssetFileDescriptor) {
            initBeepSound(beepAssetFileDescriptor);
        }
        initBeepSoundSystem(beepPathInSystem);
        if (null == mScannerBuzzerThread) {
            mScannerBuzzerThread = new ScannerBuzzerThread();
        }
        if ((null != mScannerBuzzerThread) && (!mScannerBuzzerThread.isAlive())) {
            mScannerBuzzerThread.start();
        }
    }


    private SurfaceTexture mSurfaceTexture;

    /**
     * Scans without a visible preview in single-shot mode and with no asset beep, using a
     * SurfaceTexture with texture name 10 as the off-screen target.
     */
    public void startSoftwareScanCode(ScannerDecode.ScannerValueListener scannerValueListener) {
        mScannerValueListener = scannerValueListener;
        if (null == mSurfaceTexture) {
            mSurfaceTexture = new SurfaceTexture(10);
        }
        doHardwareLed(true);
        initCamera(1, mSurfaceTexture, null, false, -1);
        initBeepSoundSystem(beepPathInSystem);
        if (null == mScannerBuzzerThread) {
            mScannerBuzzerThread = new ScannerBuzzerThread();
        }
        if ((null != mScannerBuzzerThread) && (!mScannerBuzzerThread.isAlive())) {
            mScannerBuzzerThread.start();
        }
    }

    /**
     * Only reopens the camera and turns the LED on; a start call must already have set up the
     * listener, beep and buzzer thread.
     */
    public void restartSoftwareScanCode() {
        if (null == mSurfaceTexture) {
            mSurfaceTexture = new SurfaceTexture(10);
        }
        doHardwareLed(true);
        initCamera(1, mSurfaceTexture, null, false, -1);
    }

    /**
     * Unlike the retry cleanup in initCamera, this also turns the LED off and drops the off-screen
     * texture, so the next restart creates a new one.
     */
    public void doSoftwareScanRelease() {
        doHardwareLed(false);
        if (null != mCaptureActivityHandler) {
            mCaptureActivityHandler.quitSynchronously();
            mCaptureActivityHandler = null;
        }
        if (null != mCameraManager) {
            mCameraManager.closeDriver();
            mCameraManager = null;
        }
        if (null != mSurfaceTexture) {
            mSurfaceTexture = null;
        }
    }

    /**
     * Resets the buzzer switch to enabled and clears any pending ring before ending the thread;
     * nulling the thread lets the next start create a new one.
     */
    public void stopSoftwareScanCode() {
        mBuzzedEnable = true;
        doSoftwareScanRelease();
        buzzerThreadRing = false;
        if (null != mScannerBuzzerThread) {
            mScannerBuzzerThread.interrupt();
            mScannerBuzzerThread = null;
        }
    }

    /**
     * Only single-shot mode needs this, because the last decode closed the camera. The camera is
     * released again, given 100 ms, and reopened off-screen. In continuous mode the call does
     * nothing.
     */
    public void doSoftwareScanTrigger() {
        if (!mPreviewContinous) {
            doSoftwareScanRelease();
            SystemClock.sleep(100);
            restartSoftwareScanCode();
        }
    }

    /**
     * Rewinds the player after each beep so the next start plays from the beginning.
     */
    private MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (mMediaPlayer != null && mMediaPlayer.getCurrentPosition() != 0)
                mMediaPlayer.seekTo(0);
        }
    };

    private void initBeepSound(AssetFileDescriptor beepTmpAssetFileDescriptor) {
        // Does nothing if a player already exists. The descriptor is closed once its data source
        // is set; on IOException the player is dropped so the system-file beep can still be tried.
        if ((null != beepTmpAssetFileDescriptor) && (null == mMediaPlayer)) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(beepListener);
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(beepTmpAssetFileDescriptor.getFileDescriptor(), beepTmpAssetFileDescriptor.getStartOffset(), beepTmpAssetFileDescriptor.getLength());
                beepTmpAssetFileDescriptor.close();
                mMediaPlayer.prepare();
            } catch (IOException ioe) {
                mMediaPlayer = null;
            }
        }
    }

    private void initBeepSoundSystem(String beep_pathSystem) {
        // Catches any exception, not only IOException, and leaves mMediaPlayer null, in which case
        // playBeepSound stays silent.
        if ((null != beep_pathSystem) && (null == mMediaPlayer)) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(beepListener);
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(beep_pathSystem);
                mMediaPlayer.prepare();
            } catch (Exception ioe) {
                mMediaPlayer = null;
            }
        }
    }

    private void playBeepSound() {
        if (null != mMediaPlayer) {
            mMediaPlayer.start();
        }
    }

    /**
     * Waits 100 ms only when the buzzer is disabled; with it enabled the call returns at once.
     */
    private void doHardwareScanBuzzer() {
        if (!mBuzzedEnable) {
            SystemClock.sleep(100);
        }
    }

    private class ScannerBuzzerThread extends Thread {

        @Override
        public void run() {
            super.run();
            // Polls the shared ring flag every 60 ms. SystemClock.sleep keeps the interrupt
            // status, so the interrupt from stopSoftwareScanCode ends the loop at the next check.
            while (!isInterrupted()) {
                if (true == buzzerThreadRing) {
                    doHardwareScanBuzzer();
                    buzzerThreadRing = false;
                }
                SystemClock.sleep(BUZZER_THREAD_INTERVAL);
            }
        }
    }

    /**
     * Drives both the LED trigger GPIO, on devices that report support for it, and the LED flicker
     * setting.
     */
    private void doHardwareLed(boolean isOn) {
        doLedTrigger(isOn);
        Util.doSetScannerLedFlicker(isOn);
    }

    private static void doLedTrigger(boolean isOn) {
        if (Util.isSupportScannerLedTrigger()) {
            Util.SetGpio(Nodes.getScannerLedTrigger(), isOn);
        }
    }

    /**
     * Read by doHardwareScanBuzzer; stopSoftwareScanCode sets it back to true.
     */
    public void enableHardwareBuzzer(boolean buzzerEnable) {
        if (buzzerEnable) {
            mBuzzedEnable = true;
        } else {
            mBuzzedEnable = false;
        }
    }


    @Override
    public void handleDecodeResult(String result) {
        handleDecode(result);
    }

    /**
     * Maps the two test codes to handleDecode with their fixed result strings, so a test run takes
     * the same release, beep and listener path as a real decode.
     */
    private Handler mSoftwareScanCodeTestHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SOFTWARE_SCAN_TEST_OPEN_CLOSE_CAMERA) {
                handleDecode(SOFTWARE_SCAN_TEST_OPEN_CLOSE_ONLY_RESULT);
            } else if (msg.what == SOFTWARE_SCAN_TEST_START_STOP_PREVIEW) {
                handleDecode(SOFTWARE_START_STOP_PREVIEW_ONLY_RESULT);
            } else {
                Log.d(TAG, "SoftwareScanCodeTestHandle handleMessage unknown.");
            }
        }
    };
}
