/*
 * Clipboard helper for copying text from the pages; every clip gets the fixed label "text".
 */
package com.ixdevo.fs.webview.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

object Util {
    /**
     * Puts text on the clipboard; false when there is no text or no clipboard.
     */
    fun copyToClipBoard(context: Context, text: String?): Boolean {
        // TextUtils.isEmpty covers both null and "", so an empty copy never replaces what the
        // clipboard already holds.
        if (TextUtils.isEmpty(text)) {
            return false
        }
        return try {
            // The nullable cast with the elvis returns false instead of throwing when no clipboard
            // service is available.
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return false
            manager.setPrimaryClip(ClipData.newPlainText("text", text))
            true
        } catch (e: Exception) {
            LeExceptions.onException(e)
            false
        }
    }
}
