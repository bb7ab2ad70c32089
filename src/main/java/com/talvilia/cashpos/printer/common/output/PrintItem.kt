/*
 * Describes one element of a printed receipt as an immutable value whose type selects which of the
 * other fields carry data. Instances are made only through the companion factories, which fill the
 * fields for each type and leave the rest null. Line, empty-line and cut items carry no data, so
 * their factories return one lazily created shared instance instead of a new one.
 */
package com.talvilia.cashpos.printer.common.output

import android.graphics.Bitmap
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import java.io.File
import java.util.LinkedList

data class PrintItem private constructor(
        val type: PrintType,
        val text: String? = null,
        val table: List<Array<String>>? = null,
        val align: Align? = null,
        val fontSize: Fontsize? = null,
        val bold: Bold? = null,
        @Deprecated("建议使用bitmapFile自行创建bitmap")
        val bitmap: Bitmap? = null,
        val bitmapFile: File? = null,
        val isLogo: Boolean = false,
        val barcode: String? = null,
        val onecode: String? = null) {

    /**
     * Leaves text, table, align, size and bold null; used for the data-free types.
     */
    private constructor(type: PrintType) : this(type, null, null, null, null, null)

    /**
     * Text items default to left alignment, normal size and normal weight when the caller omits
     * these.
     */
    private constructor(type: PrintType, text: String?, align: Align? = Align.left, fontSize: Fontsize? = Fontsize.normal, bold: Bold? = Bold.normal) :
            this(type, text, null, align, fontSize, bold)

    private constructor(type: PrintType, table: List<Array<String>>, fontSize: Fontsize? = Fontsize.normal) :
            this(type, null, table, null, fontSize, null)

    private constructor(type: PrintType, table: List<Array<String>>) : this(type, null, table, null, null, null)

    companion object {
        private val defaultTypeLine: PrintItem by lazy { PrintItem(PrintType.LINE) }
        private val defaultTypeEmptyLine: PrintItem by lazy { PrintItem(PrintType.EMPTY_LINE) }
        private val defaultCut: PrintItem by lazy { PrintItem(PrintType.CUT) }
        private val customLinePool by lazy { LinkedList<PrintItem>() }

        // An explicit null for align, size or bold is stored as null, not replaced by the default.
        fun text(text: String?, align: Align? = Align.left, fontSize: Fontsize? = Fontsize.normal, bold: Bold? = Bold.normal): PrintItem {
            return PrintItem(PrintType.TEXT, text, align = align, fontSize = fontSize, bold = bold)
        }

        fun bitmap(bitmap: Bitmap, bitmapFile: File?, isLogo: Boolean = false): PrintItem {
            return PrintItem(PrintType.BITMAP, bitmap = bitmap, bitmapFile = bitmapFile, isLogo = isLogo)
        }

        fun keyValue(key: String?, value: String?, align: Align? = Align.left, fontSize: Fontsize? = Fontsize.normal, bold: Bold? = Bold.normal): PrintItem {
            // A null, empty or literal "null" value yields a text item with null text; otherwise
            // key "Total" and value "12.50" become "Total:12.50".
            return if (value != null && value != "" && value != "null") {
                text(key + ":" + value, align, fontSize, bold)
            } else {
                text(null, align, fontSize, bold)
            }
        }

        fun table(table: List<Array<String>>, fontSize: Fontsize? = Fontsize.normal): PrintItem {
            return PrintItem(PrintType.TABLE, table = table, fontSize = fontSize)
        }

        fun line(): PrintItem {
            // Returns the same instance on every call.
            return defaultTypeLine
        }

        fun emptyLine(): PrintItem {
            return defaultTypeEmptyLine
        }

        /**
         * 二维码
         */
        fun barcode(content: String): PrintItem {
            // Stores the content in the barcode field under the QRCODE type.
            return PrintItem(PrintType.QRCODE, barcode = content)
        }

        fun onecode(content: String): PrintItem {
            // Stores the content in the onecode field under the BARCODE type.
            return PrintItem(PrintType.BARCODE, onecode = content)
        }

        /**
         * 切纸
         */
        fun cut(): PrintItem {
            return defaultCut
        }
    }

    enum class PrintType {
        LINE, EMPTY_LINE, TEXT, TABLE, BITMAP, QRCODE, CUT, BARCODE
    }
}
