/*
 * Typed lookup of an intent extra that falls back to defaultValue instead of failing on a null
 * intent or an absent key.
 */
package com.ixdevo.fushi.util

import android.content.Intent

/**
 * The intent extra under key, or defaultValue when the intent, its extras or the key is missing.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <O> Intent?.get(key: String, defaultValue: O? = null): O? {
    val extras = this?.extras ?: return defaultValue
    // A key that is present but holds null also yields defaultValue.
    val value = extras.get(key) ?: return defaultValue
    return try {
        value as O
    } catch (e: ClassCastException) {
        e.printStackTrace()
        defaultValue
    }
}
