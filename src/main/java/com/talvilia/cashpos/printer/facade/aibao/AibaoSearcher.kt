/*
 * Adds the Aibao USB searcher class to the searcher registry so USB searching covers Aibao
 * devices.
 */
package com.talvilia.cashpos.printer.facade.aibao

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.aibao.AibaoUsbSearcher

object AibaoSearcher {
    fun register() {
        SearcherManager.instance
                .registerUsbSearcher(AibaoUsbSearcher::class.java)
    }
}
