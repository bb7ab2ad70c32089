/*
 * Lays out rows of cell strings as fixed-width text columns. The width of each column in
 * characters is its configured width divided by widthRadio, and a character above code 256 counts
 * as two. Rows are added with addRow, then formatStr renders them all. A cell that is too long or
 * holds a newline wraps onto continuation lines, and every cell is padded to its width with the
 * fill string.
 */
package com.talvilia.cashpos.printer.vendor.fukun

class FukunTable(private val columnWidths: IntArray, private val widthRadio: Int) {

    companion object {
        private const val CODE_SHORT_CHAR = 256
    }

    private val rows = ArrayList<Array<String>>()

    init {
        // Each column must hold more than 2 characters, or construction throws
        // IllegalStateException: 6 / 2 = 3 passes, 5 / 2 = 2 fails. This also keeps every wrap
        // split non-empty, so the recursion in buildRowStr ends.
        columnWidths.forEachIndexed { index, i ->
            check(columnWidths[index] / widthRadio > 2) {
                "columnWidths[$index](${columnWidths[index]}) / widthRadio($widthRadio) <= 2"
            }
        }
    }

    fun addRow(row: Array<String>) {
        // A row whose size differs from the column count throws IllegalStateException.
        check(row.size == columnWidths.size) {
            "row.size(${row.size}) == columnWiths.size${columnWidths.size}"
        }
        rows.add(row)
    }

    private fun buildRowStr(cols: Array<String>, fillChar: String): String {
        val string = StringBuilder()
        // Collects the part of each cell that did not fit on this line; the parts are printed on
        // the following lines.
        val nextRow = Array(cols.size) { "" }
        cols.forEachIndexed { index, col ->
            val text = col.trim()
            var newLineIndex = text.indexOf('\n')
            val width = columnWidths[index] / widthRadio
            if (newLineIndex == -1) {
                val charCount = stringCharacterLen(text)
                if (charCount >= width) {
                    // Example: "ABCDEFGHIJ" in a width of 7 prints "ABCDEF" plus one fill char and
                    // carries "GHIJ" to the next line.
                    val pair = splitByCharacterLen(text, width)
                    // A split part is shorter than the column and is padded with fill chars up to
                    // the full column width.
                    string.append(pair.first)
                    repeat(width - stringCharacterLen(pair.first)) { string.append(fillChar) }
                    nextRow[index] = pair.second
                } else {
                    string.append(text)
                    repeat(width - charCount) { string.append(fillChar) }
                    nextRow[index] = ""
                }
            } else {
                val line = text.substring(0, newLineIndex)
                val charCount = stringCharacterLen(line)
                if (charCount >= width) {
                    // If the first line is itself too wide, the whole text is split, so the
                    // newline stays in the remainder and is handled on a later pass.
                    val pair = splitByCharacterLen(text, width)
                    string.append(pair.first)
                    repeat(width - stringCharacterLen(pair.first)) { string.append(fillChar) }
                    nextRow[index] = pair.second
                } else {
                    string.append(line)
                    repeat(width - charCount) { string.append(fillChar) }
                    // Text after the first newline moves to the next line of this cell.
                    nextRow[index] = text.substring(newLineIndex + 1)
                }
            }
        }
        // The recursion continues until every cell's remainder is empty; columns that are already
        // finished print as fill chars.
        if (isContentNotEmpty(nextRow)) {
            string.append("\n")
            string.append(buildRowStr(nextRow, fillChar))
        }
        return string.toString()
    }

    fun formatStr(placeholderChar: String): String {
        val string = StringBuilder()
        rows.forEach {
            val rowString = buildRowStr(it, placeholderChar)
            // Continuation lines are joined by newlines inside buildRowStr, and every row ends
            // with one more newline.
            string.append(rowString).append("\n")
        }

        return string.toString()
    }


    private fun isContentNotEmpty(strs: Array<String>): Boolean {
        return strs.any { it.isNotEmpty() }
    }


    private fun stringCharacterLen(str: String): Int {
        var count = 0
        str.forEach {
            // Characters above code 256 take two printed columns, e.g. "ab中" counts as 4.
            if (it > CODE_SHORT_CHAR.toChar()) {
                count += 2
            } else {
                count++
            }
        }
        return count
    }

    private fun splitByCharacterLen(str: String, targetLen: Int): Pair<String, String> {
        var currentLen = 0
        str.forEachIndexed { index, c ->
            if (c > CODE_SHORT_CHAR.toChar()) {
                currentLen += 2
            } else {
                currentLen++
            }
            if (currentLen >= targetLen) {
                // The character that reaches targetLen starts the second part, so the first part
                // is always shorter than targetLen.
                return Pair(str.substring(0, index), str.substring(index))
            }
        }
        // A string that never reaches targetLen is returned whole with an empty remainder.
        return Pair(str, "")
    }

}
