/*
 * Holds label items in insertion order, which forEach follows, and a size that defaults to 40.0 by
 * 30.0.
 */
package com.talvilia.cashpos.printer.common.output

import java.util.LinkedList

class PrintTag {
    val printItems by lazy { LinkedList<PrintItem>() }
    var tagWith = 40.0
    var tagHeight = 30.0

    fun forEach(block: (PrintItem) -> Unit) {
        printItems.forEach(block)
    }
}
