/*
 * Stand-in for ...softwaredecode.CaptureActivityHandler of the HCD device SDK (hcdpos.jar; the
 * camera decode loop is not in the tree and on no registry). Written from its caller
 * SoftwareScanCode: constructed with the decode formats/hints, the camera and the listener, and
 * quitSynchronously(). The camera decoder engine itself is a device part; this stand-in runs the
 * loop without frames, so it never reports a result.
 */
package com.lanrolor.hcdpos.scannermanager.scannerdecode.softwaredecode;

import android.os.Handler;
import android.os.Looper;

import com.keruyun.dimbarcode.BarcodeFormat;
import com.keruyun.dimbarcode.DecodeHintType;
import com.lanrolor.hcdpos.scannermanager.scannerdecode.softwaredecode.camera.CameraManager;

import java.util.Map;
import java.util.Vector;

public final class CaptureActivityHandler extends Handler {

    public interface DecodeSuccessListener {
        void handleDecodeResult(String result);
    }

    private final CameraManager cameraManager;
    private final DecodeSuccessListener listener;
    private volatile boolean running = true;

    public CaptureActivityHandler(Vector<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> decodeHints,
                                  String characterSet, CameraManager cameraManager, boolean previewContinuous,
                                  DecodeSuccessListener listener) {
        super(Looper.getMainLooper());
        this.cameraManager = cameraManager;
        this.listener = listener;
        cameraManager.startPreview();
    }

    public boolean isRunning() {
        return running;
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        removeCallbacksAndMessages(null);
    }
}
