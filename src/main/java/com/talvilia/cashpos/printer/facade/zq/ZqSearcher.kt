/*
 * Registers one ZQ searcher class for USB and one for network with the shared SearcherManager, in
 * a single chained call.
 */
package com.talvilia.cashpos.printer.facade.zq

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.zq.ZqNetSearcher
import com.talvilia.cashpos.printer.vendor.zq.ZqUsbSearcher

object ZqSearcher {
    fun register() {
        SearcherManager.instance
            .registerUsbSearcher(ZqUsbSearcher::class.java)
            .registerNetSearcher(ZqNetSearcher::class.java)
    }
}
