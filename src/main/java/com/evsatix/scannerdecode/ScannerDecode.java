/*
 * Scans barcodes from live preview frames of the back camera through the legacy Camera API, using
 * one reused buffer that paces decoding. The constructor opens the camera at 320x240 NV21 and
 * starts an off-screen preview with a buffer callback, then prepares the decoder and its license.
 * Each delivered frame goes through onPreviewFrame to doDecode. A failed decode re-queues the
 * buffer for the next frame, while a hit writes "3 1" to the io-ctl device file and reports the
 * text to the listener. startScanning writes "3 0" and queues the buffer again; stopScanCode
 * releases the camera and then closes the decoder.
 */
package com.evsatix.scannerdecode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.opengl.GLES11Ext;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.quasavex.decoder.CortexDecoderLibrary;
import com.quasavex.decoder.CortexDecoderLibraryCallback;
import com.quasavex.licensing.LicenseCallback;
import com.quasavex.licensing.LicenseStatusCode;
import com.quasavex.symbology.SymbologyType;
import com.quasavex.util.Codewords;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ScannerDecode implements CortexDecoderLibraryCallback, LicenseCallback {
    public static final String TAG = "lxs";
    private Context mContext;
    private CortexDecoderLibrary mCortexDecoderLibrary;

    public interface ScannerValueListener {
        void onScannerValue(String value, int type);
    }

    /**
     * Set only by the startSoftwareScanCode overloads; results that arrive before either call are
     * not reported.
     */
    private ScannerValueListener listener;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    private ProcessCameraProvider cameraProvider;
    private PreviewView mPreviewView;
    private CameraSelector cameraSelector;
    private Preview preview;
    private ImageCapture imageCapture;
    private ImageAnalysis imageAnalyzer;
    private File file;
    private ImageCapture.OutputFileOptions outputFileOptions;
    private Executor executor = Executors.newSingleThreadExecutor();
    private Boolean mflag = false;

    public ScannerDecode(Context context) {
        super();
        this.mContext = context;
        // The camera must be open before setCallback, which uses mCamera.
        camerainit();
        setCallback();
        mCortexDecoderLibrary = CortexDecoderLibrary.sharedObject(this.mContext, "nocamera");
        mCortexDecoderLibrary.setCallback(this);
        mCortexDecoderLibrary.setLicenseCallback(this);
        mCortexDecoderLibrary.enableVibrateOnScan(true);
        // Unlike the check in Decode, this one never starts scanning; it only loads the license
        // file when no license is activated.
        startScanningAndDecodingcheck();
    }

    /**
     * Stores the listener, then writes "3 0" and queues the preview buffer so that the next frame
     * reaches onPreviewFrame.
     */
    public void startSoftwareScanCode(ScannerValueListener listener) {
        this.listener = listener;
        startScanning();
    }


    /**
     * Only stores the listener and the view; no scanning starts and no buffer is queued.
     */
    public void startSoftwareScanCode(ScannerValueListener listener, PreviewView mPreviewView) {

        this.listener = listener;
        this.mPreviewView = mPreviewView;
    }

    private void startScanningAndDecodingcheck() {
        if (mCortexDecoderLibrary.isLicenseActivated()) {
            if (mCortexDecoderLibrary.isLicenseExpired())
                Log.i(TAG, "License isLicenseExpired");
            else {
                Log.i(TAG, "License is Activated");
            }

        } else {
            Log.i(TAG, "License is not Activated");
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
        // Passes whatever read returns, with line breaks removed.
        mCortexDecoderLibrary.loadLicenseFile(read(sdcardpath));
    }

    /**
     * Joins all lines with no separator. If opening or reading fails, the exception is printed and
     * the text read so far is returned.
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

    /**
     * Uses the same conversion as Decode.decodeImage: one luminance byte per pixel, submitted with
     * stride equal to width. A null bitmap is ignored without a log.
     */
    private void decodeImage(Bitmap bm) {
        if (bm != null) {
            int width = bm.getWidth();
            int height = bm.getHeight();
            int[] intbuffer = new int[width * height];
            byte[] datas = new byte[width * height];
            new ByteArrayOutputStream().toByteArray();
            ByteBuffer buffers = ByteBuffer.allocate(bm.getRowBytes() * bm.getHeight());
            bm.copyPixelsToBuffer(buffers); // copy 到buffer
            buffers.array();
            bm.getPixels(intbuffer, 0, width, 0, 0, width, height);
            // 按 RGB 加权计算灰度
            for (int i = 0; i < datas.length - 1; i++) {
                // Weights out of 1024, so the shift by 10 divides by 1024; pure green gives
                // 255*601>>10 = 149.
                datas[i] = (byte) ((((intbuffer[i] >> 16) & 0xff) * 306 +
                        ((intbuffer[i] >> 8) & 0xff) * 601 +
                        (intbuffer[i] & 0xff) * 117) >> 10);
            }
            //按照jni方式输入数据
            ByteBuffer decodeBuffer = ByteBuffer.allocateDirect(datas.length);
            decodeBuffer.put(datas);
            mCortexDecoderLibrary.doDecode(decodeBuffer, width, height, width);
        }
    }

    @Override
    public void receivedDecodedData(String s, SymbologyType symbologyType) {
        String symbologyname = CortexDecoderLibrary.stringFromSymbologyType(symbologyType);
        // The device file write happens before the listener runs, and the listener gets type 1.
        stopScan();
        if (listener != null)
            listener.onScannerValue(s, 1);
    }

    @Override
    public void receiveBarcodeCorners(int[] ints) {

    }

    @Override
    public void receivedMultipleDecodedData(String[] strings, SymbologyType[] symbologyTypes) {

    }

    /**
     * Re-queuing the buffer after a failure asks for the next frame. After a hit, no buffer is
     * re-queued, so frames stop until startScanning runs. After stopScanCode nothing is re-queued.
     */
    @Override
    public void barcodeDecodeFailed(boolean b) {
        // 重新加入缓存区，继续下一帧解码
        Camera camera = mCamera;
        // Copying the fields into locals keeps the null check and the call on the same values,
        // even if stopScanCode nulls the fields in between.
        byte[] previewData = mPreviewData;
        if (camera != null && previewData != null) {
            camera.addCallbackBuffer(previewData);
        }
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

    /**
     * NV21 at 320x240 uses 12 bits per pixel: 76800 luminance bytes plus 38400 interleaved chroma
     * bytes, 115200 in all. This one buffer serves every frame and must match the preview size set
     * in camerainit.
     */
    private byte[] mPreviewData = new byte[320 * 240 * 3 / 2];

    /**
     * Null before camerainit and after closeCamera.
     */
    private Camera mCamera;
    /**
     * Gives the preview an off-screen target so frames flow without a visible view; released in
     * closeCamera.
     */
    private SurfaceTexture surfaceTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);


    /**
     * Does the same CameraX setup as Scanner.init. It blocks on the provider, binds capture and
     * analysis to the back camera and sends captures to the cache file "decode". If get fails, the
     * exception is printed and the fields after it stay unset.
     */
    private void cameraxinit() {
        try {
            cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
            cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            cameraProvider = cameraProviderFuture.get();
            imageCapture =
                    new ImageCapture.Builder()
                            .build();
            imageAnalyzer =
                    new ImageAnalysis.Builder()
                            .build();
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(((LifecycleOwner) mContext), cameraSelector, imageCapture, imageAnalyzer);
            file = new File(mContext.getExternalCacheDir() + File.separator + "decode");
            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing if a camera is already open. Camera.open throws a RuntimeException when the
     * camera can't be opened, and nothing catches it here, so the constructor fails.
     */
    private void camerainit() {
        if (mCamera == null) {
            mCamera = Camera.open(CameraInfo.CAMERA_FACING_BACK);

            Parameters params = mCamera.getParameters();
            params.setPreviewFormat(ImageFormat.NV21);
            params.setPreviewSize(320, 240);
            params.setPictureFormat(ImageFormat.NV21);
            params.setPictureSize(320, 240);
            params.setZoom(0);
            params.setRotation(0);

            mCamera.setParameters(params);
        }
    }

    /**
     * With setPreviewCallbackWithBuffer, frames arrive only in queued buffers, and each queued
     * buffer carries one frame. Queuing mPreviewData before startPreview therefore lets at most
     * one frame through until the buffer is queued again.
     */
    private void setCallback() {
        try {
            mCamera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.setPreviewCallbackWithBuffer(mPreviewCallback);
        mCamera.addCallbackBuffer(mPreviewData);
        mCamera.startPreview();

    }

    //camera
    public void startScanning() {
        //开启扫码
        setProjectorDirection("3 0");
        // 将mCamera添加缓存区
        mCamera.addCallbackBuffer(mPreviewData);
    }

    /**
     * Once the provider future completes, this runs on the main thread. It unbinds everything and
     * binds only the CameraX preview to mPreviewView, printing any exception.
     */
    private void startPreview() {
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider.unbindAll();
                    cameraProvider.bindToLifecycle(((LifecycleOwner) mContext), cameraSelector, preview);  //绑定生命周期，绑定预览
                    preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    /**
     * Captures one still to the cache file and decodes it on the main executor. It does not
     * repeat, and capture errors are ignored.
     */
    private void takeview() {
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(mContext), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                decodeImage(BitmapFactory.decodeFile(mContext.getExternalCacheDir() + File.separator + "decode"));
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {

            }
        });
    }


    /**
     * Steps run in this order: the device file gets "3 1", the camera is stopped and released, the
     * buffer is dropped, and the decoder is closed last.
     */
    public void stopScanCode() {
        stopScan();

        closeCamera();
        // With mPreviewData null, a later barcodeDecodeFailed re-queues nothing.
        mPreviewData = null;
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The decoder is closed on a separate thread after a 100 ms pause, so
                    // stopScanCode returns without waiting. If the sleep is interrupted,
                    // closeSharedObject is skipped.
                    Thread.sleep(100);
                    mCortexDecoderLibrary.closeSharedObject();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        };
        thread.start();

    }

    /**
     * Runs once for each frame delivered into a queued buffer; here data is mPreviewData, filled
     * by the camera.
     */
    private PreviewCallback mPreviewCallback = new PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // These decoder options are applied again on every frame, with the region of interest
            // covering the full 320x240 frame.
            mCortexDecoderLibrary.lowContrastDecodingEnabled(true);
            mCortexDecoderLibrary.regionOfInterestHeight(240);
            mCortexDecoderLibrary.regionOfInterestWidth(320);

            Size previewSize = camera.getParameters().getPreviewSize();
            int m_nframe_width = previewSize.width;
            int m_nframe_height = previewSize.height;
            // Allocates a new direct buffer for each frame, sized width*height*3/2 (115200 bytes
            // at 320x240), and copies the frame into it, so the camera's own buffer is not handed
            // to the decoder.
            ByteBuffer framebuffer = ByteBuffer.allocateDirect(m_nframe_width * m_nframe_height * 3 / 2);
            //将原始数据放入缓冲区
            framebuffer.put(data);
            // The stride is the frame width; in NV21 the first width*height bytes are the
            // luminance plane.
            mCortexDecoderLibrary.doDecode(framebuffer, m_nframe_width, m_nframe_height, m_nframe_width);//要求解码数据

        }
    };

    private void stopScan() {
        //关闭扫码
        setProjectorDirection("3 1");
    }

    /**
     * Preview is stopped and the callback detached before release, so no frame arrives on a
     * released camera. mCamera is then set to null, so camerainit would open a new camera.
     */
    private void closeCamera() {
        mCamera.stopPreview();
        mCamera.setPreviewCallbackWithBuffer(null);
        surfaceTexture.release();
        mCamera.release();
        mCamera = null;
    }


    /**
     * Writes the string to the io-ctl device file. Errors on open and write are printed and
     * ignored, errors on close are swallowed, and a null argument writes nothing.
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

}
