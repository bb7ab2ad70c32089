/*
 * Saves an OkHttp download body as a file in the app's cache directory and hands back the File,
 * logging any failure through LeExceptions instead of throwing.
 */
package com.ixdevo.fs.webview.util

import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody

object FileUtil {
    /**
     * Writes a downloaded body into the app's external cache (internal cache when there is none)
     * under fileName, replacing an older file of that name. Returns the file, or null when the
     * body is missing or the write fails.
     */
    fun saveDownloadFile(body: ResponseBody?, fileName: String): File? {
        body ?: return null
        var dirPath = PathUtils.getExternalAppCachePath()
        // When no external cache path is given back, the internal cache directory is used instead.
        if (dirPath.isNullOrEmpty()) {
            dirPath = PathUtils.getInternalAppCachePath()
        }
        val file = File(dirPath, fileName)
        return try {
            // The result of mkdirs is ignored; a directory that could not be made shows up as an
            // exception from FileOutputStream, caught below.
            file.parentFile?.mkdirs()
            // use closes both the body's stream and the file even when copyTo throws part way.
            body.byteStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            file
        } catch (e: Exception) {
            LeExceptions.onException(e)
            null
        }
    }
}
