/*
 * Shows the back camera and feeds its frames to a ZXing reader until one holds a code. onCreate
 * waits for the camera provider on the main thread, then binds a preview and an analysis use case;
 * analyze runs on a single worker thread, decodes each frame and closes it, and the first hit is
 * posted to the UI thread to set the result and finish.
 */
package com.ixdevo.fs.webview.scan.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.ixdevo.fs.webview.util.LeExceptions
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Camera QR/bar code scan for the pages' scanCode call: the back camera's frames are decoded with
 * ZXing; the first code found is returned as the result extra "codedContent" (RESULT_OK). Back
 * or a camera failure ends it with RESULT_CANCELED.
 */
class ScanActivity : AppCompatActivity() {

    private lateinit var previewView: PreviewView
    private lateinit var analysisExecutor: ExecutorService
    /**
     * Used only from the single analysis thread, so the reader's state is not shared across
     * threads.
     */
    private val reader = MultiFormatReader()

    /**
     * Set on the analysis thread; stops later frames from posting a second result.
     */
    @Volatile
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewView = PreviewView(this)
        setContentView(previewView)
        analysisExecutor = Executors.newSingleThreadExecutor()
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(analysisExecutor) { image -> analyze(image) }
                // Drops any use cases bound earlier before binding these two.
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                LeExceptions.onException(e)
                // Finishing without setResult returns RESULT_CANCELED to the caller.
                finish()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun analyze(image: ImageProxy) {
        try {
            val code = decode(image)
            if (code != null) {
                deliver(code)
            }
        } finally {
            // The analyzer gets no further frame until this one is closed, so it is closed even
            // when decoding throws.
            image.close()
        }
    }

    /**
     * Decodes the luminance (Y) plane of a YUV frame; null when no code is in it.
     */
    private fun decode(image: ImageProxy): String? {
        val plane = image.planes[0]
        val buffer = plane.buffer
        // The Y plane is copied whole; rows are rowStride bytes apart, so a 640-wide frame with
        // rowStride 704 is read as 704-wide data cropped to 640.
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            null
        } finally {
            // Resets the reader after every frame, found or not.
            reader.reset()
        }
    }

    private fun deliver(code: String) {
        if (delivered) {
            return
        }
        delivered = true
        runOnUiThread {
            setResult(Activity.RESULT_OK, Intent().putExtra(CODED_CONTENT, code))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }

    companion object {
        const val CODED_CONTENT = "codedContent"

        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ScanActivity::class.java), requestCode)
        }

        /**
         * The result comes back to the fragment's onActivityResult.
         */
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), ScanActivity::class.java), requestCode)
        }
    }
}
