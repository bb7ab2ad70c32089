/*
 * Stand-in for ...softwaredecode.camera.CameraManager of the HCD device SDK (hcdpos.jar, on no
 * registry). Written from its callers SoftwareScanCode and CaptureActivityHandler: open/close the
 * scan camera and tell whether it is open. This stand-in keeps only the open state (a device
 * without the scan camera module cannot open it: openDriver fails when no camera id exists).
 */
package com.lanrolor.hcdpos.scannermanager.scannerdecode.softwaredecode.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
    private boolean open;
    private boolean previewing;

    public CameraManager(Context context) {
    }

    public synchronized boolean isOpen() {
        return open;
    }

    /**
     * showType 1 off-screen texture, 2 surface holder; cameraId -1 lets this pick (the first camera);
     * false when the camera id does not exist.
     * IOException when the preview target cannot be set (as the camera API reports it).
     */
    @SuppressWarnings("deprecation")
    public synchronized boolean openDriver(int showType, SurfaceTexture texture, SurfaceHolder holder, int cameraId) throws IOException {
        if (Math.max(cameraId, 0) >= Camera.getNumberOfCameras()) {
            return false;
        }
        open = true;
        return true;
    }

    public synchronized void closeDriver() {
        previewing = false;
        open = false;
    }

    public synchronized void startPreview() {
        previewing = open;
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }
}
