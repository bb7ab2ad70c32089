/*
 * Adds the P1Pro USB searcher class to the searcher registry; PrinterCenterRegister calls this
 * only on SYD P1Pro devices.
 */
package com.talvilia.cashpos.printer.facade.builtin

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.builtin.searcher.P1ProUsbSearcher

object BuiltInSearcher {
    fun register() {
        SearcherManager.instance
                .registerUsbSearcher(P1ProUsbSearcher::class.java)
    }
}
