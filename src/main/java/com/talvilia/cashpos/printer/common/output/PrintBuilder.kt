/*
 * Fluent builder that records the content of one print message. Ticket content is an ordered list
 * of PrintItems, and label content is a separate list of PrintTags. Each append method adds to the
 * tail of its list and returns the same builder, so calls chain. Consumers read the items in
 * insertion order through forEach and the tags directly through printTagList.
 */
package com.talvilia.cashpos.printer.common.output

import android.graphics.Bitmap
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import java.io.File
import java.util.LinkedList

/**
 * The constructor is private, so newInstance is the only way to create a builder; messageId and
 * redo are kept read-only.
 */
class PrintBuilder private constructor(val messageId: String, val redo: Boolean = false) {
    /**
     * Both lists are created lazily on first access, so a builder that only uses tags never
     * allocates the item list.
     */
    private val printItemList: LinkedList<PrintItem> by lazy { LinkedList() }
    val printTagList: ArrayList<PrintTag> by lazy { arrayListOf() }

    /**
     * Appends a cut item, so it belongs at the end of a ticket; anything chained after it comes
     * after the cut.
     */
    fun end(): PrintBuilder {
        printItemList.addLast(PrintItem.cut())
        return this
    }

    fun line(): PrintBuilder {
        printItemList.addLast(PrintItem.line())
        return this
    }

    fun emptyLine(): PrintBuilder {
        printItemList.addLast(PrintItem.emptyLine())
        return this
    }

    fun barcode(content: String): PrintBuilder {
        printItemList.addLast(PrintItem.barcode(content))
        return this
    }

    fun keyValue(
        key: String?,
        value: String?,
        align: Align? = null,
        fontSize: Fontsize? = null,
        bold: Bold? = null
    ): PrintBuilder {
        printItemList.addLast(PrintItem.keyValue(key, value, align, fontSize, bold))
        return this
    }

    fun text(text: String?, align: Align? = null, fontSize: Fontsize? = null, bold: Bold? = null): PrintBuilder {
        printItemList.addLast(PrintItem.text(text, align, fontSize, bold))
        return this
    }

    /**
     * If the block returns null, nothing is appended and the builder is still returned.
     */
    fun block(block: () -> PrintItem?) = this.apply {
        block()?.let {
            printItemList.addLast(it)
        }
    }

    fun blockList(block: () -> List<PrintItem>?) = this.apply {
        block()?.let {
            printItemList.addAll(it)
        }
    }

    /**
     * Tags go to printTagList, not printItemList, so forEach never visits them.
     */
    fun blockTagList(block: () -> List<PrintTag>?) = this.apply {
        block()?.let {
            printTagList.addAll(it)
        }
    }

    fun table(data: List<Array<String>>, fontSize: Fontsize? = null): PrintBuilder {
        printItemList.addLast(PrintItem.table(data, fontSize))
        return this
    }

    fun bitmap(bitmap: Bitmap, bitmapFile: File?, isLogo: Boolean = false): PrintBuilder {
        printItemList.addLast(PrintItem.bitmap(bitmap, bitmapFile, isLogo))
        return this
    }

    fun qrCode(code: String): PrintBuilder {
        printItemList.addLast(PrintItem.barcode(code))
        return this
    }

    fun oneCode(code: String): PrintBuilder {
        printItemList.addLast(PrintItem.onecode(code))
        return this
    }

    /**
     * Visits only the ticket items, in the order they were added.
     */
    fun forEach(block: (PrintItem) -> Unit) {
        printItemList.forEach { block(it) }
    }

    companion object {
        fun newInstance(msgId: String, redo: Boolean = false): PrintBuilder {
            return PrintBuilder(msgId, redo)
        }
    }
}
