/*
 * Checks how TableUtils lays out ticket columns and how StrUtil wraps dish names, by measuring
 * each result with the same byte count the printer uses. Each test builds a row for one paper
 * width and font size on the shared TableUtils instance. It then asserts the total width, where a
 * column starts, or where a name breaks.
 */
package com.talvilia.cashpos.printer.common.util

import com.talvilia.cashpos.print.Fontsize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Ticket layout rules: column widths in printer bytes (a Chinese character is 2), wrapping of long dish names. */
class TicketLayoutTest {
    private val table = TableUtils.getInstance()

    /**
     * Any character above 0x100 counts as 2 bytes and anything else as 1, so "合计" is 4 and
     * "￥35.50" is 7, because the full-width yen sign counts 2.
     */
    private fun width(s: String) = s.sumOf { if (it.code > 0x100) 2 else 1 }

    @Test
    fun totalLineFillsTheWidthOfThePaper() {
        val line80 = table.printTwoColum(TableUtils.WIDTH_TYPE_80, "合计", "￥35.50", false, "")
        // 80 mm paper is 48 bytes: name 4 plus amount 7 leaves 37 bytes of padding between them.
        assertEquals(48, width(line80))
        assertTrue(line80.startsWith("合计 ") && line80.endsWith("￥35.50"))
        assertEquals(32, width(table.printTwoColum(TableUtils.WIDTH_TYPE_58, "合计", "12.00", false, "")))
        // double-size text: half as many bytes fit on a line
        assertEquals(24, width(table.printTwoColum(TableUtils.WIDTH_TYPE_80, "实收", "8.00", true, "")))
    }

    @Test
    fun amountAfterAWrappedNameIsAlignedOnTheLastLine() {
        val name = "超长的菜品名称".repeat(4) // 56 bytes: 8 bytes on the second line of 48
        val line = table.printTwoColum(TableUtils.WIDTH_TYPE_80, name, "x2", false, "")
        // The 28 characters of name plus the 2 of "x2" are removed, so what remains must be the 38
        // characters of padding that push the amount to byte 48 of the last line.
        assertEquals(48 - 8 - 2, line.length - name.length - 2)
    }

    @Test
    fun dishRowPutsQuantityAfterTheNameColumn() {
        val row = table.printFourColum(TableUtils.WIDTH_TYPE_80, "宫保鸡丁", "1", "28.00", "28.00")
        // indexOf gives a character index, and adding the name's extra bytes (8 bytes minus 4
        // characters) turns it into the byte column, which must be 24. The name contains no digit,
        // so the first "1" is the quantity.
        assertEquals(24, row.indexOf("1") + width("宫保鸡丁") - "宫保鸡丁".length)
        assertTrue(row.endsWith("28.00"))
    }

    @Test
    fun wideAmountsKeepTheWholePriceColumn() {
        // 58 mm paper: price and amount leave no padding before the last column
        val row = table.printFourColum(TableUtils.WIDTH_TYPE_58, "帝王蟹", "10", "1288.00", "12880.00")
        // The row is passed as the failure message, so a bad layout shows up in the report.
        assertTrue(row, row.endsWith("1288.0012880.00"))
    }

    @Test
    fun longDishNameWrapsByFontSize() {
        val name = "香辣蟹配秘制酱汁和米饭两份ABC"
        val normal = StrUtil.getStrLinesArray(Fontsize.normal, name)
        // At normal size a line holds 24 bytes: the first line is 12 Chinese characters, and the
        // rest goes to a second line.
        assertEquals(listOf("香辣蟹配秘制酱汁和米饭两", "份ABC"), normal)
        val large = StrUtil.getStrLinesArray(Fontsize.large, name)
        // At large size a line holds 12 bytes, so the name breaks every 6 Chinese characters.
        assertEquals(listOf("香辣蟹配秘制", "酱汁和米饭两", "份ABC"), large)
        // Joining the lines must give back the name, so wrapping neither drops nor adds
        // characters.
        assertEquals(name, large.joinToString(""))
    }
}
