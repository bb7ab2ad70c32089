/*
 * When register runs, it adds two USB searcher classes and one network searcher class for HY to
 * SearcherManager.instance.
 */
package com.talvilia.cashpos.printer.facade.hy

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.hy.HyNetSearcher
import com.talvilia.cashpos.printer.vendor.hy.HyUsbSearcher
import com.talvilia.cashpos.printer.vendor.p8.HyP8UsbSearcher

/**
 * 汉印的搜索器
 */
object HySearcher {

    fun register() {
        // HyP8UsbSearcher is registered before HyUsbSearcher, and both go through the same
        // registerUsbSearcher call.
        SearcherManager.instance
            .registerUsbSearcher(HyP8UsbSearcher::class.java)
            .registerUsbSearcher(HyUsbSearcher::class.java)
            .registerNetSearcher(HyNetSearcher::class.java)
    }
}
