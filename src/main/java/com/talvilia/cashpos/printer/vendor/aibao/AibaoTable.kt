/*
 * Lays out rows of text as fixed-width columns for plain-text printing, counting characters from 0
 * up to and including 0x100 as one cell and all others as two. The constructor turns each entry of
 * columnWidths into a cell count by integer division by widthRadio, addRow stores rows whose
 * length matches the column count, and formatStr renders every stored row through buildRowStr. A
 * cell that is too long or holds a newline wraps onto extra lines, so one row may print as several
 * lines, each padded column by column with the caller's placeholder.
 */
package com.talvilia.cashpos.printer.vendor.aibao

class AibaoTable(private val columnWidths: IntArray, private val widthRadio: Int) {
    companion object {
        // 一个ASCII字符 占用一个字节，一个非ASCII字符 占用两个字节。( ASCII < CODE_SHORT_CHAR)
        private const val CODE_SHORT_CHAR = 0x100
    }

    private val rows = ArrayList<Array<String>>()

    init {
        // Each column must come out to at least three cells after integer division; e.g. width 6
        // with widthRadio 2 gives 3 and passes, while width 5 gives 2 and throws
        // IllegalStateException.
        columnWidths.forEachIndexed { index, w ->
            check(w / widthRadio > 2) { "columnWidths[$index](${w}) / widthRadio(${widthRadio}) <= 2" }
        }
    }

    /**
     * 添加一行信息
     */
    fun addRow(row: Array<String>) {
        // A row needs exactly one entry per column; on a mismatch IllegalStateException is thrown
        // and the row is not stored.
        check(row.size == columnWidths.size) { "row.size(${row.size}) == columnWiths.size${columnWidths.size}" }
        rows.add(row)
    }

    /**
     * 构建单行内容(递归方式)
     */
    private fun buildRowStr(cols: Array<String>, placeholderChar: String): String {
        val sb = StringBuilder()
        // Collects whatever each column could not fit on this line; an empty string means that
        // column is finished.
        val nextLineCols = Array(cols.size) { "" }
        cols.forEachIndexed { index, colStrWithNewLine ->
            val colStr = colStrWithNewLine.trim()
            val newlineIndex = colStr.indexOf('\n')
            val colWidth = columnWidths[index] / widthRadio
            if (newlineIndex == -1) {
                val colActualWidth = stringCharacterLen(colStr)
                // A cell that fills its width exactly is split too: with width 6 and "abcdef" the
                // count reaches 6 at index 5, so "abcde" prints with one placeholder and "f" moves
                // to the next line.
                if (colActualWidth >= colWidth) {
                    val (first, others) = splitByCharacterLen(colStr, colWidth)
                    sb.append(first)
                    val emptyCharCounts = colWidth - stringCharacterLen(first)
                    for (i in 0 until emptyCharCounts) {
                        sb.append(placeholderChar)
                    }
                    nextLineCols[index] = others
                } else {
                    sb.append(colStr)
                    val emptyCharCounts = colWidth - colActualWidth
                    for (i in 0 until emptyCharCounts) {
                        sb.append(placeholderChar)
                    }
                    nextLineCols[index] = ""
                }
            } else {
                val first = colStr.substring(0, newlineIndex)
                val colActualWidth = stringCharacterLen(first)
                if (colActualWidth >= colWidth) {
                    // The split runs on the whole cell, so the remainder still holds the newline
                    // and the text after it for later lines.
                    val (first2, others) = splitByCharacterLen(colStr, colWidth)
                    sb.append(first2)
                    val emptyCharCounts = colWidth - stringCharacterLen(first2)
                    for (i in 0 until emptyCharCounts) {
                        sb.append(placeholderChar)
                    }
                    nextLineCols[index] = others
                } else {
                    sb.append(first)
                    val emptyCharCounts = colWidth - colActualWidth
                    for (i in 0 until emptyCharCounts) {
                        sb.append(placeholderChar)
                    }
                    nextLineCols[index] = colStr.substring(newlineIndex + 1)
                }
            }
        }
        // Recursion stops once every remainder is empty; with widths of at least three, each level
        // takes at least one character from any non-empty column.
        if (isContentNotEmpty(nextLineCols)) {
            sb.append("\n")
            sb.append(buildRowStr(nextLineCols, placeholderChar))
        }
        return sb.toString()
    }

    /**
     * 转换为字符串
     * @param placeholderChar 占位字符
     */
    fun formatStr(placeholderChar: String): String {
        val sb = StringBuilder()
        // Every row, the last included, ends with a newline.
        rows.forEach { row ->
            sb.append(buildRowStr(row, placeholderChar)).append("\n")
        }
        return sb.toString()
    }

    /**
     * 是否存在非空内容
     */
    private fun isContentNotEmpty(contents: Array<String>): Boolean {
        return contents.any { s -> s.isNotEmpty() }
    }

    /**
     * 以唯宽（汉字）来计算字符串长度（ ASCII -> 1, 其他 -> 2）
     */
    private fun stringCharacterLen(str: String): Int {
        // E.g. "A中" counts 1 + 2 = 3 cells.
        var len = 0
        str.forEach { c ->
            len += when (c) {
                in 0.toChar()..CODE_SHORT_CHAR.toChar() -> 1
                else -> 2
            }
        }
        return len
    }


    /**
     * 根据唯宽特型分割字符串
     */
    private fun splitByCharacterLen(str: String, targetLen: Int): Pair<String, String> {
        var len = 0
        // E.g. "中文字" with targetLen 4 counts 2 at index 0 and 4 at index 1, so it returns "中" and
        // "文字", and the caller pads the two free cells.
        for ((index, c) in str.withIndex()) {
            len += when (c) {
                in 0.toChar()..CODE_SHORT_CHAR.toChar() -> 1
                else -> 2
            }
            //  当前字符串长度达到指定长度时从该位置分割并返回。
            if (len >= targetLen) {
                val first = str.substring(0, index)         // `前段` 不包含当前位置字符
                val second = str.substring(index)           // `后段` 包含当前位置字符
                return Pair(first, second)
            }
        }
        // 程序走到这，一定是 `前段(str)` 长度没达到 `目标(targetLen)`, 即 后段为空字符串
        return Pair(str, "")
    }
}
