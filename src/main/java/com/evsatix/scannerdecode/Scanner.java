/*
 * Runs a repeating still-capture loop on the back camera with CameraX and feeds each shot to a
 * Decode. The constructor creates the Decode, then binds capture and analysis use cases to the
 * context, which must be a LifecycleOwner. takePhoto saves a picture to one fixed cache file,
 * decodes it, and calls itself again while the static flag is true. setflag is how callers start
 * and stop that loop, and Decode clears it on a successful read.
 */
package com.evsatix.scannerdecode;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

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

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Scanner {
    public static final String TAG = "lxs";
    private Context mContext;
    private Decode mDecode;
    private ImageView captureImage;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    private ProcessCameraProvider cameraProvider;
    private PreviewView mPreviewView;
    private CameraSelector cameraSelector;
    private Preview preview;
    private ImageCapture imageCapture;
    private ImageAnalysis imageAnalyzer;
    private File file;
    private ImageCapture.OutputFileOptions outputFileOptions;
    /**
     * Static, so one flag governs every Scanner instance; it starts true.
     */
    private static Boolean mflag = true;
    private Executor executor = Executors.newSingleThreadExecutor();


    public Scanner(Context context) {
        super();
        Log.d(TAG, "ScannerDecode");
        this.mContext = context;
        // The decoder and its license are set up before the camera is bound.
        mDecode = new Decode(this.mContext);
        init();

    }


    private void init() {

        cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        preview = new Preview.Builder().build();
        try {
            // get() blocks the calling thread until the camera provider is ready.
            cameraProvider = cameraProviderFuture.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        imageCapture =
                new ImageCapture.Builder()
                        .build();
        imageAnalyzer =
                new ImageAnalysis.Builder()
                        .build();
        // Clears any use cases already bound, so the binding below is the only one active.
        cameraProvider.unbindAll();
        // The context is cast to LifecycleOwner, so a context that does not implement it fails
        // here with ClassCastException.
        cameraProvider.bindToLifecycle(((LifecycleOwner) mContext), cameraSelector, imageCapture, imageAnalyzer);
        // Every capture writes to this single file and overwrites the previous shot; takePhoto
        // reads the same path back.
        file = new File(mContext.getExternalCacheDir() + File.separator + "decode");
        outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
    }

    /**
     * Once the provider future completes, this runs on the main thread. It unbinds everything,
     * including the capture use case from init, and binds only the preview to mPreviewView. Any
     * exception is printed.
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

    public void takePhoto() {
        // The callbacks run on the main executor, so each saved image is decoded on the main
        // thread.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(mContext), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                Log.e(TAG, "takePicture decodeImage:" + mflag);
                // 解码保存的图片，未停止时继续拍照
                mDecode.decodeImage(BitmapFactory.decodeFile(mContext.getExternalCacheDir() + File.separator + "decode"));
                // The flag is read after decodeImage returns. onError below takes no new picture,
                // so a capture error also ends the loop.
                if (mflag)
                    takePhoto();
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {

            }
        });
    }

    /**
     * Setting true does not start capture by itself; takePhoto must be called as well.
     */
    public static void setflag(Boolean flag) {
        mflag = flag;
    }
}
