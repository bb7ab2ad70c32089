/*
 * When register runs, it adds one USB and one network searcher class for HS to
 * SearcherManager.instance.
 */
package com.talvilia.cashpos.printer.facade.hs

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.haoshun.HsNetSearcher
import com.talvilia.cashpos.printer.vendor.haoshun.HsUsbSearcher

/**
 * 好顺的搜索器
 */
object HsSearcher {

    fun register() {
        // The NET registration is chained on what registerUsbSearcher returns.
        SearcherManager.instance
            .registerUsbSearcher(HsUsbSearcher::class.java)
            .registerNetSearcher(HsNetSearcher::class.java)
    }
}
