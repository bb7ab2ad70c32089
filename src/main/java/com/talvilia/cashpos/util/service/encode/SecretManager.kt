/*
 * Base64-encodes the UTF-8 bytes of the text without line breaks; null text gives null, and equal
 * texts give equal results.
 */
package com.talvilia.cashpos.util.service.encode

import android.util.Base64

/**
 * Encodes personal data (a member's phone number) before it is stored in the local orders; the same text always
 * gives the same code, so a search encodes its key and matches the stored code.
 */
object SecretManager {

    fun encode(text: String?): String? =
        text?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }
}
