/*
 * Adds the AoJia USB searcher class to the searcher registry so USB searching covers AoJia
 * devices.
 */
package com.talvilia.cashpos.printer.facade.aojia

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.aojia.AoJiaUsbSearcher

object AoJiaSearcher {
    fun register() {
        SearcherManager.instance
                .registerUsbSearcher(AoJiaUsbSearcher::class.java)
    }
}
