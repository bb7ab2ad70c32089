/*
 * Adds the Deli USB searcher class to the searcher registry so USB searching covers Deli devices.
 */
package com.talvilia.cashpos.printer.facade.deli

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.deli.DeliUsbSearcher

object DeliSearcher {
    fun register() {
        SearcherManager.instance
                .registerUsbSearcher(DeliUsbSearcher::class.java)
    }
}
