/*
 * Places text on a TSC label with left, center or right alignment by estimating its width in dots
 * from the font and character count, then passing the computed x offset to text().
 */
package net.posprinter

import timber.log.Timber

fun TSCPrinter.textAlignment(
    y: Int,
    font: String,
    xRatio: Int,
    yRatio: Int,
    content: String,
    widthInLine: Int,
    alignment: Int
): TSCPrinter {
    val charWidth = font.obtainCharWidthByFont()

    val contentWidth = content.stringCharacterLen() * xRatio

    // 2: center, 3: right, anything else: left
    val x = when (alignment) {
        // Width in dots is units × xRatio × char width; for example, font "3" (16 dots), "AB" and
        // xRatio 1 in widthInLine 100 give (100 - 32) / 2 = 34, or 68 when right-aligned.
        2 -> (widthInLine - contentWidth * charWidth) / 2
        3 -> widthInLine - contentWidth * charWidth
        else -> 0
    }
    Timber.i("x = $x, content = $content")

    return text(x, y, font, xRatio, yRatio, content)
}

private fun String.stringCharacterLen(): Int {
    var len = 0
    val chars = this.toCharArray()
    for (it in chars) {
        // Characters with a code above 256 count as two units, as double-width glyphs.
        len += if (it.code > 256) 2 else 1
    }
    return len
}

private fun String.obtainCharWidthByFont(): Int {
    // Unrecognised font names fall back to 12 dots per character.
    return when (this) {
        "1" -> 8
        "2", "TSS24.BF2", "TST24.BF2" -> 12
        "3" -> 16
        "4" -> 24
        "5" -> 32
        "6", "7" -> 14
        "8" -> 21
        else -> 12
    }
}
