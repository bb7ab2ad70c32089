/*
 * Adds the RD USB and network searcher classes to SearcherManager.
 */
package com.talvilia.cashpos.printer.facade.rd

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.rd.impl.search.RdNetworkSearcher
import com.talvilia.cashpos.printer.vendor.rd.impl.search.RdUsbSearcher

object RdSearcher {
    //映射关系注册
    fun register() {
        // Registers one class per interface, and the manager is given Class objects rather than
        // instances.
        SearcherManager.instance
            .registerUsbSearcher(RdUsbSearcher::class.java)
            .registerNetSearcher(RdNetworkSearcher::class.java)
    }
}
