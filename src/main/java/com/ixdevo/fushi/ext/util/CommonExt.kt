/*
 * String and Context helpers: dp to pixel conversion, an IPv4 format check and phone number
 * masking.
 */
package com.ixdevo.fushi.ext.util

import android.content.Context

/**
 * dp值转换为px
 */
fun Context.dp2px(dp: Int): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28.
    return (dp * scale + 0.5f).toInt()
}

/**
 * Whether the text is a dotted IPv4 address, each part 0-255 (e.g. "192.168.1.100").
 */
fun String.isIpAddress(): Boolean {
    val parts = trim().split(".")
    if (parts.size != 4) return false
    // At most three digits keeps toInt from overflowing; "256" fails the 255 check, and "1..2.3"
    // has four parts but fails on its empty one.
    return parts.all { part ->
        part.isNotEmpty() && part.length <= 3 && part.all { it.isDigit() } && part.toInt() <= 255
    }
}

/**
 * A phone number with its middle four digits hidden: "13812345678" becomes "138****5678".
 * Numbers shorter than 11 digits are returned as they are.
 */
fun String.getPhoneEncryption(): String {
    if (length < 11) return this
    return replaceRange(3, 7, "****")
}
