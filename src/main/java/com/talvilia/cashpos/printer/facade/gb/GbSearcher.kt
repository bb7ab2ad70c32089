/*
 * When register runs, it adds one USB and one network searcher class for GB to
 * SearcherManager.instance.
 */
package com.talvilia.cashpos.printer.facade.gb

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.gb.searcher.GbNetworkSearcher
import com.talvilia.cashpos.printer.vendor.gb.searcher.GbUsbSearcher

/**
 * GB的搜索器
 */
object GbSearcher {

    fun register() {
        // The USB registration goes first, and the NET call is chained on its return value.
        SearcherManager.instance
            .registerUsbSearcher(GbUsbSearcher::class.java)
            .registerNetSearcher(GbNetworkSearcher::class.java)
    }
}
