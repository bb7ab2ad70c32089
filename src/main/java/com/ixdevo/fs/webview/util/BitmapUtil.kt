/*
 * Turns Base64 text from a page into a Bitmap and writes Bitmaps into the shared image collection
 * through MediaStore; any failure is passed to LeExceptions and returned as null or false.
 */
package com.ixdevo.fs.webview.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64

object BitmapUtil {
    /**
     * Decodes a picture sent by a page as Base64, with or without a "data:image/...;base64,"
     * prefix. Null when the text is empty or not a picture.
     */
    fun strToBitmap(base64: String?): Bitmap? {
        if (TextUtils.isEmpty(base64)) {
            return null
        }
        return try {
            // Without the marker substringAfter returns the whole string, so bare Base64 is
            // decoded unchanged.
            val data = base64!!.substringAfter("base64,")
            val bytes = Base64.decode(data, Base64.DEFAULT)
            // Null when the bytes are not an image; undecodable Base64 throws and is caught below.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            LeExceptions.onException(e)
            null
        }
    }

    /**
     * Saves the picture as a JPEG into the gallery (DCIM). True when it was written.
     */
    fun insertBmpToDCIM(context: Context, bitmap: Bitmap?): Boolean {
        bitmap ?: return false
        return try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Android Q, so older versions set no folder.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            val stream = resolver.openOutputStream(uri) ?: return false
            // Returns compress's own result; use closes the stream even if compress throws.
            stream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            LeExceptions.onException(e)
            false
        }
    }
}
