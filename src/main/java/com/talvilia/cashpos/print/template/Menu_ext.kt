/*
 * Turns a print item's size code into a Fontsize, with a default for a missing setting.
 */
package com.talvilia.cashpos.print.template

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.print.Fontsize

/**
 * Size 1 is normal, 2 large and 3 middle; any other value, including 0, is large.
 */
fun PrintItemSetting.font(): Fontsize {
    return when (this.size) {
        1 -> Fontsize.normal
        2 -> Fontsize.large
        3 -> Fontsize.middle
        else -> Fontsize.large
    }
}

fun getCmdFont(setting: PrintItemSetting?, defaultFontSize: Fontsize = Fontsize.normal): Fontsize {
    return setting?.font() ?: defaultFontSize
}

/**
 * JvmName avoids a JVM signature clash with the top-level getCmdFont, which takes the same
 * parameters.
 */
@JvmName("cmdFontOf")
fun PrintItemSetting?.getCmdFont(defaultSize: Fontsize = Fontsize.normal): Fontsize = getCmdFont(this, defaultSize)
