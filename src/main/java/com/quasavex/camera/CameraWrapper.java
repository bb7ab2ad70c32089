package com.quasavex.camera;

import android.view.View;

import com.quasavex.util.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera abstraction used by the decoder; callers open the camera before starting the preview and
 * decoding, and release it when done.
 */
public interface CameraWrapper {

    /**
     * Opens the camera device, then starts it. This will determine which camera
     * will be used, finds the most suitable resolution and then creates a preview layout.
     *
     * @return true if the camera was opened, false otherwise
     */
    boolean openCamera();

    /**
     * Starts displaying the preview.
     */
    void startCameraPreview();

    /**
     * Stops the preview. If keepPreview is false, the preview view will be removed.
     *
     * @param keepPreview whether delete the view or keep it
     */
    void stopCameraPreview(boolean keepPreview);

    /**
     * Release occupied resources of the camera and optionally the preview view.
     *
     * @param keepPreview whether delete the view or keep it
     */
    void releaseCamera(boolean keepPreview);

    /**
     * @param cameraType the type of the camera
     * @return true if the camera exists and has succeeded opening
     */
    boolean setCameraType(CameraType cameraType);

    /**
     * Sets the torch mode if the device has a torch. Otherwise, do nothing.
     *
     * @param on true if you want torch, false otherwise
     */
    void setTorch(boolean on);

    /**
     * @return true if the device has a camera torch
     */
    boolean hasTorch();

    /**
     * Sets the focus mode. If fixed mode is selected, {@link #setFocusDistance()}
     * must be called to determine which distance is desired.
     */
    boolean setFocus(Focus focus);

    /**
     * @param focus the desired focus mode
     * @return true if the supplied focus mode is supported, false otherwise
     */
    boolean isFocusModeSupported(Focus focus);

    /**
     * Sets the focal distance from the camera. The value depends on the specific device,
     * but should be a value between  0 and the maximum value of the distance range.
     */
    void setFocusDistance();

    /**
     * Sets the resolution the decoder should use. This may
     * affect reading performance. Can be different than the camera's
     * video size.
     *
     * @param decoderResolution the desired resolution
     */
    void setDecoderResolution(Resolution decoderResolution);

    /**
     * @return the aggregated list of supported resolution of the specific camera
     */
    List<Size> getSupportedResolution();

    /**
     * Starts the scan mode.
     */
    void startDecoding();

    /**
     * Stops the scan mode.
     */
    void stopDecoding();

    /**
     * When auto_wb is true the camera chooses white balance; currentWBValue is expected to be one
     * of getSupportedWhiteBalance().
     */
    void setWhiteBalance(boolean auto_wb, String currentWBValue);

    String[] getSupportedWhiteBalance();

    void setExposureCompensation();

    /**
     * Returned as a range array; the exposure value in real units is an index in this range times
     * getExposureStep().
     */
    int[] getExposureCompensationRange();

    float getExposureStep();

    float getExposureValue();

    void setFixedExposureTime();

    long getFixedExposureTime();

    /**
     * Bounds for setFixedExposureTime, meaningful only when isFixedExposureModeSupported() is
     * true.
     */
    long[] getFixedExposureTimeRange();

    boolean isFixedExposureModeSupported();

    void setSensitivityBoost();

    ArrayList<String> getSensitivityBoost();

    String getSensitivityBoostValue();

    /**
     * Gives the focus distance range that setFocusDistance values must fall within.
     */
    float[] getFocusDistance();

    /**
     * The zoomRatio argument should lie within getZoomRatios() and not exceed getMaxZoom().
     */
    void setCameraZoom(boolean enable, float zoomRatio);

    float[] getZoomRatios();

    float getMaxZoom();

    boolean isZoomSupported();

    String getCurrentFocusMode();

    Size getPreviewSize();

    /* Get the simple view of the preview surface */
    View getCameraPreview();

    /**
     * @return the required rotation of the preview image relative to the camera
     */
    int getDisplayOrientationWrtCamera();

    /**
     * @param type the desired facing type
     * @return true if type exists
     */
    boolean isCameraTypeSupported(CameraType type);

    /**
     * @param width
     * @param height
     * @return the closest camera supported resolution of width and height
     */
    Size getClosestPreviewSize(int width, int height);
}
