/*
 * Adds the SPRT USB and network searcher classes to SearcherManager.
 */
package com.talvilia.cashpos.printer.facade.sprt

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.sprt.manager.SprtNetworkSearcher
import com.talvilia.cashpos.printer.vendor.sprt.manager.SprtUsbSearcher

object SprtSearcher {
    //映射关系注册-
    fun register() {
        // Registers one class per interface, passing Class objects rather than instances.
        SearcherManager.instance
            .registerUsbSearcher(SprtUsbSearcher::class.java)
            .registerNetSearcher(SprtNetworkSearcher::class.java)
    }
}
