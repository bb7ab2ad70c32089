/*
 * Turns a Uri into an absolute file path through UriUtils.uri2File, answering "" when no file
 * comes back.
 */
package com.talvilia.cashpos.util

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.UriUtils

object FileUtil {

    /**
     * The file path behind a picked image Uri, so it can be read as a File for upload. A content
     * Uri with no file of its own is copied into the app's cache first; "" when it cannot be read.
     */
    fun getAbsolutePath(context: Context, uri: Uri): String =
        UriUtils.uri2File(uri)?.absolutePath ?: ""
}
