/*
 * Adds the XBY USB and network searcher classes to SearcherManager.
 */
package com.talvilia.cashpos.printer.facade.xby

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.xby.output.XbyNetSearcher
import com.talvilia.cashpos.printer.vendor.xby.output.XbyUsbSearcher

object XbySearcher {
    //映射关系注册
    fun register() {
        // Registers one class per interface, passing Class objects rather than instances.
        SearcherManager.instance
            .registerUsbSearcher(XbyUsbSearcher::class.java)
            .registerNetSearcher(XbyNetSearcher::class.java)
    }
}
