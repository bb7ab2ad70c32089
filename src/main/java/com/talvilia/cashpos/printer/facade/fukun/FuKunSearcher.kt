/*
 * Adds the FUKUN USB searcher class to SearcherManager.instance; the registration happens only
 * when register is called.
 */
package com.talvilia.cashpos.printer.facade.fukun

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.fukun.FukunUsbSearcher

/**
 * 福昆的搜索器
 */
object FuKunSearcher {

    fun register() {
        SearcherManager.instance
            .registerUsbSearcher(FukunUsbSearcher::class.java)
    }
}
