/*
 * Registers one XY searcher class for USB and one for network with the shared SearcherManager, in
 * a single chained call.
 */
package com.talvilia.cashpos.printer.facade.xy

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.xy.XYNetworkSearcher
import com.talvilia.cashpos.printer.vendor.xy.XyUsbSearcher

object XySearcher {
    fun register() {
        SearcherManager.instance
            .registerUsbSearcher(XyUsbSearcher::class.java)
            .registerNetSearcher(XYNetworkSearcher::class.java)
    }
}
