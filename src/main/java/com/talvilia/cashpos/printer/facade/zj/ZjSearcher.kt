/*
 * Registers one ZJ searcher class for USB and one for network with the shared SearcherManager, in
 * a single chained call.
 */
package com.talvilia.cashpos.printer.facade.zj

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.zj.ZjNetSearcher
import com.talvilia.cashpos.printer.vendor.zj.ZjUsbSearcher

object ZjSearcher {
    fun register() {
        SearcherManager.instance
            .registerUsbSearcher(ZjUsbSearcher::class.java)
            .registerNetSearcher(ZjNetSearcher::class.java)
    }
}
