/*
 * Context-argument versions of the pixel conversions, rounding to nearest by adding 0.5; sp uses
 * scaledDensity, so it follows the user's font-size setting.
 */
package com.ixdevo.fushi.ext.util

import android.content.Context

/**
 * dp值转换为px
 */
fun dp2px(context: Context, dp: Int): Int {
    val scale = context.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * sp值转换为px
 */
fun sp2px(context: Context, sp: Int): Int {
    @Suppress("DEPRECATION")
    val fontScale = context.resources.displayMetrics.scaledDensity
    return (sp * fontScale + 0.5f).toInt()
}
